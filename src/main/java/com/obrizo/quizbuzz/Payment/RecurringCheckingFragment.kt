/*
 * Starts a recurring payment for either a special package or a regular package, chosen by the
 * "track" argument, and forwards the server's redirect URL to RecurringPayment. It shows a
 * progress dialog, restores the matching package object from the arguments, and calls one of two
 * endpoints with the stored user id. Both callbacks parse the reply the same way: a status string
 * under key "0" and a payload under "data". A status of "200" opens RecurringPayment with the
 * package details and URL. Any other status shows the server's message in a snack bar and
 * navigates back to the dashboard. Only the special branch sets flags and finishes the host
 * activity.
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
import androidx.navigation.fragment.findNavController

import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.Special
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentRecurringCheckingBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecurringCheckingFragment : Fragment() {
    lateinit var binding: FragmentRecurringCheckingBinding
    lateinit var sharedPreference: SharedPreferences
    var progressDialog: ProgressDialog? = null
    var track : String? = null
    val retService =
        Rettrofit.getInstance().create(Services::class.java)
    /**
     * These default instances are replaced from the arguments when present; otherwise their
     * defaults go into the request and the intent extras.
     */
    var data = com.obrizo.quizbuzz.Model.Package()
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


        // A null argument bundle or a missing key gives the text "null" here, which selects the
        // regular branch below.
        track=value?.get("track").toString()
        Log.e("track",track.toString())
            // The arguments must carry a Serializable of the expected type under the key for the
            // chosen track, or the cast throws and the screen fails to open.
            if (value != null) {
                if (track.equals("specialRecurring")){
                    specialdata = value.getSerializable("special") as Special
                }
                else{
                    data = value.getSerializable("value") as com.obrizo.quizbuzz.Model.Package
                }
            }

        sharedPreference = requireActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
        // The comparison is case-sensitive, so only the exact track "specialRecurring" takes the
        // special endpoint.
        if (track.equals("specialRecurring")){

        // The special request sends both the package_id and the special's own id.
        retService.specialrecurringPayment(sharedPreference.getString("user_id","").toString(),specialdata.package_id,specialdata.id)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    val res = response.body()
                    progressDialog!!.dismiss()

                    try {
                        val jsonObject = JSONObject(res.toString())
                        // "data" is read before the status check, so a reply without a data object
                        // throws and ends in the catch even when it is an error reply.
                        val data = jsonObject.getJSONObject("data")
                        // getString turns a numeric value into text, so
                        // {"0":200,"data":{"redirect_url":"u"}} passes this check and forwards
                        // "u".
                        if (jsonObject.getString("0").equals("200")){
                            val key = data.getString("redirect_url")
                            val intent = Intent(requireContext(), RecurringPayment::class.java)
                            // The packageId extra carries specialdata.id, not the package_id sent
                            // in the request.
                            intent.putExtra("packageId", specialdata.id)
                            intent.putExtra("name", specialdata.packageName)
                            intent.putExtra("url", key)
                            intent.putExtra("details",specialdata.packageDetails)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra("EXIT", true)
                            startActivity(intent)
                            activity!!.finish()
                            Log.e("url", key.toString())

                        }else{
                            // optString returns "" when custom_msg is absent, so the snack bar can
                            // appear with empty text.
                            val errorObj = data.getJSONObject("errors")
                            // This dismisses the dialog held in Common, which is separate from
                            // this fragment's progressDialog that was already dismissed above.
                            Common.pDialog.dismiss()
                            Common.SnackBarText(requireActivity().findViewById(android.R.id.content),
                                errorObj.optString("custom_msg"),
                                "",
                                "ED0000"
                            )
                            // Popping first drops this checking screen, so Back from the dashboard
                            // does not return to it.
                            findNavController().popBackStack()
                            findNavController().navigate(R.id.navigation_dashboard)
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                        // The isAdded guard skips the toast when the fragment has already left its
                        // activity.
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }

                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    progressDialog!!.dismiss()
                    Log.e("Error", t.message.toString())
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                }

            })
        }else{
        // The regular request sends only the package id restored from "value".
        retService.recurringPayment(sharedPreference.getString("user_id","").toString(),data.id)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    val res = response.body()
                    progressDialog!!.dismiss()

                    try {
                        val jsonObject = JSONObject(res.toString())
                        // This local data shadows the fragment's data field, so the lines below
                        // use this@RecurringCheckingFragment to reach the package.
                        val data = jsonObject.getJSONObject("data")
                        if (jsonObject.getString("0").equals("200")){
                            val key = data.getString("redirect_url")
                            val intent = Intent(requireContext(), RecurringPayment::class.java)
                            intent.putExtra("packageId", this@RecurringCheckingFragment.data.id)
                            intent.putExtra("name", this@RecurringCheckingFragment.data.packageName)
                            intent.putExtra("url", key)

                            intent.putExtra("details",this@RecurringCheckingFragment.data.packageDetails)
                            // Unlike the special branch, no flags are added and the host activity
                            // stays open, so Back from RecurringPayment returns here.
                            startActivity(intent)
                            Log.e("url", key.toString())

                        }else{
                            val errorObj = data.getJSONObject("errors")
                            Common.pDialog.dismiss()
                            Common.SnackBarText(requireActivity().findViewById(android.R.id.content),
                                errorObj.optString("custom_msg"),
                                "",
                                "ED0000"
                            )
                            findNavController().popBackStack()
                            findNavController().navigate(R.id.navigation_dashboard)
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }

                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    progressDialog!!.dismiss()
                    Log.e("Error", t.message.toString())
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                }

            })
        }

        // The view is returned at once; the dialog stays up until either callback runs.
        return binding.root
    }


}
