/*
 * Shows either the universities or the model tests of one education category in a two-column grid,
 * picking between them from the server's reply. onCreateView inflates the binding and reads "id"
 * and "title" from the fragment arguments. It empties both lists, starts an asynchronous request
 * and returns the root view at once, so the grid stays empty until onResponse fills one list and
 * attaches the matching adapter. The "has_subcat" value in the reply decides which list and
 * adapter are used. A failed parse shows a server error toast, and a failed call shows a
 * no-connection toast.
 */
package com.obrizo.quizbuzz.Dashboard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrizo.quizbuzz.Adapter.EducationCornerItemViewAllAdapter
import com.obrizo.quizbuzz.Adapter.EducationCornerModelItemAdapter
import com.obrizo.quizbuzz.Model.EducationCornerModel
import com.obrizo.quizbuzz.Model.SubjectWiseModel
import com.obrizo.quizbuzz.databinding.FragmentEducationAllModelBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EducationAllModelFragment : Fragment() {
    lateinit var binding: FragmentEducationAllModelBinding
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Rows for the has_subcat "0" case, one SubjectWiseModel per model test.
     */
    val list = ArrayList<SubjectWiseModel>()
    /**
     * Rows for the has_subcat "1" case, one EducationCornerModel per university, each given the
     * same fixed image URL.
     */
    val listUniversity = ArrayList<EducationCornerModel>()
    /**
     * Built once, when the fragment object is created, from the shared Rettrofit instance.
     */
    val retService = Rettrofit.getInstance().create(Services::class.java)
    lateinit var satAdapter: EducationCornerItemViewAllAdapter
    lateinit var universityAdapter: EducationCornerModelItemAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEducationAllModelBinding.inflate(inflater,container,false)

        // Without arguments, id is null, and toString() then sends the text "null" as the id; the
        // title shows "null" the same way.
        val id = arguments?.get("id")
        binding.title.text=arguments?.get("title").toString()
        // Both lists live as long as the fragment object, so they are cleared here to stop a
        // recreated view from keeping rows from an earlier request.
        list.clear()
        listUniversity.clear()
        retService.eduModelTest(id.toString())
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    try {

                        // The Gson body is turned into text and parsed again with org.json. A null
                        // body gives the text "null", which JSONObject rejects, and that lands in
                        // the outer catch.
                        val json=JSONObject(response.body().toString())
                        val data=json.getJSONObject("data")
                        // getString returns numbers as text, so 1 and "1" both match below. Any
                        // value other than "1" or "0" leaves the grid empty without a message.
                        val has_subcat=data.getString("has_subcat")
                        Log.e("Flag",has_subcat.toString())

                        if (has_subcat=="1"){
                            val dataArr=data.getJSONArray("universities")

                            // The range 0..length()-1 is empty for an empty array, which gives an
                            // empty grid. A missing key throws and reaches the outer catch.
                            for (i in 0..dataArr.length() - 1) {
                                val university = dataArr.getJSONObject(i)
                                listUniversity.add(
                                    EducationCornerModel(
                                        university.getString("id"),
                                        university.getString("name_bn"),"https://e7.pngegg.com/pngimages/970/432/png-clipart-scholarship-baresan-university-computer-icons-school-invest-education-scholarship-baresan-university.png"
                                    )
                                )
                                Log.e("leaderObj", university.toString())
                            }
                            try {
                                // requireContext throws if the fragment was detached before the
                                // reply arrived. This catch only prints that exception, so nothing
                                // is shown.
                                layoutManager = GridLayoutManager(requireContext(), 2)

                                universityAdapter = EducationCornerModelItemAdapter(listUniversity, requireContext())

                                binding.satRecycler.layoutManager = layoutManager
                                binding.satRecycler.adapter = universityAdapter
                                // Set the fixed size to true
                                binding.satRecycler.setHasFixedSize(true)

                                // Remove the item animator
                                binding.satRecycler.itemAnimator = null

                                // Set the number of cache items to maintain
                                binding.satRecycler.setItemViewCacheSize(100)
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }else if (has_subcat=="0"){
                            // Same flow as the university branch, but it builds model-test rows,
                            // and the third SubjectWiseModel argument is always empty.
                            val dataArr=data.getJSONArray("sat_model_test")

                            for (i in 0..dataArr.length() - 1) {
                                val modelTest = dataArr.getJSONObject(i)
                                list.add(
                                    SubjectWiseModel(
                                        modelTest.getString("id"),
                                        modelTest.getString("name"),
                                        "",
                                        modelTest.getString("no_of_question")
                                        )
                                )
                                Log.e("leaderObj", modelTest.toString())
                            }

                            try {
                                // This try covers a reply that arrives after the fragment is
                                // detached, where requireContext throws.
                                layoutManager = GridLayoutManager(requireContext(), 2)

                                satAdapter = EducationCornerItemViewAllAdapter(list, requireContext())

                                binding.satRecycler.layoutManager = layoutManager
                            }catch (e:NullPointerException){
                                e.printStackTrace()
                            }catch (e:IllegalStateException){
                                e.printStackTrace()
                            }catch (e:RuntimeException){
                                e.printStackTrace()
                            }

                            // This line sits outside the try. If the try failed before satAdapter
                            // was assigned, reading it throws, and the outer catch turns that into
                            // the server error toast.
                            binding.satRecycler.adapter = satAdapter
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                        // isAdded is checked because the reply can arrive after the fragment has
                        // left its activity.
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }

                }
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.e("Error", t.message.toString())
                    // Every transport failure, whether a timeout or no network, gets this same
                    // message.
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()

                }
            })
        // Returned before the request completes; the callback fills the RecyclerView later.
        return binding.root
    }
}
