/*
 * Shows one education-corner entry as a two-column grid whose content depends on the server's
 * reply. onCreateView reads the id and title from the fragment arguments, starts one asynchronous
 * Retrofit request and returns the bound root at once, so the grid is filled later in the
 * callback. The reply's has_subcat flag picks the path: "1" turns the universities array into
 * EducationCornerModel rows for EducationCornerViewAllAdapter, and "0" turns model_tests into
 * SubjectWiseModel rows for EducationCornerItemViewAllAdapter.
 */
package com.obrizo.quizbuzz.Dashboard.Job

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.obrizo.quizbuzz.Adapter.EducationCornerItemViewAllAdapter
import com.obrizo.quizbuzz.Adapter.EducationCornerViewAllAdapter
import com.obrizo.quizbuzz.Fragment.EducationCorner.EducationCornerItemAdapter
import com.obrizo.quizbuzz.Model.EducationCornerModel
import com.obrizo.quizbuzz.Model.SubjectWiseModel
import com.obrizo.quizbuzz.databinding.FragmentEducationCornerViewAll2Binding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EducationCornerViewAll : Fragment() {
    lateinit var binding: FragmentEducationCornerViewAll2Binding
    lateinit var satAdapter: EducationCornerViewAllAdapter
    lateinit var questionAdapter: EducationCornerItemAdapter
    /**
     * Declared as LinearLayoutManager but assigned a GridLayoutManager, which works because
     * GridLayoutManager extends LinearLayoutManager.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * list and questionList belong to the fragment instance, which can outlive its view on the
     * back stack, so onCreateView clears them before each request to avoid duplicate rows.
     */
    val list = ArrayList<EducationCornerModel>()
    val questionList = ArrayList<SubjectWiseModel>()
    val retService = Rettrofit.getInstance().create(Services::class.java)
    private var displayedposition = 0
    lateinit var navController: NavController

    companion object {
        lateinit var cornerID: String
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentEducationCornerViewAll2Binding.inflate(inflater, container, false)
        val bundle = arguments
        // bundle?.get returns null when the arguments or the key are missing; id.toString() then
        // sends the literal text "null" to the endpoint, and the title shows "null" too.
        val id = bundle?.get("id")
        binding.title.text = bundle?.get("title").toString()
        list.clear()
        questionList.clear()
        // Retrofit on Android delivers onResponse and onFailure on the main thread, which is why
        // the callbacks can touch binding and the RecyclerView directly.
        retService.educationCorner(id.toString()).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val body = response.body()
                try {
                    // The Gson JsonObject is turned back into text and reparsed with org.json; a
                    // reply without a data object or without one of the expected keys throws here
                    // or in a getter below and ends in the outer catch.
                    val jsonObject = JSONObject(body.toString())
                    val data = jsonObject.getJSONObject("data")
                    val hasFlag = data.getString("has_subcat")
                    Log.e("Flag", hasFlag.toString())
                    // The two checks are independent ifs, so a flag other than "1" or "0" leaves
                    // the grid empty with no message.
                    if (hasFlag=="1") {
                        val universities = data.getJSONArray("universities")
                        for (i in 0 until universities.length()) {
                            val university = universities.getJSONObject(i)
                            list.add(
                                EducationCornerModel(
                                    university.getString("id"),
                                    university.getString("name_bn"),
                                    "https://e7.pngegg.com/pngimages/970/432/png-clipart-scholarship-baresan-university-computer-icons-school-invest-education-scholarship-baresan-university.png"
                                )
                            )
                            Log.e("leaderObj", university.toString())
                        }
                        try {
                            // requireContext throws if the fragment was detached before the reply
                            // arrived; this inner catch swallows that, so the outer server_error
                            // toast is not shown for it.
                            layoutManager=GridLayoutManager(requireContext(), 2)
                            satAdapter= EducationCornerViewAllAdapter(list,requireContext())
                            binding.viewAllExam.layoutManager = layoutManager
                            binding.viewAllExam.adapter = satAdapter
                            binding.viewAllExam.setHasFixedSize(true)
                            // Item animations are off, and up to 100 off-screen item views are
                            // kept without rebinding.
                            binding.viewAllExam.itemAnimator = null
                            binding.viewAllExam.setItemViewCacheSize(100)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (hasFlag=="0") {
                        val modelTests = data.getJSONArray("model_tests")
                        for (i in 0 until modelTests.length()) {
                            val modelTest = modelTests.getJSONObject(i)
                            questionList.add(
                                SubjectWiseModel(
                                    modelTest.getString("camping_id"),
                                    modelTest.getString("name"),
                                    "",
                                    modelTest.getString("no_of_question")
                                )
                            )
                            Log.e("questionList", modelTest.toString())
                        }
                        try {
                            layoutManager=GridLayoutManager(requireContext(), 2)
                            // This adapter is not stored in a field, unlike the "1" branch, where
                            // it goes into satAdapter.
                            binding.viewAllExam.adapter = EducationCornerItemViewAllAdapter(questionList,requireContext())
                            binding.viewAllExam.layoutManager = layoutManager
                            binding.viewAllExam.setHasFixedSize(true)
                            binding.viewAllExam.itemAnimator = null
                            binding.viewAllExam.setItemViewCacheSize(100)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // isAdded guards the toast so a reply that arrives after the fragment is
                    // removed does not use a detached context.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e("Error", t.message.toString())
                // Any failure that reaches onFailure shows this same message, whatever its cause.
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })
        return binding.root
    }
}
