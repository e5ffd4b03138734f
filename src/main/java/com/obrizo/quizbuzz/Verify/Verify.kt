/*
 * Checks the OTP typed for the number passed in the "number" extra by sending both to the otpInfo
 * service. On a "200" status it opens SetProfileActivity with that number and the returned user
 * id, then closes itself. userNumber is read once in onCreate and reused by verify() and by
 * resendOtp(), which calls the registration service again for the same number. Both requests run
 * asynchronously through retService. verify() shows Common.pDialog before sending, and each path
 * through its callback dismisses it again.
 */
package com.obrizo.quizbuzz.Verify

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.SetProfile.SetProfileActivity
import com.obrizo.quizbuzz.databinding.ActivityVerifyBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Checks the OTP sent for a new registration, then opens profile setup. */
class Verify : AppCompatActivity() {
    lateinit var binding: ActivityVerifyBinding
    var userNumber: String? = null
    /**
     * The Services proxy is created when the activity object is constructed, before onCreate runs,
     * from the instance that Rettrofit.getInstance() returns.
     */
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Common.loading(this)
        // This stays null when the launching intent has no "number" extra, and that null then goes
        // into both request bodies unchanged.
        userNumber = intent.getStringExtra("number")
        binding.userNumber.text = userNumber
        binding.verifyComplete.setOnClickListener {
            // An empty OTP is rejected here with a red snackbar, so verify() runs only once at
            // least one character is typed. Neither length nor content is checked.
            if (binding.otp.text.isNullOrEmpty()) {
                Common.SnackBarText(findViewById<View>(android.R.id.content), "OTP Mandatory !", "", "ED0000")
            } else {
                verify()
            }
        }
        binding.resendBtn.setOnClickListener { resendOtp() }
        binding.backImg.setOnClickListener { finish() }
    }

    fun verify() {
        Common.pDialog.show()
        val jsonObject = JsonObject()
        jsonObject.addProperty("otp", binding.otp.text.toString())
        jsonObject.addProperty("mbl_ver", userNumber)
        retService.otpInfo(jsonObject).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    // The Gson body is parsed again with org.json. A null body turns into the text
                    // "null", which fails to parse and lands in the catch as a server error.
                    val jObject = JSONObject(response.body().toString())
                    val dataObject = jObject.getJSONObject("data")
                    Common.pDialog.dismiss()
                    // The status code sits under the key "0" as a string. For example,
                    // {"0":"200","data":{"user_id":"15"}} continues with userID "15", while any
                    // other code reads data.errors.custom_msg.
                    if (jObject.getString("0") == "200") {
                        val intent = Intent(applicationContext, SetProfileActivity::class.java)
                        intent.putExtra("number", userNumber)
                        intent.putExtra("userID", dataObject.getString("user_id"))
                        startActivity(intent)
                        // finish() takes this screen off the back stack, so pressing back in
                        // profile setup does not return to the OTP form.
                        finish()
                    } else {
                        // A response without an "errors" object throws here and ends in the catch.
                        // optString gives an empty string when custom_msg is absent, so the
                        // snackbar can appear with no text.
                        val error = dataObject.getJSONObject("errors")
                        Common.SnackBarText(findViewById<View>(android.R.id.content), error.optString("custom_msg"), "", "ED0000")
                    }
                } catch (e: Exception) {
                    // The dialog is dismissed here as well because an exception can be raised
                    // before the dismiss inside the try.
                    Common.pDialog.dismiss()
                    e.printStackTrace()
                    Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            // Every transport failure shows the same no-internet toast, whatever the Throwable is.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })
    }

    /** Registering the same number again sends a new OTP. */
    fun resendOtp() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("contact_no", userNumber)
        retService.registration(jsonObject).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Through the ?. chain, a null body or a missing "0" key gives null, which does
                // not equal "200". A body that is present but has another status shows no message
                // at all.
                if (response.body()?.get("0")?.asString == "200")
                    Common.SnackBarText(findViewById<View>(android.R.id.content), "OTP Sent !", "", resources.getString(R.string.snack_success))
                else if (response.body() == null) Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })
    }
}
