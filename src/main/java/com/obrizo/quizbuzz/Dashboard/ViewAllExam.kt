/*
 * Lists the model tests of one exam as a two-column grid. onCreateView shows a shared progress
 * dialog, reads id, track and title from the fragment arguments, and picks one of two Retrofit
 * endpoints by track; the view is returned before the reply arrives. Both callbacks dismiss the
 * dialog first, then parse data.sat_model_test into SatHome rows and hand them to
 * ViewAllExamSatAdapter. Parsing and grid setup are the same on both paths; only the request
 * differs.
 */
package com.obrizo.quizbuzz.Dashboard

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

import com.obrizo.quizbuzz.Adapter.ViewAllExamSatAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.SatHome
import com.obrizo.quizbuzz.databinding.FragmentViewAllExamBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewAllExam : Fragment() {

    lateinit var binding: FragmentViewAllExamBinding
    lateinit var satAdapter: ViewAllExamSatAdapter
    /**
     * Declared as LinearLayoutManager but assigned a GridLayoutManager, its subclass.
     */
    lateinit var layoutManager: LinearLayoutManager
    val retService = Rettrofit.getInstance().create(Services::class.java)
    /**
     * Belongs to the fragment instance, which can outlive its view, so each branch clears it
     * before requesting.
     */
    val list = ArrayList<SatHome>()
    lateinit var navController: NavController

    companion object {
        /**
         * Held in the companion object, so it is one value shared by every instance and holds the
         * track of the most recently created view.
         */
        var track: String? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentViewAllExamBinding.inflate(inflater, container, false)
        Common.loading(requireContext())
        // Shown before the request and dismissed as the first step of each onResponse and
        // onFailure, so it closes whether parsing succeeds or throws.
        Common.pDialog.show()
        val bundle = arguments
        val id = bundle?.get("id")
        // Calling toString on a null gives the text "null", so track is never null after this
        // line; a missing track therefore takes the else branch.
        track = bundle?.get("track").toString()
        Log.e("ID", id.toString())
        Log.e("track", track.toString())
        binding.title.text = bundle?.get("title").toString()

        // Only the exact text "model" uses jobModelTest; any other value, for example "sat" or
        // "null", calls satHomeData with the same id.
        if (track == "model") {
            //View Job Model Test
            list.clear()
            retService.jobModelTest(id.toString()).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    var responseBody = response.body()
                    Common.pDialog.dismiss()
                    try {
                        // The body is reparsed with org.json; a missing data object, array or key
                        // throws and ends in the catch, which toasts server_error only while the
                        // fragment is added.
                        val jsonObject = JSONObject(responseBody.toString())
                        val data = jsonObject.getJSONObject("data")

                        val modelTests = data.getJSONArray("sat_model_test")
                        for (i in 0 until modelTests.length()) {
                            val modelTest = modelTests.getJSONObject(i)

                            // "name" fills the second, third, fifth and sixth SatHome arguments,
                            // so only id and no_of_question differ between slots.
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
                            Log.e("leaderObj", modelTest.toString());
                        }
                        // requireContext sits inside the try, so a reply arriving after detachment
                        // is caught, and the isAdded check then keeps the toast from showing.
                        layoutManager=GridLayoutManager(requireContext(), 2)
                        satAdapter= ViewAllExamSatAdapter(list,requireContext())
                        binding.satRecycler.layoutManager = layoutManager
                        binding.satRecycler.adapter = satAdapter
                        binding.satRecycler.setHasFixedSize(true)
                        binding.satRecycler.itemAnimator = null
                        // Item animations are off, and up to 100 off-screen item views are kept
                        // without rebinding.
                        binding.satRecycler.setItemViewCacheSize(100)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }

                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Common.pDialog.dismiss()
                    Log.e("Error", t.message.toString())
                    // Any failure that reaches onFailure shows this same message, whatever its
                    // cause.
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                }
            })
        }else{
            list.clear()
            // The same id goes to satHomeData, and the reply is expected in the same shape as the
            // model branch, since data.sat_model_test is read the same way.
            retService.satHomeData(id.toString()).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    var responseBody = response.body()
                    Common.pDialog.dismiss()
                    try {
                        val jsonObject = JSONObject(responseBody.toString())
                        val data = jsonObject.getJSONObject("data")

                        // Each entry must carry id, name and no_of_question; if one lacks any of
                        // them, getString throws and no rows are shown.
                        val modelTests = data.getJSONArray("sat_model_test")
                        for (i in 0 until modelTests.length()) {
                            val modelTest = modelTests.getJSONObject(i)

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
                            Log.e("leaderObj", modelTest.toString());
                        }
                        layoutManager=GridLayoutManager(requireContext(), 2)
                        satAdapter= ViewAllExamSatAdapter(list,requireContext())
                        binding.satRecycler.layoutManager = layoutManager
                        binding.satRecycler.adapter = satAdapter
                        binding.satRecycler.setHasFixedSize(true)
                        binding.satRecycler.itemAnimator = null
                        // Same grid setup as the model branch: two columns, no item animations, up
                        // to 100 cached item views.
                        binding.satRecycler.setItemViewCacheSize(100)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }

                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Common.pDialog.dismiss()
                    Log.e("Error", t.message.toString())
                    // This toast has no isAdded check, unlike the one in the catch above.
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                }
            })
        }

        return binding.root
    }
}
