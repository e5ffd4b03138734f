/*
 * Shows a horizontal list for one category id, filled from a single asynchronous network call made
 * each time the view is created. The id travels in the fragment arguments, is copied into a shared
 * companion field, and is sent to the service. The reply's "data" object picks the mode: with
 * has_subcat "1" the list shows universities through EducationCornerModelAdapter, and with "0" it
 * shows model tests through SatAdapter. A progress bar stays visible until the call succeeds or
 * fails, and a forward button steps through the model-test list only.
 */
package com.obrizo.quizbuzz.Dashboard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.quizbuzz.Adapter.EducationCornerModelAdapter
import com.obrizo.quizbuzz.Adapter.SatAdapter
import com.obrizo.quizbuzz.Model.EducationCornerModel
import com.obrizo.quizbuzz.Model.SatHome
import com.obrizo.quizbuzz.databinding.SatAllFragmentBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EduModelTest() : Fragment() {
    /**
     * Stores the id in the arguments bundle rather than a field, so it is still there when Android
     * re-creates the fragment through the no-argument constructor.
     */
    constructor(recId: String) : this() { arguments = bundleOf("recId" to recId) }
    /**
     * Read on each access from the arguments; requireArguments throws if the fragment was built
     * without any, and the non-null assertion throws if the key is absent.
     */
    val recId: String get() = requireArguments().getString("recId")!!

    companion object {

        /**
         * Belongs to the class, not the instance, so every instance shares it and the most
         * recently created view's id replaces any earlier one.
         */
        lateinit var satCategory: String
    }

    /**
     * Holds the index of the first visible row and is updated on every scroll event.
     */
    private var displayedposition: Int = 0
    lateinit var binding: SatAllFragmentBinding
    val retService = Rettrofit.getInstance().create(Services::class.java)
    lateinit var layoutManager: LinearLayoutManager
    val list = ArrayList<SatHome>()
    val listUniversity = ArrayList<EducationCornerModel>()
    lateinit var satAdapter: SatAdapter
    lateinit var educationAdapter: EducationCornerModelAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        binding = SatAllFragmentBinding.inflate(inflater, container, false)

        Log.e("ID", "" + recId)
        satCategory = recId
        Log.e("satCategory", "" + satCategory)

        // setOnScrollListener replaces any earlier listener rather than adding another one.
        binding.satRecycler.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                displayedposition = layoutManager!!.findFirstVisibleItemPosition()
            }
        })
        // The lists are fields, so they outlive the view; clearing them stops a second
        // onCreateView on the same instance from showing every item twice.
        list.clear()
        listUniversity.clear()
        // Advance the list by one item unless the last item is already fully visible
        binding.moveToSat.setOnClickListener {
            // satAdapter is only assigned in the has_subcat "0" branch, so the button does nothing
            // while universities are shown or before the reply arrives.
            if (!::satAdapter.isInitialized) return@setOnClickListener
            if (layoutManager!!.findLastCompletelyVisibleItemPosition() < satAdapter!!.getItemCount() - 1) {
                layoutManager!!.scrollToPosition(layoutManager!!.findLastCompletelyVisibleItemPosition() + 1)
            }
        }

        binding.progressEdu.visibility = View.VISIBLE

        // Returns at once; the callbacks below run later, after the view has already been
        // returned.
        retService.eduModelTest(recId).enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                var jsonData = response.body()
                binding.progressEdu.visibility = View.GONE
                try {
                    // Converts Gson's JsonObject to org.json through its text form. A null body
                    // becomes the text "null", which fails to parse and is handled by the outer
                    // catch, so the user sees the server-error toast.
                    val jsonObject = JSONObject(jsonData.toString())

                    val dataObject = jsonObject.getJSONObject("data")

                    val has_subcat = dataObject.getString("has_subcat")

                    // The flag is compared as a string. A value other than "1" or "0" matches
                    // neither branch, so the list stays empty with the progress bar hidden.
                    if (has_subcat.equals("1")) {

                        val universities = dataObject.getJSONArray("universities")


                        // For an empty array the range is 0..-1, so the loop body never runs.
                        for (x in 0..universities.length() - 1) {
                            val university = universities.getJSONObject(x)

                            listUniversity.add(
                                EducationCornerModel(
                                    university.getString("id"),
                                    university.getString("name_bn"),
                                    "https://e7.pngegg.com/pngimages/970/432/png-clipart-scholarship-baresan-university-computer-icons-school-invest-education-scholarship-baresan-university.png"
                                )
                            )

                            Log.e("leaderObj", "" + university)
                        }

                        try {
                            // These steps are in their own try so that a failure from
                            // requireContext, which throws when the fragment is no longer
                            // attached, is only printed and does not reach the server-error toast.
                            layoutManager = LinearLayoutManager(
                                requireContext(),
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            educationAdapter = EducationCornerModelAdapter(
                                listUniversity,
                                requireContext()
                            )
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        }

                        binding.satRecycler.layoutManager = layoutManager
                        binding.satRecycler.adapter = educationAdapter
                        binding.satRecycler.setHasFixedSize(true)
                        binding.satRecycler.itemAnimator = null
                        // Keeps up to 100 off-screen item views bound, so scrolling back does not
                        // rebind them.
                        binding.satRecycler.setItemViewCacheSize(100)
                    }

                    if (has_subcat.equals("0")) {

                        val sat_model_test = dataObject.getJSONArray("sat_model_test")


                        for (x in 0..sat_model_test.length() - 1) {
                            val modelTest = sat_model_test.getJSONObject(x)

                            // The constructor gets the id, then name twice, then no_of_question,
                            // then name twice more, in that order.
                            list.add(
                                SatHome(
                                    modelTest.getString("id"),
                                    modelTest.getString("name"),
                                    modelTest.getString("name"),
                                    modelTest.getString("no_of_question"),
                                    modelTest.getString("name"),
                                    modelTest.getString("name")
                                )
                            )

                            Log.e("leaderObj", "" + modelTest)
                        }

                        try {
                            layoutManager = LinearLayoutManager(
                                requireContext(),
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            satAdapter = SatAdapter(list, requireContext())
                            binding.satRecycler.layoutManager = layoutManager
                            binding.satRecycler.adapter = satAdapter
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        }


                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Checked because the reply can arrive after the fragment has left its
                    // activity, when no toast should be shown.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                // Hidden here as well as on success, so the spinner never stays on after the call
                // ends.
                binding.progressEdu.visibility = View.GONE
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()

            }
        })


        return binding.root
    }
}
