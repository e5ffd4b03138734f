/*
 * Fetches the privacy policy text from the server and lists each entry in a RecyclerView.
 * onCreateView inflates the binding, enqueues the request and returns the root view before any
 * reply arrives. onResponse dismisses the shared Common.pDialog, which this file never creates, so
 * it relies on that dialog already existing. It then reads a top-level "privacy_policies" array,
 * unlike the nested "data" object used for the practice club, and builds one Policy per entry's
 * "content".
 */
package com.obrizo.quizbuzz.Dashboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.obrizo.quizbuzz.Adapter.PolicyAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.Policy
import com.obrizo.quizbuzz.databinding.FragmentPrivacyPolicyBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrivacyPolicy : Fragment() {
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)
    /**
     * Filled only inside onResponse and passed by reference to the PolicyAdapter.
     */
    val list = ArrayList<Policy>()
    lateinit var navController: NavController
    lateinit var binding: FragmentPrivacyPolicyBinding

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacyPolicyBinding.inflate(layoutInflater, container, false)

        retService.privacyPolicy().enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                val obj: JsonObject? = response.body()
                Common.pDialog.dismiss()
                // Made visible before parsing, so even a body that fails to parse leaves the
                // layout showing.
                binding.mainLayout.visibility = View.VISIBLE
                try {
                    // A null body turns into the string "null" through Kotlin's toString, and
                    // JSONObject throws on it, so the catch block handles that case.
                    val jsonObject = JSONObject(obj.toString())
                    // Expects {"privacy_policies":[{"content":"..."}]} at the top level; any other
                    // shape throws and shows the server error toast.
                    val jsonArray = jsonObject.getJSONArray("privacy_policies")
                    // The fragment instance outlives its view, so drop entries from an earlier load
                    list.clear()
                    for (i in 0 until jsonArray.length()) {
                        val policyObj: JSONObject = jsonArray.getJSONObject(i)
                        // An entry missing "content" throws here, leaving the list partly filled
                        // and no adapter attached.
                        list.add(Policy(policyObj.getString("content")))
                        Log.e("packageObj", policyObj.toString())
                    }
                    val mLayoutManager = LinearLayoutManager(
                        requireContext()
                    )
                    // The adapter is attached only once every entry has parsed.
                    binding.recyclerView.adapter = PolicyAdapter(
                        list,
                        requireContext()
                    )
                    binding.recyclerView.layoutManager = mLayoutManager
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Skips the toast when the reply arrives after the fragment has been detached.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }

            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Log.e("Error", t.message.toString())
                // Shown for every failure, whatever the cause; the cause goes only to the log.
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }


        })







        return binding.root
    }


}
