/*
 * Fetches the user's payment history and lists it in a RecyclerView. onCreateView clears the
 * shared list, shows Common.pDialog, enqueues retService.paymentHistory(), and attaches an adapter
 * over the still empty list before returning. When the reply arrives, each entry of
 * data.payment_history becomes a Model.PaymentHistory in list, and a new adapter over that list
 * replaces the first one. A bad body ends in the server error toast; a network failure shows a
 * connection toast.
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
import androidx.recyclerview.widget.LinearLayoutManager

import com.obrizo.quizbuzz.Adapter.PaymentHistoryAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.databinding.FragmentPaymentHistoryBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentHistory : Fragment() {
    lateinit var navController: NavController
    val retService = Rettrofit.getInstance().create(Services::class.java)
    lateinit var binding:FragmentPaymentHistoryBinding
    /**
     * Lives as long as the fragment instance, not its view, so it outlasts view recreation; both
     * adapters read this same object.
     */
    val list = ArrayList<com.obrizo.quizbuzz.Model.PaymentHistory>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentHistoryBinding.inflate(layoutInflater, container, false)
        Common.loading(requireContext())
        // Emptied before each request so that a recreated view does not append the server entries
        // a second time.
        list.clear()
        Common.pDialog.show()
        retService.paymentHistory().enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                val jsonObject = response.body()
                Common.pDialog.dismiss()
                // Revealed before parsing, so an error still shows the layout with whatever the
                // list holds.
                binding.mainLayout.visibility = View.VISIBLE
                try {
                    // A null body becomes the text "null" here, which JSONObject rejects, so an
                    // error status lands in the catch.
                    var responseObject = JSONObject(jsonObject.toString())
                    val dataObject = responseObject.getJSONObject("data")
                    val payment_history = dataObject.getJSONArray("payment_history")
                    for (i in 0 until payment_history.length()) {
                        // Every entry needs all six keys. getString throws on a missing one, which
                        // stops the loop before the adapter below is replaced.
                        val paymentObj = payment_history.getJSONObject(i)
                        list.add(
                            com.obrizo.quizbuzz.Model.PaymentHistory(
                                paymentObj.getString("name"),
                                paymentObj.getString("transection_id"),
                                paymentObj.getString("amount"),
                                paymentObj.getString("purchase_date"),
                                paymentObj.getString("expiration_date"),
                                paymentObj.getString("payment_status")
                            )
                        )
                        Log.e("PaymentHistory",paymentObj.toString())
                    }
                    val linearLayoutManager =
                        LinearLayoutManager(requireContext())
                    // A new adapter is set instead of notifying the first one, so the rows added
                    // above get drawn.
                    binding.history.setAdapter(
                        PaymentHistoryAdapter(
                            list,
                            requireContext()
                        )
                    )
                    binding.history.layoutManager = linearLayoutManager


                } catch (e: Exception) {
                    e.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

        // Runs right after enqueue, before any reply arrives, so the RecyclerView has an adapter
        // and a layout manager over the empty list from the start.
        val linearLayoutManager =
            LinearLayoutManager(requireContext())
        binding.history.setAdapter(
            PaymentHistoryAdapter(
                list,
                requireContext()
            )
        )
        binding.history.layoutManager = linearLayoutManager
        return binding.root
    }
}
