/*
 * Verifies a six-digit SMS code during password recovery, then hands the user on to
 * UpdatePassword. onCreate reads the number and ID extras, shows the prompt, starts a five-minute
 * countdown and asks the SMS Retriever for one-time consent. The receiver registered between
 * onStart and onStop launches the consent screen, and its result is parsed into the code field.
 * The verify button leads through validationCheck to verify, and the resend button leads to
 * ResendOtp; both post JSON and show Common.pDialog, which every response, failure and exception
 * path dismisses.
 */
package com.obrizo.quizbuzz.ForgotPassword

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.SMSReceiver.SmsBroadcastReceiver
import com.obrizo.quizbuzz.databinding.ActivityVerifyForgotPasswordBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.JsonObject
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.regex.Pattern
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyForgotPassword : AppCompatActivity() {

lateinit var binding: ActivityVerifyForgotPasswordBinding
    /**
     * Request code used to launch the consent intent; onActivityResult only reads the SMS when
     * this code comes back.
     */
    private val REQ_USER_CONSENT = 200
    /**
     * Created and registered in onStart and unregistered in onStop, so the same field has to hold
     * the instance that was registered.
     */
    var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    var userNumber : String? = null
    var userID : String? = null

    /**
     * Built when the activity is constructed, before onCreate, and shared by verify and ResendOtp.
     */
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Called before any button can trigger a request that shows Common.pDialog.
        Common.loading(this)
        userNumber = intent.getStringExtra("number")
        userID = intent.getStringExtra("userID")

        // The span runs from 0 to userNumber.length, so only the number prefix is colored; for an
        // 11-digit number, characters 0 to 10 get the color. The !! throws if the "number" extra
        // is missing.
        val spannable = SpannableString("$userNumber নাম্বার এ পাঠানো ৬ সংখ্যার কোড টি লিখুন")
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7852")),
            0,
            userNumber!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.userNumber.setText(spannable)

        binding.verifyComplete.setOnClickListener{
            validationCheck()
        }

        binding.resendBtn.setOnClickListener{
            ResendOtp()
        }

        // Runs for 300000 ms, which is five minutes, and ticks every 1000 ms. At 125000 ms left,
        // min is 125000/60000 = 2 and sec is 125 % 60 = 5, and DecimalFormat("00") renders this as
        // "02:05".
        object : CountDownTimer(300000, 1000) {
            // Callback function, fired on regular interval
            override fun onTick(millisUntilFinished: Long) {
                val timerFormat: NumberFormat = DecimalFormat("00")
                val min = millisUntilFinished / 60000 % 60
                val sec = millisUntilFinished / 1000 % 60
                binding.timerText.setText("" + timerFormat.format(min) + ":" + timerFormat.format(sec));
            }

            // Callback function, fired
            // when the time is up
            override fun onFinish() {
                // Once time runs out, the verify button is hidden and only resend stays usable on
                // this screen.
                binding.timerText.visibility = View.GONE
                binding.verifyComplete.visibility = View.GONE
                binding.resendBtn.visibility = View.VISIBLE
            }
        }.start()




        binding.backImg.setOnClickListener{finish()}

        // A null sender lets the consent flow accept a matching SMS from any number.
        startSmartUserConsent()

    }

    private fun startSmartUserConsent() {
        val client = SmsRetriever.getClient(this)
        client.startSmsUserConsent(null)
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored, and so is a cancelled or denied consent.
        if (requestCode == REQ_USER_CONSENT) {
            if (resultCode == RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                getOtpFromMessage(message)
            }
        }
    }

    private fun getOtpFromMessage(message: String?) {
        // The group matches either nothing or the start, so this finds the first run of six digits
        // anywhere; from "code 1234567" it takes "123456".
        val otpPattern = Pattern.compile("(|^)\\d{6}")
        val matcher = otpPattern.matcher(message)
        if (matcher.find()) {
            binding.otp.setText(matcher.group(0))
        }
    }

    private fun registerBroadcastReceiver() {
        // The listener turns a retrieved-SMS broadcast into the consent activity. Its result
        // returns through onActivityResult as REQ_USER_CONSENT.
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver!!.smsBroadcastReceiverListener =
            object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
                override fun onSuccess(intent: Intent?) {
                    startActivityForResult(intent, REQ_USER_CONSENT)
                }

                override fun onFailure() {}
            }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION means only broadcasters that hold that permission
        // can reach this receiver.
        registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onStart() {
        super.onStart()
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(smsBroadcastReceiver)
    }


    /** validation check & verifying*/
    fun validationCheck() {
        val otp = binding.otp.text
        // Any non-empty text passes, including spaces or fewer than six digits; the server decides
        // validity.
        if (otp != null && !otp.isEmpty()) {
            verify()
        }else{
            Common.SnackBarText(findViewById<View>(android.R.id.content),"OTP Mandatory !", "", "ED0000")
        }
    }

    fun verify() {
        Common.pDialog.show()
        val jsonObject: JsonObject = JsonObject()
        // The code is sent as "otp" and the number as "mbl_ver".
        jsonObject.addProperty("otp", binding.otp.text.toString())
        jsonObject.addProperty("mbl_ver", userNumber)

        retService.otpInfo(jsonObject).enqueue(object : Callback<JsonObject> {
            @SuppressLint("LongLogTag")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try{
                    // A null body turns into the string "null", which JSONObject rejects, so the
                    // catch block shows the server error.
                    val jObject = JSONObject(response.body().toString())
                    // "data" is read before the status check, so if it is missing the request
                    // fails through the catch on both branches.
                    val dataObject = jObject.getJSONObject("data")
                    Log.e("DataObject",dataObject.toString())

                    // Success is signalled by the string "200" under the key "0", not by the HTTP
                    // status.
                    if (jObject.getString("0") == "200"){
                        Common.pDialog.dismiss()
                        Common.SnackBarText(findViewById<View>(android.R.id.content),"Please Set New Password !", "", resources.getString(R.string.snack_success))
                        val intent = Intent(applicationContext, UpdatePassword::class.java)
                        intent.putExtra("number", userNumber)
                        // The user ID comes from the response rather than the userID extra this
                        // screen received.
                        intent.putExtra("userID", dataObject.getString("user_id"))
                        intent.putExtra("otp", binding.otp.text.toString())
                        startActivity(intent)
                        // Finishing means back navigation from UpdatePassword skips this screen.
                        finish()
                    }else{
                        Common.pDialog.dismiss()
                        val error = dataObject.getJSONObject("errors")
                        // optString gives an empty message if "custom_msg" is absent.
                        Common.SnackBarText(findViewById<View>(android.R.id.content),error.optString("custom_msg"), "", "ED0000")
                    }
                }catch (e: Exception){
                    Common.pDialog.dismiss()
                    e.printStackTrace()
                    Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            @SuppressLint("LongLogTag")
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Called for transport failures such as no connection, where no response was
                // parsed.
                Common.pDialog.dismiss()
                Log.e("Error",t.message.toString())
                Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Asks the forgotPassword endpoint to send a new code for the same number.
     */
    fun ResendOtp() {
        Common.pDialog.show()
        val jsonObject: JsonObject = JsonObject()
        jsonObject.addProperty("contact_no", userNumber)

        retService.forgotPassword(jsonObject).enqueue(object : Callback<JsonObject> {
            @SuppressLint("LongLogTag")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try{
                    val jObject = JSONObject(response.body().toString())
                    val dataObject = jObject.getJSONObject("data")
                    Log.e("DataObject",dataObject.toString())

                    if (jObject.getString("0") == "200"){
                        Common.pDialog.dismiss()
                        // Relaunching this activity with fresh extras, together with finish(),
                        // makes the new instance restart the five-minute timer and show verify
                        // again.
                        val intent = Intent(applicationContext, VerifyForgotPassword::class.java)
                        // The number shown on the new screen is the one the server returns as
                        // "mobile_no".
                        intent.putExtra("number", dataObject.getString("mobile_no"))
                        intent.putExtra("userID", dataObject.getString("user_id"))
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        finish()
                    }else{
                        Common.pDialog.dismiss()
                        // As in verify, an error response without "errors" throws and falls
                        // through to the catch.
                        Common.SnackBarText(findViewById<View>(android.R.id.content),dataObject.getJSONObject("errors").optString("custom_msg"), "", "ED0000")
                    }
                }catch (e: Exception){
                    Common.pDialog.dismiss()
                    e.printStackTrace()
                    Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            @SuppressLint("LongLogTag")
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // The dialog is dismissed on every path so it cannot stay on screen after a failed
                // resend.
                Common.pDialog.dismiss()
                Log.e("Error",t.message.toString())
                Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })
    }



}
