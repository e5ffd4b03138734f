/*
 * Lets the user set a new password after OTP verification and signs them in with the result.
 * onCreate reads the number, user id and otp extras, and it calls Common.loading before any
 * updatePassword call uses Common.pDialog. A tap on passwordChange runs validationCheck, which
 * flags the first failing field and otherwise calls updatePassword. updatePassword posts the
 * extras with both passwords. On a "200" reply, it saves the returned profile, the token and the
 * new password through Common.sharedpreferences and opens MainActivity.
 */
package com.obrizo.quizbuzz.ForgotPassword

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.MainActivity
import com.obrizo.quizbuzz.databinding.ActivityUpdatePasswordBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdatePassword : AppCompatActivity() {

    lateinit var binding: ActivityUpdatePasswordBinding
    /**
     * Each of these is null when its extra is absent, and Gson then writes that property as JSON
     * null.
     */
    var userNumber: String? = null
    var userID: String? = null
    var otp: String? = null
    val retService = Rettrofit.getInstance().create(Services::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdatePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Common.loading(this@UpdatePassword)

        userNumber = intent.getStringExtra("number")
        userID = intent.getStringExtra("userID")
        otp = intent.getStringExtra("otp")
        binding.passwordChange.setOnClickListener {
            validationCheck()

        }
        binding.backImg.setOnClickListener {
            finish()
        }
    }

    fun validationCheck() {

        // Only the retyped field's length is read; the length branch is reached only after both
        // texts are equal, so this length equals the password's length.
        val length = binding.reTypepassword.length()


        // The order decides which error shows: for "abc12" typed twice, both fields are filled and
        // equal, and then length 5 < 6 puts the minimum-length error on the password field.
        when {
            binding.password.text.isNullOrEmpty() -> {
                binding.password.error = "Password Mandatory !"
                binding.password.requestFocus()
            }
            binding.reTypepassword.text.isNullOrEmpty() -> {
                binding.reTypepassword.error = "Re Type Password Mandatory !"
                binding.reTypepassword.requestFocus()

            }
            // toString() compares the text contents, because the Editable objects themselves would
            // differ.
            binding.password.text.toString() != binding.reTypepassword.text.toString() -> {
                binding.reTypepassword.error = "Password Not Match !"
                binding.reTypepassword.requestFocus()

            }
            length < 6 -> {
                binding.password.error = "Minimum 6 character password require"
                binding.password.requestFocus()
            }

            else -> {
                updatePassword()

            }
        }
    }

    fun updatePassword() {
        Common.pDialog.show()
        val postJsonData = JsonObject()

        postJsonData.addProperty("mbl_ver", userNumber)
        postJsonData.addProperty("user_id", userID)
        postJsonData.addProperty("otp",otp)
        postJsonData.addProperty("password", binding.password.text.toString())
        postJsonData.addProperty("confirm_password", binding.reTypepassword.text.toString())


        retService.passwordChange(postJsonData).enqueue(object :
            Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {

                try {
                    // The dialog is dismissed before parsing, so every reply path, including the
                    // catch block, leaves the progress dialog closed.
                    Common.pDialog.dismiss()
                    // A null body, as with an HTTP error status, becomes "null" and throws, which
                    // leads to the server-error toast.
                    val responseObject = JSONObject(response.body().toString())
                    val dataResultObject = responseObject.getJSONObject("data")
                    if (responseObject.getString("0") == "200") {

                        Toast.makeText(
                            applicationContext,
                            "Password Change success",
                            Toast.LENGTH_SHORT
                        ).show()

                        Toast.makeText(
                            applicationContext,
                            "Login Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        val mobileNumber = dataResultObject.getString("mobile_no")
                        // The stored password comes from the field as typed, not from the reply.
                        val password = binding.password.text.toString()
                        val userID = dataResultObject.getString("user_id")
                        val userName = dataResultObject.getString("name")
                        val userEmail = dataResultObject.getString("email")
                        val profilePicture = dataResultObject.getString("profile_pic")
                        // getString throws for any missing key, which sends control to the catch
                        // block before the preferences are saved.
                        val userToken = dataResultObject.getString("token")


                        Common.sharedpreferences(
                            applicationContext,
                            mobileNumber,
                            password,
                            userID,
                            userName,
                            userEmail,
                            profilePicture,
                            userToken
                        )
                        val intent = Intent(applicationContext, MainActivity::class.java)
                        // CLEAR_TOP brings an existing MainActivity instance to the top and closes
                        // the activities above it, and finish() removes this screen as well.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("EXIT", true)
                        startActivity(intent)
                        finish()


                    } else {
                        // Only custom_msg is shown here; getJSONObject throws if "errors" is
                        // missing, which ends in the catch block.
                        Common.SnackBarText(findViewById(android.R.id.content), dataResultObject.getJSONObject("errors").optString("custom_msg"), "", "ED0000")
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()
                }

            }

            // Only transport failures reach this method; the dialog is dismissed here because
            // onResponse never ran.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error", t.message.toString())
                Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

    }
}
