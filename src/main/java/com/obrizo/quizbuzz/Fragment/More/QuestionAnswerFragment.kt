/*
 * Loads the FAQ list from the server each time the view is created and shows it as expandable
 * question and answer rows. onCreateView calls Common.loading and then shows Common.pDialog,
 * starts an asynchronous Retrofit call and returns the layout at once. The callback later
 * dismisses the same dialog. On success it parses "data.faq_list" into listData and hands that
 * list to FaqAdapter on exRecycle.
 */
package com.obrizo.quizbuzz.Fragment.More

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.obrizo.quizbuzz.Adapter.FaqAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.ChildData
import com.obrizo.quizbuzz.Model.ParentData
import com.obrizo.quizbuzz.databinding.FragmentQuestionAnswerBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuestionAnswerFragment : Fragment() {
    lateinit var binding: FragmentQuestionAnswerBinding
    /**
     * Built once for each fragment instance, when the fragment is constructed, from the Retrofit
     * instance returned by Rettrofit.getInstance().
     */
    val retService = Rettrofit.getInstance().create(Services::class.java)
    lateinit var navController: NavController
    /**
     * Lives as long as the fragment instance, so it can outlast a destroyed view. Clearing it in
     * onCreateView stops a recreated view from appending a second copy of every entry.
     */
    val listData: MutableList<ParentData> = ArrayList()
    val parentData: Array<String> = arrayOf(
        "আমার এসেসমেন্ট কিভাবে হবে?",
        "আপনাদের ক্লাসগুলো কতক্ষনের হয়?",
        "আপনারা কি রিসোর্স দিবেন?",
    )

    val childDataData1: MutableList<ChildData> = mutableListOf(
        ChildData("প্রতিদিনের লাইভ ক্লাসে জয়েন করা, হোমওয়ার্ক, এসাইনমেন্ট কিংবা প্রজেক্টগুলো সাবমিট করা, কুইজ এবং এক্সাম দেয়া- এসবকিছুর ওপর ভিত্তি করে আপনার প্রতিদিনের প্রোগ্রেস ট্র্যাক করা হবে।")
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuestionAnswerBinding.inflate(layoutInflater)
        // When there are no arguments or no "home" key, this logs the text "null".
        Log.e("Value", arguments?.get("home").toString())

        Common.loading(requireContext())
        // clear data before add data
        listData.clear()
        Common.pDialog.show()
        // The callback runs later on the main thread, so the layout returned below is first shown
        // empty and hidden.
        retService.faqList().enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // body() is null for a non-2xx reply. toString() then gives "null", which
                    // JSONObject cannot parse as an object, so the catch below shows the server
                    // error toast.
                    var responseBody = response.body()
                    Common.pDialog.dismiss()
                    // The layout is made visible before parsing starts, so it is also shown when
                    // parsing fails.
                    binding.mainLayout.visibility=View.VISIBLE
                    try {

                        val json: String = responseBody.toString()
                        // Expects {"data":{"faq_list":[{"questions":…,"ans":…}]}}. Any missing key
                        // makes getJSONObject, getJSONArray or getString throw.
                        val data = JSONObject(json).getJSONObject("data")
                        var faqList = data.getJSONArray("faq_list")

                        // For 3 entries the range is 0..2. For an empty array the range is 0..-1,
                        // so the loop is skipped and the adapter gets an empty list.
                        for (i in 0..faqList.length() - 1) {
                            val jsonObject = faqList.getJSONObject(i)
                            var faqItem = jsonObject.run {
                                // Each entry gets exactly one answer child and starts with
                                // isExpanded = false.
                                ParentData(
                                    getString("questions"),0, mutableListOf(
                                        ChildData(
                                            getString("ans")
                                        )
                                    ),
                                    isExpanded = false
                                )

                            }
                            listData.add(faqItem)
                            Log.e("packageObj", jsonObject.toString())

                        }

                        // The adapter is attached only after every entry has parsed. If one entry
                        // throws, the adapter is never set and listData keeps the entries parsed
                        // before it.
                        binding.exRecycle.layoutManager = LinearLayoutManager(requireContext())
                        val adapter = FaqAdapter(
                            requireContext(),
                            listData
                        )
                        binding.exRecycle.adapter = adapter


                    } catch (e: Exception) {
                        e.printStackTrace()
                        // isAdded is checked because the reply can arrive after the fragment has
                        // been detached.
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }
                }


                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // On a network or conversion failure the dialog is closed, mainLayout stays
                    // hidden and no list is built.
                    Common.pDialog.dismiss()
                    Log.e("Error", t.message.toString())
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                }

            }
        )
        return binding.root
    }
}
