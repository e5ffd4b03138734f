/*
 * Fetches the special packages from the server and shows them in two lists, one-time offers in
 * recyclerView and recurring offers in recyclerViewReplay. onCreateView clears both lists, calls
 * Common.loading and then shows Common.pDialog, and starts an asynchronous Retrofit call. The
 * callback dismisses that shared dialog. It then parses "data.one_time_offers" and binds that list
 * to SpecialOfferAdapter before it parses "data.recuring_offers" for SpecialRecurringOfferAdapter.
 * Because of this order, a bad recurring entry still leaves the one-time list on screen.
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

import com.obrizo.quizbuzz.Adapter.SpecialOfferAdapter
import com.obrizo.quizbuzz.Adapter.SpecialRecurringOfferAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.Special
import com.obrizo.quizbuzz.databinding.FragmentSpecialOfferBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpecialOfferFragment : Fragment() {

    /**
     * Kept on the fragment instance and refilled on each onCreateView, after being cleared first
     * so entries are not added twice.
     */
    val oneTimeOffer = ArrayList<Special>()
    val recurringoffer = ArrayList<Special>()
    lateinit var binding: FragmentSpecialOfferBinding
    /**
     * Built once for each fragment instance, when the fragment is constructed, from the Retrofit
     * instance returned by Rettrofit.getInstance().
     */
    val retService = Rettrofit.getInstance().create(Services::class.java)
    lateinit var navController: NavController
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpecialOfferBinding.inflate(layoutInflater)

        // Both lists are cleared before the request starts, because a recreated view reuses these
        // same lists.
        oneTimeOffer.clear();
        recurringoffer.clear();

        Common.loading(requireContext())
        Common.pDialog.show()
        // Asynchronous call whose callback runs on the main thread. The layout below is returned
        // before any data arrives.
        retService.specialPackageList().enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // A null body, for example on a non-2xx reply, becomes the text "null". That
                    // fails to parse as a JSONObject and lands in the catch.
                    var responseBody = response.body()
                    Common.pDialog.dismiss()
                    // mainLayout is shown before parsing, so it is also visible when parsing
                    // fails.
                    binding.mainLayout.visibility=View.VISIBLE
                    try {

                        val json: String = responseBody.toString()
                        var dataObject = JSONObject(json).getJSONObject("data")
                        // Both arrays are looked up before either loop runs. If either key is
                        // absent, getJSONArray throws and neither list is bound.
                        var oneTimeArray = dataObject.getJSONArray("one_time_offers")
                        var recurringArray = dataObject.getJSONArray("recuring_offers")

                        // For 2 entries the range is 0..1. For an empty array the range is 0..-1,
                        // so the loop is skipped and the adapter gets an empty list.
                        for (i in 0..oneTimeArray.length() - 1) {
                            val packageObj = oneTimeArray.getJSONObject(i)
                            // Every field goes through getString and throws if it is missing,
                            // except desc_text. optString returns an empty string for desc_text
                            // when it is absent.
                            packageObj.run {
                                oneTimeOffer.add(
                                    Special(
                                        getString("id"),
                                        getString("package_id"),
                                        getString("package_img"),
                                        getString("package_name"),
                                        optString("desc_text"),
                                        getString("offer_amount"),
                                        getString("previous_amount"),
                                        getString("days")


                                    )

                                )
                            }
                            Log.e("packageObj", packageObj.toString())
                        }
                        // One-time offers are bound here, before the recurring array is read. An
                        // exception in the recurring loop therefore still leaves this list shown.
                        val layoutManager = LinearLayoutManager(requireContext())
                        val adapter = SpecialOfferAdapter(
                            oneTimeOffer,
                            requireContext()
                        )

                        binding.recyclerView.adapter = adapter
                        binding.recyclerView.layoutManager = layoutManager


                        // Builds Special entries the same way as the one-time loop. If one entry
                        // throws, the recurring adapter is never attached.
                        for (i in 0..recurringArray.length() - 1) {
                            val packageObj = recurringArray.getJSONObject(i)
                            packageObj.run {
                                recurringoffer.add(
                                    Special(
                                        getString("id"),
                                        getString("package_id"),
                                        getString("package_img"),
                                        getString("package_name"),
                                        optString("desc_text"),
                                        getString("offer_amount"),
                                        getString("previous_amount"),
                                        getString("days")


                                    )

                                )
                            }
                            Log.e("packageObj", packageObj.toString())
                        }
                        val recurringLayoutManager = LinearLayoutManager(requireContext())
                        val recurringAdapter = SpecialRecurringOfferAdapter(
                            recurringoffer,
                            requireContext()
                        )

                        // The recurring list gets its own adapter type and layout manager on the
                        // second RecyclerView.
                        binding.recyclerViewReplay.adapter = recurringAdapter
                        binding.recyclerViewReplay.layoutManager = recurringLayoutManager

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // isAdded is checked because the reply can arrive after the fragment has
                        // been detached.
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }
                }


                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // On a network or conversion failure the dialog is closed, mainLayout stays
                    // hidden and neither list is bound.
                    Common.pDialog.dismiss()
                    Log.e("Error", t.message.toString())
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                }

            }
        )
        return binding.root
    }
}
