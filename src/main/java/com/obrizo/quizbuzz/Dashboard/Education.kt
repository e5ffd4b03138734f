/*
 * Builds a screen with two tabbed pagers filled from one dashboard request. onCreateView inflates
 * the binding, starts the request, and registers the tab listeners and button handlers before any
 * data arrives. The callback then parses the education_types array twice: once into
 * EducationCornerFragment pages and once into EduModelTest pages. It attaches each list to its
 * pager through DemoCollectionAdapter and a TabLayoutMediator. The tab listeners read those same
 * lists to record the selected id and title, and the two see-all buttons pass these values on as
 * navigation arguments.
 */
package com.obrizo.quizbuzz.Dashboard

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
import com.obrizo.quizbuzz.Fragment.SAT.EducationCornerFragment
import com.obrizo.quizbuzz.Model.PagerItem
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentEducationBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Education : Fragment() {

    lateinit var binding: FragmentEducationBinding
    lateinit var examPagerAdapter: DemoCollectionAdapter
    lateinit var modelPagerAdapter: DemoCollectionAdapter
    lateinit var navController: NavController
    /**
     * Created when the fragment object is constructed, so one service instance serves every
     * request this fragment makes.
     */
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)
    /**
     * examID, modelID, title, titleModel and tabFragmentPosition are written only by the tab
     * listeners below, so they stay null until a tab is selected.
     */
    var examID: String? = null
    var modelID: String? = null
    var title: String? = null
    var titleModel: String? = null
    var tabFragmentPosition: String? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentEducationBinding.inflate(layoutInflater, container, false)
        // Both lists start empty and are filled only by the response callback; the tab listeners
        // index into them, so they must hold the entries the tabs were built from.
        val EducationCornerList = ArrayList<PagerItem>()
        val EducationCornerListModel = ArrayList<PagerItem>()
        retService.dashboard().enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
            ) {
                // A null body turns into the text "null", which JSONObject rejects, so that case
                // ends in the catch block and shows the server error toast.
                val responseResult = response.body()
                // Dismissed before parsing so the progress dialog closes whether parsing succeeds
                // or throws.
                Common.pDialog.dismiss()
                try {
                    val jsonObject = JSONObject(responseResult.toString())
                    // Expects the shape data.education_types; a missing key throws JSONException,
                    // which goes to the catch below.
                    val jsonArray = jsonObject
                            .getJSONObject("data")
                            .getJSONArray("education_types")
                    for (i in 0 until jsonArray.length()) {
                        val objData = jsonArray.getJSONObject(i)
                        // Each entry gives one page: the id, name_bn as the tab label, and a
                        // fragment built from the same id.
                        EducationCornerList.add(
                                PagerItem(
                                        objData.getString("id"),
                                        objData.getString("name_bn"),
                                        EducationCornerFragment(objData.getString("id"))
                                )
                        )
                        Log.e("satObj", objData.toString())
                    }
                    // The adapter is bound to the parent fragment's lifecycle; without a parent
                    // fragment this throws and lands in the catch.
                    examPagerAdapter = DemoCollectionAdapter(requireParentFragment(), EducationCornerList)
                    // The adapter is set before attach because TabLayoutMediator requires its
                    // pager to already have an adapter.
                    Handler(Looper.getMainLooper()).post {
                        binding.educationPager.adapter = examPagerAdapter
                        TabLayoutMediator(
                                binding.educationTabLayout,
                                binding.educationPager
                        ) { tab, position ->
                            tab.text = EducationCornerList[position].name
                        }.attach()
                    }
                    /*------------------------modelTest--------------------*/
                    for (i in 0 until jsonArray.length()) {
                        // The second pass builds separate PagerItem objects so each pager owns its
                        // own fragment instances.
                        val objData = jsonArray.getJSONObject(i)
                        EducationCornerListModel.add(
                                PagerItem(
                                        objData.getString("id"),
                                        objData.getString("name_bn"),
                                        EduModelTest(objData.getString("id"))
                                )
                        )
                        Log.e("satObj", objData.toString())
                    }
                    modelPagerAdapter =
                            DemoCollectionAdapter(requireParentFragment(), EducationCornerListModel)
                    Handler(Looper.getMainLooper()).post {
                        binding.educationPagerModel.adapter = modelPagerAdapter
                        TabLayoutMediator(
                                binding.educationTabLayoutModel,
                                binding.educationPagerModel
                        ) { tab, position ->
                            tab.text = EducationCornerListModel[position].name
                        }.attach()
                    }
                    /*------------------------modelTest------------------*/
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // isAdded keeps the toast from running after the fragment has left its host.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

        // When the mediator adds the first tab to an empty TabLayout, that tab is selected, so
        // this listener fires for position 0 and fills examID and title without a user tap.
        binding.educationTabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Moves the pager to the tapped tab so tab and page stay in step.
                binding.educationPager.currentItem = tab.position
                if (tab.position == 0) {
                    binding.educationPager.isUserInputEnabled = false
                } else {
                    binding.educationPager.isUserInputEnabled = false
                }
                // Indexing by tab position works because the mediator created the tabs from
                // EducationCornerList in the same order.
                tabFragmentPosition = EducationCornerList[tab.position].id
                Log.e("TabClickID", EducationCornerList[tab.position].id)


                //exam title for all exam
                examID = EducationCornerList[tab.position].id
                // The string is a fixed prefix plus the tab name; for a tab named X it ends in
                // "/X".
                title = "বিগত সালের প্রশ্ন/" + EducationCornerList[tab.position].name

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.educationTabLayoutModel.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    binding.educationPagerModel.isUserInputEnabled = false
                } else {
                    binding.educationPagerModel.isUserInputEnabled = false
                }
                // Kept apart from the exam values so each see-all button sends the selection from
                // its own tab row.
                modelID = EducationCornerListModel[tab.position].id
                titleModel = EducationCornerListModel[tab.position].name
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })


        // Sends the currently selected exam id and title; "navigate" is set to "job" and "track"
        // to "track".
        binding.seeAllJob.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("track", "track")
            bundle.putString("id", examID)
            bundle.putString("title", title)
            bundle.putString("navigate", "job")
            it.findNavController().navigate(R.id.nav_edu_corner_view_all_exam, bundle)
        }


        binding.seeAllModel.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", modelID)
            // With titleModel X this sends the fixed prefix, then " / X".
            bundle.putString("title", "মডেল টেস্ট / $titleModel")
            it.findNavController().navigate(R.id.nav_edu_all_model_exam, bundle)
        }
        // The transformer runs for visible pages during scrolling, which needs an adapter, so
        // examPagerAdapter is assigned by the time the posted runnable reads it. Each page is
        // measured at the pager's exact width with unspecified height, and a data-set refresh is
        // then queued.
        binding.educationPager.setPageTransformer { page, position ->
            page.measure(
                    View.MeasureSpec.makeMeasureSpec(page.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            binding.educationPager.post(Runnable { examPagerAdapter.notifyDataSetChanged() })
        }


        // Same measuring and refresh steps as the exam pager, applied to the model test pager and
        // its adapter.
        binding.educationPagerModel.setPageTransformer { page, position ->
            page.measure(
                    View.MeasureSpec.makeMeasureSpec(page.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            binding.educationPagerModel.post(Runnable { modelPagerAdapter.notifyDataSetChanged() })
        }
        return binding.root
    }

    /**
     * Serves pages from a prebuilt list, whose order also sets the tab order.
     */
    class DemoCollectionAdapter(
            fragment: Fragment,
            val fragmentlist: ArrayList<PagerItem>
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = fragmentlist.size

        override fun createFragment(position: Int): Fragment {
            // Returns the fragment stored in the PagerItem rather than a new one, so repeated
            // calls for a position give back the same instance and add to its existing arguments.
            val fragment = fragmentlist[position].fragment
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                // Added to the page's own arguments. The key is the page's name and the value is
                // its index, so the second page stores its name mapped to 1.
                putInt(fragmentlist[position].name, position)
            }
            return fragment
        }
    }
}
