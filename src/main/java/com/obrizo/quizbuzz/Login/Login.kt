/*
 * Signs a user in by mobile number and password, and skips straight to MainActivity when the
 * UserInfo preferences already hold isLoggedIn. The login button first runs validationCheck, which
 * calls login only when every field check passes. login posts the credentials along with the
 * Firebase token, which is fetched asynchronously in onCreate. That token stays empty if the user
 * submits before it arrives. A status of "200" leads to MainActivity when DeviceTrack's
 * previousSession is "yes", and to LoginVerify otherwise. A connectivity receiver is registered on
 * each resume.
 */
package com.obrizo.quizbuzz.Login

import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.ForgotPassword.ForgotPassword
import com.obrizo.quizbuzz.LoginVerify.LoginVerify
import com.obrizo.quizbuzz.MainActivity
import com.obrizo.quizbuzz.Registration.Registration
import com.obrizo.quizbuzz.databinding.ActivityLoginBinding
import com.obrizo.quizbuzz.network.NetworkChangeReceiver
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Login : AppCompatActivity(), NetworkChangeReceiver.NetworkStateReceiverListener {
    lateinit var binding: ActivityLoginBinding
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)
    private var networkStateReceiver: NetworkChangeReceiver? = null
    lateinit var sharedPreference: SharedPreferences
    /**
     * This holds the Firebase token once the token callback succeeds. Until then it is sent as
     * device_key unchanged.
     */
    var device_id:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreference = getSharedPreferences(
            "UserInfo",
            MODE_PRIVATE
        )
        //if previous session available then auto open home page
        if (sharedPreference.getBoolean("isLoggedIn", false)) {
            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("EXIT", true)
            startActivity(intent)
            finish()
        }
        binding.forgotPassword.setOnClickListener {
            startActivity(Intent(this, ForgotPassword::class.java))
        }
        Common.loading(this)
        // The field now points at DeviceTrack, the same preferences that login reads
        // previousSession from.
        sharedPreference = getSharedPreferences("DeviceTrack", MODE_PRIVATE)
        // A stored number is filled in and locked, so login always uses that number.
        if (!TextUtils.isEmpty(sharedPreference.getString("number", ""))) {
            binding.mobileNumber.setText(sharedPreference.getString("number", ""))
            binding.mobileNumber.isEnabled = false
        }
        binding.login.setOnClickListener {
            validationCheck()

        }
        binding.createNewAccount.setOnClickListener {
            startActivity(Intent(this, Registration::class.java))
        }
        binding.backImg.setOnClickListener {
            finish()
        }



        FirebaseApp.initializeApp(this)
        // The token arrives asynchronously, and only a successful task updates device_id.
        FirebaseMessaging.getInstance().token.addOnCompleteListener{
            if (it.isSuccessful){
                val deviceToken = it.result!!
                Log.e("firebaseToken",deviceToken)
                device_id = deviceToken
            }
        }
        //this topic use for app's notification
        FirebaseMessaging.getInstance().subscribeToTopic("news")


    }

    fun validationCheck() {
        val passwordLength = binding.password.length()
        // For example, "+8801712345678" and "01712345678" match. "01212345678" does not, because
        // the digit after 01 must be 3 to 9.
        val mobileNumberPattern =
            "^(?:\\+88|88)?(01[3-9]\\d{8})$" // optional +88 or 88 prefix followed by 01[3-9] and 8 digits
        // The checks run in order. The first one that fails sets its error and focus, and the
        // later checks are skipped.
        if (binding.mobileNumber.text.isNullOrEmpty()) {
            binding.mobileNumber.error = "Mobile Number Mandatory !"
            binding.mobileNumber.requestFocus()
        } else if (!binding.mobileNumber.text.matches(mobileNumberPattern.toRegex())) {
            binding.mobileNumber.error = "Valid Mobile Number Mandatory !"
            binding.mobileNumber.requestFocus()
        } else if (binding.password.text.isNullOrEmpty()) {
            binding.password.error = "Password Mandatory !"
            binding.password.requestFocus()
        } else if (passwordLength < 6) {
            binding.password.error = "Minimum 6 character password require"
            binding.password.requestFocus()
        } else {
            try {
                // The request is only sent when every check above has passed.
                login()
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
            }

        }

    }

    fun login() {
        // The progress dialog is shown before the request, and each callback branch dismisses it.
        Common.loading(this)
        Common.pDialog.show()
        val postJson = JsonObject()
        postJson.addProperty("contact_no", binding.mobileNumber.text.toString())
        postJson.addProperty("password", binding.password.text.toString())
        postJson.addProperty("device_key", device_id)
        // logged request data leaves out the password
        val loggableJson = postJson.deepCopy().apply { remove("password") }
        Log.e("PostJsonData", loggableJson.toString())
        retService.login(postJson).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    // For a non-2xx response or an empty body, body() is null. That parses as the
                    // text "null", throws, and ends in the catch block.
                    val jsonObject = JSONObject(response.body().toString())
                    // data is read before the status is checked, so a reply without it goes to the
                    // catch block even when the login failed.
                    val data = jsonObject.getJSONObject("data")
                    Log.e("Response", jsonObject.toString())
                    // The status is read from the key "0" and compared as the string "200".
                    if (jsonObject.getString("0") == "200") {
                        sharedPreference = this@Login.getSharedPreferences(
                            "DeviceTrack",
                            MODE_PRIVATE
                        )
                        // The direct MainActivity path needs exactly "yes". A missing key or any
                        // other value leads to LoginVerify.
                        if (sharedPreference.getString("previousSession","").equals("yes")){
                            //open main activity as login
                            val intent = Intent(applicationContext, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra("EXIT", true)
                            intent.putExtra("number", binding.mobileNumber.text.toString())
                            intent.putExtra("password", binding.password.text.toString())
                            startActivity(intent)
                            Common.pDialog.dismiss()
                            Toast.makeText(applicationContext, "Login Successfully", Toast.LENGTH_SHORT).show()
                            // getString throws for any missing key here, and the catch block then
                            // shows the server-error toast.
                            Common.sharedpreferences(applicationContext,data.getString("mobile_no"),
                                binding.password.text.toString(),
                                data.getString("user_id"), data.getString("name"),
                                data.getString("email"), data.getString("profile_pic"),
                                data.getString("token"))
                            finish()
                        }else{
                            //open login verify activity for verification
                            val intent = Intent(applicationContext, LoginVerify::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra("EXIT", true)
                            intent.putExtra("number", binding.mobileNumber.text.toString())
                            intent.putExtra("password", binding.password.text.toString())
                            startActivity(intent)
                            Common.pDialog.dismiss()
                            finish()
                        }

                    } else {
                        // optString gives empty text instead of throwing when custom_msg is
                        // absent, but getJSONObject still throws if errors is missing.
                        val error = data.getJSONObject("errors")
                        Common.pDialog.dismiss()
                        Common.SnackBarText(
                            findViewById(android.R.id.content),
                            error.optString("custom_msg"),
                            "","ED0000"
                        )

                    }

                } catch (e: Exception) {
                    Common.pDialog.dismiss()
                    e.printStackTrace()
                    Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }
            // This is reached on transport failures such as no connection or a timeout, not on
            // error status codes.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("JsonData",loggableJson.toString())
                Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()

            }
        })
    }

    /**
     * Each resume creates and registers a new receiver instance.
     */
    override fun onResume() {
        super.onResume()
        setNetworkStateReceiver()
        Log.e("Start", "Yes")

    }

    private fun setNetworkStateReceiver() {
        networkStateReceiver = NetworkChangeReceiver(this)
        networkStateReceiver!!.addListener(this)
        // The receiver is registered on the application context and listens for the
        // connectivity-change broadcast action.
        this.applicationContext.registerReceiver(
            networkStateReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )

    }

    override fun onNetworkAvailable() {
    }

    override fun onNetworkUnavailable() {
    }


}
