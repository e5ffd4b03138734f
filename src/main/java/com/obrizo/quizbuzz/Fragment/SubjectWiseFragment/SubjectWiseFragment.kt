/*
 * Builds a tabbed pager of subjects from a server list, with back navigation to the dashboard and
 * next/previous buttons. onCreateView registers the back handler, shows the shared loading dialog
 * and sends the request. It then wires the tab listener and buttons right away, while the pager
 * gets its adapter only later, inside the response callback. The list, fragmentPosition and the
 * pager are shared by the callback, the tab listener and the two buttons. DemoCollectionAdapter
 * hands the pre-built fragment for each PagerItem to the pager.
 */
package com.obrizo.quizbuzz.Fragment.SubjectWiseFragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Fragment.SubjectWiseFragment.ChildFragment.SubjectWiseAll
import com.obrizo.quizbuzz.Model.PagerItem
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentSubjectWiseBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubjectWiseFragment : Fragment() {
    private lateinit var binding : FragmentSubjectWiseBinding
    val retService = Rettrofit.instance.create(Services::class.java)
    var fragmentPosition:Int=0
    private lateinit var pagerAdapter: DemoCollectionAdapter
    lateinit var navController: NavController

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initialize navigation
        navController = findNavController()
        // Replaces the default back action with navigation to the dashboard. Because it is
        // registered with this fragment as owner, it stops applying once the fragment's lifecycle
        // is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navController.navigate(R.id.navigation_dashboard)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        binding=FragmentSubjectWiseBinding.inflate(inflater,container,false)
        // Common.loading runs first so that pDialog exists before it is shown. Both onResponse and
        // onFailure dismiss it.
        Common.loading(requireContext())
        Common.pDialog.show()
        // Starts empty and is filled only inside onResponse, after onCreateView has returned.
        val list: ArrayList<PagerItem> = ArrayList()
        retService.subjectList().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Common.pDialog.dismiss()
                try {
                    val jsonArray=JSONObject(response.body().toString()).getJSONObject("data").getJSONArray("subjects")
                    // Only the first subject becomes a page. An empty array gives no page, so the
                    // pager gets no adapter.
                    if (jsonArray.length() == 0) return
                    val jsonObject=jsonArray.getJSONObject(0)
                    val id=jsonObject.getString("id")
                    // The Bengali name field supplies the tab title that the mediator reads below.
                    val name=jsonObject.getString("name_bn")
                    val fragment=SubjectWiseAll()
                    list.add(PagerItem(id,name,fragment))
                    Log.e("PastYearObject",jsonObject.toString())
                    // The pager's fragments are tied to this fragment's lifecycle.
                    pagerAdapter= DemoCollectionAdapter(this@SubjectWiseFragment,list)
                    val mainHandler = Handler(Looper.getMainLooper())
                    // Posting to the main looper defers the pager and tab setup until the current
                    // callback has finished.
                    mainHandler.post {
                        //viewPager
                        binding.pager.adapter=pagerAdapter
                        //initiate tabLayout
                        TabLayoutMediator(binding.tabLayout, binding.pager,
                            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                                tab.text =list[position].name })
                            .attach()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error",t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

        // Keeps fragmentPosition in step with the tab the user taps, so the buttons move on from
        // that page.
        binding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                fragmentPosition=tab.position
                binding.pager.setCurrentItem(tab.position)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.nextFragment.setOnClickListener {
            // The log shows the value before the increment, and the pager then moves to the new
            // value. For example, from 0 the log prints 0 and the pager is asked for page 1.
            Log.e("Position",fragmentPosition++.toString())
            binding.pager.setCurrentItem(fragmentPosition)
            if (list.size-1==fragmentPosition){
                binding.nextFragment.visibility=View.VISIBLE
                binding.previewFragment.visibility=View.VISIBLE
            }
        }
        binding.previewFragment.setOnClickListener {
            // The decrement happens before the check. Pressing it on page 1 makes fragmentPosition
            // 0 and takes the first branch.
            Log.e("previewFragmentPosition",fragmentPosition--.toString())
            if (fragmentPosition==0){
                binding.pager.setCurrentItem(0,true)
                binding.previewFragment.visibility=View.VISIBLE
                binding.nextFragment.visibility=View.VISIBLE
            }else{
                binding.pager.setCurrentItem(fragmentPosition)
            }
        }
        // This runs before the asynchronous response is delivered, so it logs 0.
        Log.e("size",list.size.toString())

        return binding.root
    }
    /**
     * Page count follows the list size. A list with one subject gives one page and one tab.
     */
    class DemoCollectionAdapter(fragment: Fragment, val fragmentlist:ArrayList<PagerItem>) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = fragmentlist.size

        /**
         * Returns the fragment object stored in the PagerItem rather than making a new one.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment=fragmentlist[position].fragment
            val bundle = Bundle()
            // The Bundle key is the page's name and the value is its index. For example, a subject
            // named "Math" at index 0 is stored as "Math" to 0.
            bundle.putInt(fragmentlist[position].name, position)
            Log.e("fragmentlist","createFragment: ${fragmentlist[position].name}, $position")
            // Assigning a new Bundle replaces any arguments the fragment already had.
            fragment.arguments = bundle
            return fragment
        }
    }

}
