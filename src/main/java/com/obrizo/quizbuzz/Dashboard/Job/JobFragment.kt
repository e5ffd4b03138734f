/*
 * Builds a screen with two rows of tabs and pagers, both filled from one dashboard request. Each
 * entry in the response's "data.sat_category_list" becomes one page in each row, keyed by the
 * entry's "id" and labelled by its "name_bn". The network callback fills the page lists, then
 * attaches the adapters on the main looper, and TabLayoutMediator labels the tabs from those same
 * lists. The tab listeners read the lists by position to store the chosen id and title, which the
 * two "see all" buttons pass in a Bundle when navigating to nav_view_all_exam.
 */
package com.obrizo.quizbuzz.Dashboard.Job

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Fragment.DashBoardFragment
import com.obrizo.quizbuzz.Model.PagerItem
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentJobBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JobFragment : Fragment() {


    lateinit var binding: FragmentJobBinding
    /**
     * Created once per fragment instance, when the fragment is constructed, from the shared
     * Retrofit instance; its dashboard() call supplies all tab content.
     */
    val retService = Rettrofit.getInstance().create(Services::class.java)
    private lateinit var examPagerAdapter: DemoCollectionAdapter
    private lateinit var modelPagerAdapter: DemoCollectionAdapter
    /**
     * examID and title stay null until a tab in the first row is selected, so a "see all" tap
     * before that puts null values in the bundle.
     */
    var examID: String? = null
    var title: String? = null
    /**
     * modelID and titleModel follow the same rule for the second row.
     */
    var modelID: String? = null
    var titleModel: String? = null
    lateinit var navController: NavController


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentJobBinding.inflate(layoutInflater, container, false)
        // Both lists start empty and are captured by the callback and by the tab listeners, so the
        // listeners index into whatever the callback has added by the time a tab is selected.
        val list: ArrayList<PagerItem> = ArrayList<PagerItem>()
        val listModel: ArrayList<PagerItem> = ArrayList<PagerItem>()

        // enqueue is asynchronous, so onCreateView returns the root before any page exists, and
        // the callback fills the lists later.
        retService.dashboard().enqueue(object : Callback<JsonObject> {

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {

                val responseData = response.body()
                // The shared progress dialog is dismissed on every response before parsing, so it
                // closes even when parsing throws.
                Common.pDialog.dismiss()

                try {
                    // The Gson body is turned into text and reparsed with org.json; a null body
                    // becomes the text "null", which JSONObject rejects, so control goes to the
                    // catch.
                    val json = JSONObject(responseData.toString())


                    val dataObject = json.getJSONObject("data")
                    val sat_category_list = dataObject.getJSONArray("sat_category_list")

                    // A list of three entries, for example, yields three PagerItem entries at
                    // positions 0 to 2, each holding a new JobAllFragment built with that entry's
                    // id.
                    for (i in 0 until sat_category_list.length()) {

                        val satObj = sat_category_list.getJSONObject(i)
                        val id = satObj.getString("id")
                        val name_bn = satObj.getString("name_bn")
                        val fragment: Fragment =
                            JobAllFragment(satObj.getString("id"))
                        list.add(PagerItem(id, name_bn, fragment))

                        Log.e("satObj", satObj.toString())

                    }

                    // The adapter is built on requireParentFragment(), so the parent fragment, not
                    // this one, hosts the pages.
                    examPagerAdapter = DemoCollectionAdapter(requireParentFragment(), list)

                    Handler(Looper.getMainLooper()).post { //This method runs in the same thread as the UI.

                        // The pager must have an adapter before TabLayoutMediator.attach, which
                        // creates one tab per page and labels it from list by position.
                        binding.pager.adapter = examPagerAdapter

                        // set tabs names
                        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->

                            tab.text = list[position].name
                        }.attach()

                    }


                    // A second pass over the same array builds the JobAllModelTest pages, so both
                    // rows have the same ids, names and tab count.
                    for (i in 0 until sat_category_list.length()) {
                        val satObj = sat_category_list.getJSONObject(i)
                        val id = satObj.getString("id")
                        val name_bn = satObj.getString("name_bn")
                        val fragment: Fragment =
                            JobAllModelTest(satObj.getString("id"))
                        listModel.add(PagerItem(id, name_bn, fragment))

                        Log.e("satObj", satObj.toString())

                    }


                    modelPagerAdapter = DemoCollectionAdapter(requireParentFragment(), listModel)
                    Handler(Looper.getMainLooper()).post {
                        binding.pagerModel.adapter = modelPagerAdapter

                        // set tabs names
                        TabLayoutMediator(binding.tabLayoutModel, binding.pagerModel) { tab, position ->


                            tab.text = listModel[position].name
                        }.attach()

                    }


                } catch (e: java.lang.Exception) {
                    // Any parse error, such as a missing key, a wrong type or a null body, ends
                    // here, and the toast is shown only while the fragment is attached.
                    e.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }


            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e("Error", t.message.toString())
                // On a network failure no pages are built, so both rows stay without tabs.
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }

        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {

                // The pager follows the selected tab, and swiping is turned off, so pages change
                // only through the tabs.
                binding.pager.currentItem = tab.position
                if (tab.position == 0) {
                    binding.pager.isUserInputEnabled = false
                } else {
                    binding.pager.isUserInputEnabled = false
                }
                // The selected id goes to DashBoardFragment and is kept for "see all". For
                // example, tab 1 named X with id "7" gives examID "7" and a title made of the
                // fixed Bengali prefix, "/" and "X".
                DashBoardFragment.setExamId(list[tab.position].id)
                Log.e("TabClickID", list[tab.position].id)

                examID = list[tab.position].id
                title = "বিগত সালের প্রশ্ন" + "/" + list[tab.position].name

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })


        binding.tabLayoutModel.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {

                // Same behaviour for the model-test row; modelID is read from listModel at the
                // tab's position.
                binding.pagerModel.currentItem = tab.position
                if (tab.position == 0) {
                    binding.pagerModel.isUserInputEnabled = false
                } else {
                    binding.pagerModel.isUserInputEnabled = false
                }

                Log.e("TabClickID", listModel[tab.position].id)
                modelID = listModel[tab.position].id
                titleModel = "চাকরি/মডেল টেস্ট" + "/" + list[tab.position].name

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })

        // The bundle carries the "track", "id", "title" and "navigate" keys; the two buttons
        // differ only in the value of "track" ("track" or "model") and in which id and title they
        // pass.
        binding.seeAllJob.setOnClickListener {
            val bundle = Bundle().apply {

                putString("track", "track")
                putString("id", examID)
                putString("title", title)
                putString("navigate", "job")
            }

            it.findNavController()
                .navigate(R.id.nav_view_all_exam, bundle)

        }

        binding.seeAllModel.setOnClickListener {

            val bundle = Bundle().apply {

                putString("track", "model")
                putString("id", modelID)
                putString("title", titleModel)
                putString("navigate", "job")
            }

            it.findNavController()
                .navigate(R.id.nav_view_all_exam, bundle)

        }


        return binding.root
    }


    /**
     * Returns the fragments already stored in the list instead of building new ones, and
     * getItemCount follows the list's size.
     */
    class DemoCollectionAdapter(fragment: Fragment, val fragmentlist: ArrayList<PagerItem>) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragmentlist.size

        override fun createFragment(position: Int): Fragment {
            val fragment = fragmentlist[position].fragment
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                // Added to the page's own arguments. The key is the tab name and the value its
                // position, so the third tab named "Math" gets the key "Math" mapped to 2.
                putInt(fragmentlist[position].name, position)
            }
            return fragment
        }
    }


}
