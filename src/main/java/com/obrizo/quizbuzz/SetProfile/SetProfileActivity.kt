/*
 * Collects a name and a password typed twice, checks them, and posts them with the user id and
 * number passed in by the launching screen. validationCheck runs the checks in a fixed order and
 * calls submitProfileInfo only when all of them pass. A success status moves the user to Login and
 * closes this screen. A refusal, a parse error or a network failure keeps the user here with a
 * message.
 */
package com.obrizo.quizbuzz.SetProfile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.ActivitySetProfileBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetProfileActivity : AppCompatActivity() {


    lateinit var binding: ActivitySetProfileBinding

    /**
     * Both come from the launching intent's extras and stay null if those extras are absent.
     */
    var userID : String? = null
    var userNumber : String? = null

    val retService: Services = Rettrofit.instance.create(Services::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding=ActivitySetProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Called before any click handler is set, so it runs before submitProfileInfo can use
        // Common.pDialog.
        Common.loading(this)

        userNumber = intent.getStringExtra("number")
        userID = intent.getStringExtra("userID")

        binding.completeBtn.setOnClickListener {
            validationCheck()
        }

        binding.backImg.setOnClickListener {
            finish()
        }
    }

    /**
     * Stops at the first failing field and focuses it. For example, name "A" with password "12345"
     * gets the minimum-length error, and "123456" retyped as "123457" gets the mismatch error.
     */
    fun validationCheck(){

        if (binding.userName.text.isNullOrEmpty()){
            binding.userName.setError("Name Mandatory !");
            binding.userName.requestFocus();
        } else if(binding.password.text.isNullOrEmpty()){
            binding.password.setError("Password Mandatory !");
            binding.password.requestFocus();
        }else if (binding.password.length() < 6){
            binding.password.setError("Minimum 6 character password Mandatory !");
            binding.password.requestFocus();
        }
        else if(binding.reTypepassword.text.isNullOrEmpty()){
            binding.reTypepassword.setError("Re Type Password Mandatory !");
            binding.reTypepassword.requestFocus();
        }else if(binding.reTypepassword.text.toString() != binding.password.text.toString()){
            binding.reTypepassword.setError("Password Not Match !");
            binding.reTypepassword.requestFocus();
        }
        else{
            submitProfileInfo()
        }
    }

    fun submitProfileInfo(){

        // Both callbacks dismiss it, so it never outlives the request.
        Common.pDialog.show()

        val postModel = JsonObject()

        postModel.addProperty("password",binding.password.text.toString())
        postModel.addProperty("confirm_password",binding.reTypepassword.text.toString())
        postModel.addProperty("mbl_ver",userNumber)
        postModel.addProperty("user_id",userID)
        postModel.addProperty("name",binding.userName.text.toString())

        retService.profileInfo(postModel)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {


                    try {

                        // Dismissed before parsing, so a parse failure below still clears the
                        // dialog.
                        Common.pDialog.dismiss()

                        // A null body becomes the string "null", which JSONObject rejects, so the
                        // catch shows the server-error toast.
                        val responseObject = JSONObject(response.body().toString())

                        // Read before the status check, so a response without "data" ends in the
                        // catch even when it is a refusal.
                        var dataObject = responseObject.getJSONObject("data")

                        Log.e("DataObject",dataObject.toString())

                        // A refusal (not "200") shows its message and keeps the user here.
                        if (responseObject.getString("0") != "200") {
                            // optString returns an empty string when custom_msg is missing, but a
                            // missing errors object throws into the catch.
                            Common.SnackBarText(findViewById(android.R.id.content), dataObject.getJSONObject("errors").optString("custom_msg"), "", "ED0000")
                            return
                        }


                        val view: View = this@SetProfileActivity.findViewById(android.R.id.content)
                        Common.SnackBarText(view,
                            "Profile Info Submit !",
                            "",
                            resources.getString(R.string.snack_success))

                        Toast.makeText(applicationContext,"Please Log in",Toast.LENGTH_SHORT).show()

                        val intent = Intent(applicationContext, Login::class.java)
                        // If Login is already in the task, the activities above it are cleared.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("EXIT", true)
                        startActivity(intent)


                        // Closing this activity keeps Back from returning to the completed form.
                        finish()
                    }catch (ex: java.lang.Exception){
                        ex.printStackTrace()
                        Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()

                    }


                }

                // The user stays on this screen.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Common.pDialog.dismiss()
                    t.message?.let { Log.e("Error", it) }
                    Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()
                }
            })

    }
}
