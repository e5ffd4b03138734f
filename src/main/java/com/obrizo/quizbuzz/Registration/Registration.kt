/*
 * Takes a mobile number, checks its format on the device, posts it to the registration endpoint
 * and routes the user by the server's reply. The verify button runs validationCheck, which calls
 * register only for a number matching the pattern. register shows the shared loading dialog from
 * Common and enqueues the request. A reply with status 200 carries a forward_to value inside data
 * that opens either the OTP screen (Verify) or profile setup (SetProfileActivity), and this
 * activity then finishes.
 */
package com.obrizo.quizbuzz.Registration

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.SetProfile.SetProfileActivity
import com.obrizo.quizbuzz.Verify.Verify
import com.obrizo.quizbuzz.databinding.ActivityRegistrationBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Registration : AppCompatActivity() {
   lateinit var binding:ActivityRegistrationBinding
   /**
    * Built when the activity object is constructed, from the shared Retrofit instance; only
    * register uses it.
    */
   val retService = Rettrofit.getInstance().create(Services::class.java)
    lateinit var res:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.verify.setOnClickListener { validationCheck() }
         binding.backImg.setOnClickListener {
             finish()
         }
    }

     /**
      * The empty check comes first, so the pattern is tested only on non-empty text. The pattern
      * allows an optional "+88" or "88" prefix, then "01", a digit from 3 to 9 and eight more
      * digits. So "01712345678" and "+8801712345678" pass, while "01212345678" fails on its third
      * digit and reaches the else branch.
      */
     fun validationCheck() {
         when {
                 binding.registrationNumber.text.isNullOrEmpty() -> {
                                     Common.SnackBarText(
                                                         findViewById(android.R.id.content),
                                                         "Mobile Number Mandatory !", "",
                                                         "ED0000"
                                             );
                     Common.mOnClickListener = View.OnClickListener { }
                 }
                 binding.registrationNumber.text.toString().matches("^(?:\\+88|88)?(01[3-9]\\d{8})$".toRegex())->{
                     register()
                 }
                 else -> {
                   Common.SnackBarText(
                       findViewById(android.R.id.content),
                       "Valid Mobile Number Mandatory !", "",
                       "ED0000"
                   );
                     Common.mOnClickListener = View.OnClickListener { }
                 }
         }
     }

    fun register(){
        // The loading dialog stays up until the reply or the failure dismisses it.
        Common.loading(this@Registration);
        Common.pDialog.show();
        var requestbody=JsonObject()
        // The number is sent exactly as typed, so any "+88" or "88" prefix stays in contact_no.
        requestbody.addProperty("contact_no",binding.registrationNumber.text.toString())

        retService.registration(requestbody).enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    // The Gson body is turned back into text and parsed again with org.json. A
                    // null body or a missing "data" key throws here and lands in the catch, which
                    // dismisses the dialog and shows the server error toast.
                    var jsonObject = JSONObject(response.body().toString())
                    var mydata=jsonObject.getJSONObject("data")
                    Log.e("DataObject",mydata.toString())

                    // The status is read as a string under key "0". Any value other than "200" is
                    // treated as a validation error with details in data.errors.
                    if (jsonObject.getString("0").equals("200")){
                    // Only "opt_page" and "user_profile_page" are acted on. Any other value
                    // matches neither branch, so no navigation happens and no dismiss is called.
                    var forwardTo = mydata.getString("forward_to")
                              if (forwardTo=="opt_page"){
                                  Common.pDialog.dismiss()
                                  Common.SnackBarText(
                                      findViewById(android.R.id.content),
                                      "Please Verify OTP !", "",
                                      resources.getString(R.string.snack_success)
                                  );
                                      var intent=Intent(applicationContext, Verify::class.java)
                                       // Verify gets the number as the user typed it, whereas the
                                       // profile branch passes mobile_no and user_id taken from
                                       // the server's data.
                                       intent.putExtra("number",binding.registrationNumber.text.toString())
                                       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                       intent.putExtra("EXIT", true)
                                       startActivity(intent)
                                       // finish() removes this screen, so going back from Verify
                                       // does not return to registration.
                                       finish()
                              }
                      else if (forwardTo=="user_profile_page"){
                                  Common.pDialog.dismiss()
                                  Common.SnackBarText(
                                      findViewById(android.R.id.content),
                                      "Please Complete Profile !", "",
                                      resources.getString(R.string.snack_success)
                                  );
                                      var intent=Intent(applicationContext, SetProfileActivity::class.java)
                                       intent.putExtra("number",mydata.getString("mobile_no"))
                                       intent.putExtra("userID",mydata.getString("user_id"))
                                       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                       intent.putExtra("EXIT", true)
                                       startActivity(intent)
                                       finish()
                              }
                    }
                    else{
                        // getString on a JSON array returns its JSON text, so the square brackets
                        // are stripped before the message is shown.
                        var errorObj = mydata.getJSONObject("errors")
                        Common.pDialog.dismiss()
                        Common.SnackBarText(
                            findViewById(android.R.id.content),
                            errorObj.getString("contact_no").replace("[","").replace("]",""), "",
                            resources.getString(R.string.snack_success)
                        );
                    }
                }
                catch (e:Exception){
                    Common.pDialog.dismiss()
                    e.printStackTrace()
                    Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            // Called when no HTTP response arrives at all, for example when the connection fails.
            // Server error codes go to onResponse instead.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                  Common.pDialog.dismiss()
                  Log.e("Error",t.message.toString())
                  Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()
            }

        })
    }

}
