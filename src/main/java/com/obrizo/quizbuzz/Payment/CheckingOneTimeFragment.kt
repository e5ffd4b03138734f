/*
 * Requests a one-time package payment from the server and passes the returned payment URL to the
 * Payment activity. It shows a blocking progress dialog, reads "track" and "packageId" from the
 * fragment arguments and the stored user id, then enqueues the call. The callback dismisses the
 * dialog in both outcomes. On success it parses the body, starts Payment with the URL and finishes
 * the host activity. A missing or unparseable body shows a server-error toast, and a transport
 * failure shows a no-connection toast.
 */
package com.obrizo.quizbuzz.Payment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.obrizo.quizbuzz.Model.Special
import com.obrizo.quizbuzz.databinding.FragmentRecurringCheckingBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckingOneTimeFragment : Fragment() {
    lateinit var binding: FragmentRecurringCheckingBinding
    lateinit var sharedPreference: SharedPreferences
    /**
     * This is assigned in onCreateView before the request is enqueued, so the callbacks can use !!
     * on it.
     */
    var progressDialog: ProgressDialog? = null
    var track : String? = null
    val retService =
        Rettrofit.getInstance().create(Services::class.java)
    var specialdata = Special()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentRecurringCheckingBinding.inflate(inflater, container, false)
        progressDialog = ProgressDialog(requireContext())
        progressDialog!!.setMessage("Checking...")
        progressDialog!!.show()


        val value = arguments
        // If the arguments are null or lack "track", toString() on the null yields the text
        // "null", so track is never a Kotlin null after this line.
        track=value?.get("track").toString()
        Log.e("track",track.toString())


        sharedPreference = requireActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
        // A missing user id is sent as an empty string, and a missing packageId is sent as the
        // text "null".
        retService.oneTimePackage(sharedPreference.getString("user_id","").toString(),
            value?.get("packageId").toString()
        )
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // body() is null for non-2xx replies. JSONObject("null") then throws, so such
                    // replies end in the catch block with the server-error toast.
                    val res = response.body()
                    progressDialog!!.dismiss()

                    try {
                        val jsonObject = JSONObject(res.toString())

                        val key = jsonObject.getString("bkashURL")
                        // requireContext throws if the fragment is detached when the reply
                        // arrives. The catch below handles that, and its toast shows only while
                        // isAdded.
                        val intent = Intent(requireContext(), Payment::class.java)
                        intent.putExtra("payment_url", key)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("EXIT", true)
                        startActivity(intent)
                        // Finishing the host activity keeps Back in Payment from returning to this
                        // checking screen.
                        activity!!.finish()
                        Log.e("url", key.toString())

                    }catch (e:Exception){
                        e.printStackTrace()
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }

                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    progressDialog!!.dismiss()
                    Log.e("Error", t.message.toString())
                    // Retrofit routes only transport-level errors here; HTTP error codes arrive in
                    // onResponse instead.
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                }

            })


        return binding.root
    }


}
