/*
 * Fetches past-year question campaigns from the server and shows each one as a tab in a
 * ViewPager2, with one PastYearAllQuestion fragment per campaign. onCreateView shows a shared
 * loading dialog and starts the request. The response callback fills a shared PagerItem list and
 * builds a DemoCollectionAdapter over it. On the main thread it then attaches that adapter and a
 * TabLayoutMediator, and jumps to a page chosen by the "name" argument. fragmentPosition follows
 * the selected tab and is read by the next and previous buttons, while back navigates to the
 * dashboard destination.
 */
package com.obrizo.quizbuzz.Fragment.PastYearFragment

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
import com.obrizo.quizbuzz.Fragment.PastYearFragment.ChildFragment.PastYearAllQuestion
import com.obrizo.quizbuzz.Model.PagerItem
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentPastYearQuestionBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PastYearQuestion : Fragment() {

    /**
     * Created when the fragment object is constructed, before any view exists.
     */
    val retService = Rettrofit.getInstance().create(Services::class.java)
    lateinit var binding: FragmentPastYearQuestionBinding
    lateinit var pagerAdapter: DemoCollectionAdapter
    lateinit var navController: NavController
    /**
     * Index of the last selected tab; the tab listener sets it and the previous button decrements
     * it, starting from 0.
     */
    var fragmentPosition = 0



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        navController = findNavController()

        // Registered with this fragment as lifecycle owner, so it only intercepts back while this
        // fragment's lifecycle is at least started.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navController.navigate(R.id.navigation_dashboard)
            }

        }

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding = FragmentPastYearQuestionBinding.inflate(inflater, container, false)
        Common.loading(requireContext())
        // The dialog shown here is dismissed in both callback branches, whether the request
        // succeeds, fails or the body cannot be parsed.
        Common.pDialog.show()

        // Without arguments name is null and toString gives "null", which matches none of the name
        // comparisons.
        val name = arguments?.get("name")

        Log.e("name", name.toString())

        if (name.toString()== "প্রাইমারি"){
            Log.e("true","yes")
            // fragmentPosition is still 0 here, so position is 2; if the pager has no items when
            // the post runs, ViewPager2 ignores the call.
            val position = fragmentPosition+2
            Log.e("position",position.toString())

            binding.pager.post { binding.pager.setCurrentItem(position, true) }
        }

        // Filled only when the response arrives, so it is empty when the adapter below is first
        // created.
        val fragmentlist = ArrayList<PagerItem>()

        retService.pastYearQuestion().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Common.pDialog.dismiss()

                try {
                    // A null body becomes the text "null", which JSONObject cannot parse, so
                    // control goes to the catch block.
                    val responseText = response.body().toString()
                    // Expects data.campaigns to be an array of objects carrying "id" and
                    // "name_bn"; any missing key throws and shows the server error toast.
                    val data = JSONObject(responseText).getJSONObject("data")
                    val campaigns = data.getJSONArray("campaigns")
                    for (i in 0 until campaigns.length()) {
                        val jsonObjectResult = campaigns.getJSONObject(i)
                        val id = jsonObjectResult.getString("id")
                        val nameBn = jsonObjectResult.getString("name_bn")
                        // The campaign id goes both into the PagerItem and into the child
                        // fragment's constructor; nameBn becomes the tab label.
                        fragmentlist.add(
                            PagerItem(
                            id, nameBn,
                            PastYearAllQuestion(jsonObjectResult.getString("id"))
                        ))
                        Log.e("PastYearObject", jsonObjectResult.toString())
                    }

                    // Replaces the adapter made in onCreateView with one over the filled list.
                    pagerAdapter= DemoCollectionAdapter(this@PastYearQuestion, fragmentlist)

                    Handler(Looper.getMainLooper()).post {

                        binding.pager.adapter = pagerAdapter
                        // Each of four name strings maps to a fixed index from 1 to 4; ViewPager2
                        // clamps the index to the last page if fewer campaigns came back.
                        if (name.toString()== "প্রাইমারি"){

                            binding.pager.setCurrentItem(1, true)
                        }

                        if (name.toString()== "ব্যাংক"){

                            binding.pager.setCurrentItem(2, true)

                        }

                        if (name.toString()== "এনএসআই"){

                            binding.pager.setCurrentItem(3, true)

                        }

                        if (name.toString()== "অন্যান্য"){

                            binding.pager.setCurrentItem(4, true)

                        }

                        // Labels each tab with the name of the PagerItem at the same position.
                        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->

                            tab.text = fragmentlist[position].name

                        }.attach()


                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // The toast only appears if the fragment is still attached when the response
                    // arrives.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }

        })

        // Built over the still-empty list, so the pager shows no pages until the response posts
        // its own adapter.
        pagerAdapter= DemoCollectionAdapter(this,fragmentlist)

        Handler(Looper.getMainLooper()).post {
            binding.pager.adapter = pagerAdapter
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->

                tab.text = fragmentlist[position].name
            }.attach()

        }

        // Keeps fragmentPosition and the pager in step when a tab is tapped.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                fragmentPosition = tab.position
                binding.pager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        binding.nextFragment.setOnClickListener {

            // Moves one page past the remembered position, e.g. from 2 to 3; ViewPager2 clamps a
            // step past the last page.
            binding.pager.currentItem = fragmentPosition + 1

            if (fragmentlist.size -1 == fragmentPosition) {
                binding.nextFragment.visibility = View.VISIBLE
                binding.previewFragment.visibility = View.VISIBLE

            }

        }

        binding.previewFragment.setOnClickListener {
            // The log prints the value before the decrement, so 3 is logged, fragmentPosition
            // becomes 2, and page 2 is then selected.
            Log.e("previewFragmentPosition", fragmentPosition--.toString())
            if (fragmentPosition==0){
                binding.pager.setCurrentItem(0, true)
                binding.previewFragment.visibility= View.VISIBLE
                binding.nextFragment.visibility= View.VISIBLE
            }
            else if (fragmentPosition != 0) {
                binding.pager.setCurrentItem(fragmentPosition)
            }



        }
        Log.e("size", fragmentlist.size.toString())
        return binding.root
    }



    /**
     * Page count follows the shared list's size each time it is asked.
     */
    class DemoCollectionAdapter(fragment:Fragment, val fragmentlist: ArrayList<PagerItem>) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = fragmentlist.size

        override fun createFragment(position: Int): Fragment {
            // Returns the instance already stored in the PagerItem instead of creating a new one.
            val fragment = fragmentlist[position].fragment
            // Keeps any existing arguments and adds an int keyed by the tab label, e.g. label "X"
            // at position 1 stores X = 1.
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                // Our object is just an integer :-P
                putInt(fragmentlist[position].name, position )

                Log.e("fragmentlist", "createFragment: ${fragmentlist[position].name}, $position" )

            }
            return fragment

        }
    }


}
