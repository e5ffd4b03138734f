/*
 * Builds a tabbed pager of campaigns, one `SelfAssesmentAll` page per campaign, from the `satList`
 * response. A loading dialog covers the request and is dismissed on success or failure. After
 * parsing, the adapter and `TabLayoutMediator` are attached in a posted main-thread task, and tab
 * labels come from each campaign's `name_bn`. `fragmentPosition` is shared by the tab listener and
 * the next/previous buttons to track which page to move from. Back always navigates to
 * `navigation_dashboard`.
 */
package com.obrizo.quizbuzz.Fragment.SelfAccessmentFragment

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
import com.obrizo.quizbuzz.Fragment.SelfAccessmentFragment.ChildFragment.SelfAssesmentAll
import com.obrizo.quizbuzz.Model.PagerItem
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentSelfAccessmentBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelfAccessmentFragment : Fragment() {

    private lateinit var binding: FragmentSelfAccessmentBinding
    lateinit var navController: NavController

    //service for API Call
    val retService = Rettrofit.instance.create(Services::class.java)

    /**
     * Assigned only after a successful parse; until then the pager has no adapter.
     */
    private lateinit var pagerAdapter: DemoCollectionAdapter
    /**
     * Page index that the next/previous buttons step from; updated by tab selection and by the
     * buttons themselves.
     */
    var fragmentPosition: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        navController = findNavController()
        // Registered with this fragment as lifecycle owner, so it is dropped when the fragment is
        // destroyed; back goes to the dashboard instead of popping the stack.
        val callback: OnBackPressedCallback = object :
            OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                navController.navigate(R.id.navigation_dashboard)
                // Handle the back button event
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        binding = FragmentSelfAccessmentBinding.inflate(inflater, container, false)

        Common.loading(requireContext())
        Common.pDialog.show()

        // Empty until the response arrives; captured by the callback, the tab label strategy and
        // the next button's last-page check.
        val fragmentlist = ArrayList<PagerItem>()

        retService.satList().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                var responseBody = response.body()
                // Dismissed before parsing, so the dialog closes even when parsing throws.
                Common.pDialog.dismiss()
                try {
                    var responseText = responseBody.toString()

                    var jsonObject = JSONObject(responseText)
                    var dataObj = jsonObject.getJSONObject("data")
                    var campaigns = dataObj.getJSONArray("campaigns")

                    // Each campaign id is used both as the `PagerItem` id and as the argument of
                    // its page fragment.
                    for (i in 0..campaigns.length() - 1) {
                        var obj = campaigns.getJSONObject(i)
                        fragmentlist.add(
                            PagerItem(
                                obj.getString("id"),
                                obj.getString("name_bn"),
                                SelfAssesmentAll(obj.getString("id"))
                            )
                        )
                        Log.e("PastYearObject", obj.toString())
                    }

                    // The pages live in this fragment's child manager and lifecycle.
                    pagerAdapter =
                        DemoCollectionAdapter(this@SelfAccessmentFragment, fragmentlist)


                    // Defers attaching the adapter and tabs to a later message on the main thread.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(Runnable {

                        binding.pager.adapter = pagerAdapter

                        // The label strategy looks up `fragmentlist` by position, so the list must
                        // keep at least as many items as the pager shows.
                        TabLayoutMediator(
                            binding.tabLayout,
                            binding.pager,
                            TabLayoutMediator.TabConfigurationStrategy { tab, position ->

                                tab.text = fragmentlist.get(position).name

                            }).attach()


                    })

                } catch (err: Exception) {
                    err.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

        //Click listner add to position fragment
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the button index in step with tab taps; the mediator also selects tabs as
                // the pager changes page, so those changes land here too.
                fragmentPosition = tab.position
                binding.pager.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.nextFragment.setOnClickListener {
            // Post-increment: logs the old index, then moves one forward. With 3 pages at index 2,
            // the index becomes 3 while `ViewPager2` clamps the page to 2.
            Log.e("Position", (fragmentPosition++).toString())
            binding.pager.setCurrentItem(fragmentPosition)
            if (fragmentlist.size - 1 == fragmentPosition) {
                binding.nextFragment.visibility = View.VISIBLE
                binding.previewFragment.visibility = View.VISIBLE
            }
        }

        binding.previewFragment.setOnClickListener {
            // Post-decrement: logs the old index, then steps back. From index 1 the index becomes
            // 0, and the first branch smooth-scrolls to page 0.
            Log.e("previewFragmentPosition", (fragmentPosition--).toString())
            if (fragmentPosition == 0) {
                binding.pager.setCurrentItem(0, true)
                binding.previewFragment.visibility = View.VISIBLE
                binding.nextFragment.visibility = View.VISIBLE
            } else {
                binding.pager.setCurrentItem(fragmentPosition)
            }
        }

        return binding.root
    }

      /**
       * A nested, not inner, class, so it holds no reference to the outer fragment; it reads its
       * list live, so the item count follows `fragmentlist`.
       */
      class DemoCollectionAdapter(fragment: Fragment,  val fragmentlist : ArrayList<PagerItem>): FragmentStateAdapter(fragment){
          override fun getItemCount(): Int {
              return fragmentlist.size
          }
          override fun createFragment(position: Int): Fragment {
              // Returns the instance stored in the `PagerItem` rather than a new one. Its
              // arguments gain an int keyed by the tab name with the position as value; for
              // example, page 2 named "X" gets putInt("X", 2).
              val fragment = fragmentlist[position].fragment
              fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                  // Our object is just an integer :-P
                  putInt(fragmentlist[position].name, position)
                  Log.e("fragmentlist","createFragment: "+fragmentlist[position].name+", "+(position ))
              }
              return fragment
          }

      }
}
