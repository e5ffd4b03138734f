/*
 * Lets a signed-in user change their password, then signs them in again with it. Clicking
 * profileUpdate opens the shared Common confirm dialog. Its Yes button validates the new and
 * retyped passwords, then calls ProfileUpdate. ProfileUpdate posts the contact, name and email
 * stored in the "UserInfo" preferences together with the three password fields. On status "200",
 * login() authenticates with the new password, restarts MainActivity, saves the returned profile
 * and token through Common.sharedpreferences and finishes the current activity.
 */
package com.obrizo.quizbuzz.Dashboard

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
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.MainActivity
import com.obrizo.quizbuzz.databinding.FragmentChangePasswordBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePassword : Fragment() {

    lateinit var binding: FragmentChangePasswordBinding
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)
    /**
     * Assigned in onCreateView before any click handler can run, so ProfileUpdate and login() can
     * read mobile_no, name, email and password from it.
     */
    lateinit var sharedPreference: SharedPreferences

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangePasswordBinding.inflate(inflater,container,false)

        sharedPreference = requireActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)

        // The Yes and No listeners are set on the shared Common buttons each time, so each opening
        // of the dialog replaces the previous handlers.
        binding.profileUpdate.setOnClickListener {
            Common.CustomeDialog(
                    requireContext(),
                    "Yes",
                    "No",
                    "Are you sure went to update your password?"
            )
            Common.customDialog.show()
            Common.customeYesBtn.setOnClickListener {
                // The dialog is dismissed before validation, so any field error is shown on the
                // form rather than behind the dialog.
                Common.customDialog.dismiss()

                when {
                    // The checks run in order and stop at the first failure, which sets the error,
                    // focuses that field and leaves the listener; e.g. "abc" passes the empty
                    // check and stops at the length check.
                    binding.password.text.isNullOrEmpty() -> {
                        binding.password.error = "Password Mandatory !"
                        binding.password.requestFocus()
                        return@setOnClickListener
                    }
                    // Counts characters, so "12345" fails and "123456" passes.
                    binding.password.length()<6 -> {

                        binding.password.error = "Minimum 6 character password Mandatory !"
                        binding.password.requestFocus()
                        return@setOnClickListener
                    }
                    binding.reTypePassword.text.isNullOrEmpty() -> {
                        binding.reTypePassword.error = "Re Type Password Mandatory !"
                        binding.reTypePassword.requestFocus()
                        return@setOnClickListener
                    }
                    // currentPassword is not checked here; it is sent as typed, and the server's
                    // current_password error is shown if the server rejects it.
                    binding.password.text.toString() != binding.reTypePassword.text.toString() -> {
                        binding.reTypePassword.error = "Password Not Match !"
                        binding.reTypePassword.requestFocus()
                        return@setOnClickListener
                    }
                    else -> {
                        ProfileUpdate()
                    }
                }

            }
            Common.customeNoBtn.setOnClickListener {
                Common.customDialog.dismiss()
            }

        }
        return binding.root
    }

    fun ProfileUpdate() {
        // Shows the dialog without calling Common.loading first; onResponse dismisses it as its
        // first step.
        Common.pDialog.show()

        val postJsonData = JsonObject()
        // A missing preference is sent as an empty string because of the "" default.
        postJsonData.addProperty("contact_no", sharedPreference.getString("mobile_no", ""))

        postJsonData.addProperty("name",  sharedPreference.getString("name", ""))
        postJsonData.addProperty("email",  sharedPreference.getString("email", ""))

        postJsonData.addProperty("current_password",  binding.currentPassword.text.toString())
        postJsonData.addProperty("password",  binding.password.text.toString())
        postJsonData.addProperty("confirm_password",  binding.reTypePassword.text.toString())


        retService.profileUpdate(postJsonData).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {

                    Common.pDialog.dismiss()
                    // A null body turns into the string "null", which the JSONObject constructor
                    // rejects, so the catch block handles it.
                    val resobj = JSONObject(response.body().toString())
                    val dataObject = resobj.getJSONObject("data")
                    Log.e("DataObject", dataObject.toString())

                    if (resobj.getString("0").equals("200")) {
                        Toast.makeText(
                                requireContext(),
                                "Password update success",
                                Toast.LENGTH_SHORT
                        ).show()
                        // login() shows its own progress dialog, because the one above has already
                        // been dismissed.
                        login()
                    } else {

                        // optString returns "" for absent keys, so all six snackbar calls run
                        // whichever fields the server actually reported.
                        val errorObj = dataObject.getJSONObject("errors")

                        Common.pDialog.dismiss()

                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),errorObj.optString("contact_no"),"","ED0000")
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),errorObj.optString("name"),"","ED0000")
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),errorObj.optString("current_password"),"","ED0000")
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),errorObj.optString("password"),"","ED0000")
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),errorObj.optString("confirm_password"),"","ED0000")
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),errorObj.optString("custom_msg"),"","ED0000")

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

    }
    /**
     * Re-authenticates with the stored mobile number and the current password, so the token saved
     * afterwards matches the new credentials.
     */
    fun login() {
        Common.loading(requireContext())


        Common.pDialog.show()
        val postJsonData = JsonObject()
        postJsonData.addProperty("contact_no", sharedPreference.getString("mobile_no", ""))
        // Uses the stored password only when the field is empty; after ProfileUpdate the field has
        // passed validation, so the new password is sent.
        val password: String? = if (binding.password.text.toString().isEmpty()) {

            sharedPreference.getString("password", "")
        } else {
            binding.password.text.toString()
        }
        postJsonData.addProperty("password", password)

        retService.login(postJsonData).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    val resobj = JSONObject(response.body().toString())
                    val dataObject = resobj.getJSONObject("data")
                    if (resobj.getString("0").equals("200")) {

                        val i = Intent(activity, MainActivity::class.java)
                        // MainActivity is started with CLEAR_TOP and an EXIT extra before the new
                        // credentials are stored; both steps happen within this callback.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        i.putExtra("EXIT", true)
                        startActivity(i)


                        Common.pDialog.dismiss()
                        Common.sharedpreferences(
                                activity!!,
                                dataObject.getString("mobile_no"),
                                if (binding.password.text.toString().isEmpty())
                                    sharedPreference.getString("password", "").toString() else binding.password.text.toString(),
                                dataObject.getString("user_id"),
                                dataObject.getString("name"),
                                dataObject.getString("email"),
                                dataObject.getString("profile_pic"),
                                dataObject.getString("token")
                        )

                        // Finishes the hosting activity after the preferences have been written.
                        activity!!.finish()
                    } else {
                        // A non-200 login closes the dialog without showing any message.
                        Common.pDialog.dismiss()
                    }
                } catch (e: Exception) {
                    // The catch block also dismisses the dialog, because a parse error can occur
                    // before either branch reaches its own dismiss.
                    Common.pDialog.dismiss()
                    e.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("JsonData", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })
    }



}
