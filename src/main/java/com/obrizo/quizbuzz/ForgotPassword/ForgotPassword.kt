/*
 * Collects a mobile number, checks it locally and posts it to the forgot-password endpoint. A tap
 * on verify runs validationCheck, which shows a snackbar for an empty or malformed number and
 * otherwise calls sendOtp. sendOtp shows the shared progress dialog and enqueues the request. A
 * reply whose "0" field is "200" opens VerifyForgotPassword with the number and user id from
 * "data" and finishes this screen. Other replies, unreadable bodies and network failures dismiss
 * the dialog and show a message.
 */
package com.obrizo.quizbuzz.ForgotPassword

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.databinding.ActivityForgotPasswordBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPassword : AppCompatActivity() {

    lateinit var binding: ActivityForgotPasswordBinding
    /**
     * Created once per activity instance, at construction, before onCreate runs.
     */
    val retService = Rettrofit.getInstance().create(Services::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.verify.setOnClickListener {
            validationCheck()
        }
        binding.backImg.setOnClickListener {
            finish()
        }
    }

    /**
     * The branches are tested in order, so the empty case is caught before the pattern is tried,
     * and the non-null assertion in the second branch relies on that.
     */
    fun validationCheck() {
        when {
            binding.registrationNumber.text.isNullOrEmpty() -> {
                Common.SnackBarText(
                    this.findViewById(android.R.id.content),
                    "Mobile Number Mandatory !",
                    "",
                    "ED0000"
                )
                // Replaces the shared Common listener with one that does nothing.
                Common.mOnClickListener = View.OnClickListener {}
            }
            // Mobile number with optional +88 / 88 country prefix
            !binding.registrationNumber.text!!.matches("^(?:\\+88|88)?(01[3-9]\\d{8})$".toRegex()) -> {
                Common.SnackBarText(
                    this.findViewById(android.R.id.content),
                    "Valid Mobile Number Mandatory !",
                    "",
                    "ED0000"
                )
                Common.mOnClickListener = View.OnClickListener {}
            }
            else -> {
                // Reached only when the whole text matches: "+8801712345678" passes (prefix +88,
                // then 01, 7, then eight digits), while "01212345678" fails because the third
                // digit must be 3 to 9.
                sendOtp()
            }
        }
    }

    fun sendOtp() {

        Common.loading(this@ForgotPassword)
        Common.pDialog.show()

        val postJsonData = JsonObject()
        // The text is sent as typed, so any +88 or 88 prefix reaches the server unchanged.
        postJsonData.addProperty("contact_no",binding.registrationNumber.text.toString())


        retService.forgotPassword(postJsonData).enqueue(object :
            Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                try {
                    // A null body becomes the text "null", which JSONObject rejects, so an empty
                    // reply lands in the catch block and shows the server-error toast.
                    val responseObject = JSONObject(response.body().toString())
                    // This is read before the status check, so a reply without a "data" object
                    // also ends in the catch block.
                    val dataResultObject = responseObject.getJSONObject("data")
                    Log.e("DataObject", dataResultObject.toString())
                    if (responseObject.getString("0") == "200") {

                        val intent = Intent(applicationContext, VerifyForgotPassword::class.java)
                        intent.putExtra("number", dataResultObject.getString("mobile_no"))
                        intent.putExtra("userID",dataResultObject.getString("user_id"))
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        // finish() takes this screen off the back stack, so pressing back from
                        // verification does not return to number entry.
                        finish()
                    }else{

                        // optString yields an empty string for a missing key, and stripping the
                        // brackets turns a list such as ["taken"] into taken.
                        val errors = dataResultObject.getJSONObject("errors")
                        Common.pDialog.dismiss()

                        Common.SnackBarText(
                            this@ForgotPassword.findViewById(android.R.id.content),
                            errors.optString("contact_no").replace("[","").replace("]",""),
                            "",
                            "ED0000"
                        )
                        Common.SnackBarText(
                            this@ForgotPassword.findViewById(android.R.id.content),
                            errors.optString("custom_msg").replace("[","").replace("]",""),
                            "",
                            "ED0000"
                        )
                    }

                } catch (e: java.lang.Exception) {
                    Common.pDialog.dismiss()
                    e.printStackTrace()
                    Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()
                }

            }

            // Only transport failures reach this method; an HTTP error status goes to onResponse,
            // where its null body falls into the catch block.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error", t.message.toString())
                Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

    }

}
