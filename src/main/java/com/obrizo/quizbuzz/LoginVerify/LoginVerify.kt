/*
 * Drives the OTP step of login: it shows which number the code went to, asks the server to send an
 * OTP, and then checks the code the user enters or that is read from an SMS. The number and
 * password come from the launching Intent and are kept in fields for later requests. Each request
 * is an async Retrofit call whose reply has a status under key "0" and a payload under "data". A
 * correct OTP leads to verify(), which calls login(), which stores the profile through Common and
 * opens MainActivity. A five-minute CountDownTimer hides the verify button when it ends and shows
 * the resend button instead.
 */
package com.obrizo.quizbuzz.LoginVerify

import android.app.Activity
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
import com.obrizo.quizbuzz.MainActivity
import com.obrizo.quizbuzz.SMSReceiver.SmsBroadcastReceiver
import com.obrizo.quizbuzz.databinding.ActivityLoginVerifyBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.regex.Pattern

class LoginVerify : AppCompatActivity() {
    lateinit var binding: ActivityLoginVerifyBinding
    var userNumber: String? = null
    var password: String? = null
    /**
     * Starts empty and is filled later by the FCM token callback in onCreate; login() sends
     * whatever value it holds at that moment, so it is still "" if the token has not arrived or
     * the task failed.
     */
    var device_id: String = ""
    var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * One Services instance, built when the activity is created, is shared by sendOtp, verify,
     * ResendOtp and login.
     */
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launching Intent must carry a "number" extra, because the span below uses
        // userNumber!! and throws if it is null.
        userNumber = intent.getStringExtra("number")
        password = intent.getStringExtra("password")
        val spannable: Spannable =
            SpannableString("$userNumber নাম্বার এ পাঠানো ৬ সংখ্যার কোড টি লিখুন")
        // The span runs from 0 to the length of the number, so only the number prefix of the
        // message is coloured.
        val foregroundColorSpan =
            ForegroundColorSpan(Color.parseColor("#FF7852"))
        // Highlight the phone number at the start of the text
        spannable.setSpan(
            foregroundColorSpan,
            0,
            userNumber!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.userNumber.setText(spannable)

        binding.verifyComplete.setOnClickListener {
            validationCheck()
        }
        binding.resendBtn.setOnClickListener{ResendOtp()}
        // The FCM token request runs at the same time as the OTP flow; its result is only read
        // when login() builds its request.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task: Task<String> ->
                if (task.isSuccessful) {
                    // Get new FCM registration token
                    val deviceToken = task.result!!
                    Log.e("firebaseToken", deviceToken)
                    device_id = deviceToken
                }
            }
        // 300000 ms with a 1000 ms tick gives a five-minute countdown that updates the label once
        // a second.
        val timer = object: CountDownTimer(300000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val timerFormat: NumberFormat = DecimalFormat("00")
                // For example, millisUntilFinished = 125000 gives minutes 125000/60000%60 = 2 and
                // seconds 125000/1000%60 = 5, shown as "02:05" through the "00" format.
                val minutes: Long = millisUntilFinished / 60000 % 60
                val seconds: Long = millisUntilFinished / 1000 % 60
                binding.timerText.setText(
                    timerFormat.format(minutes) + ":" + timerFormat.format(
                        seconds
                    )
                )
            }

            // When the time runs out, the OTP can no longer be submitted from this screen; only a
            // resend stays possible.
            override fun onFinish() {
                binding.timerText.visibility = View.GONE
                binding.verifyComplete.visibility=View.GONE
                binding.resendBtn.visibility=View.VISIBLE
            }
        }
        timer.start()
        binding.backImg.setOnClickListener { finish() }
        // The OTP request is sent once in every new instance, and that includes the instance that
        // ResendOtp starts.
        sendOtp()
        // The consent listener must be started so that the receiver registered in onStart can get
        // the SMS_RETRIEVED broadcast.
        startSmartUserConsent()

    }
    //Smart Code for OTp

    private val REQ_USER_CONSENT = 200

    /*
      Retrieves Sms Automatically
    */
    private fun startSmartUserConsent() {
        val client = SmsRetriever.getClient(this /* context */)
        client.startSmsUserConsent(null /* Retrieve sms from any sender */)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQ_USER_CONSENT (200) links this result to the consent screen that the receiver's
        // onSuccess launches; other request codes are passed over.
        if (requestCode == REQ_USER_CONSENT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //This is the complete message
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                //Extract the OTP from the message here
                getOtpFromMessage(message)
            }
        }
    }

    /* extract the otp from the message*/
    private fun getOtpFromMessage(message: String?) {
        // This will match any 6 digit number in the message
        val pattern = Pattern.compile("(|^)\\d{6}")
        // The pattern has an empty alternative, so it matches the first six digits in a row
        // anywhere in the text. In "Code 123456 expires", group(0) is "123456". If the message is
        // null, pattern.matcher throws, because it needs a CharSequence.
        val matcher = pattern.matcher(message)
        // If there is no six-digit run, the OTP field is left as it was.
        if (matcher.find()) {
            binding.otp.setText(matcher.group(0))
        }
    }

    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        // A successful broadcast hands over the system consent Intent, which is launched for a
        // result; onActivityResult then reads the SMS text from it.
        smsBroadcastReceiver!!.smsBroadcastReceiverListener = object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent) {
                startActivityForResult(intent, REQ_USER_CONSENT)
            }

            override fun onFailure() {}
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION limits the broadcasts this receiver accepts to
        // senders that hold that permission.
        registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    /**
     * Registering in onStart and unregistering in onStop keeps the receiver active only while the
     * activity is visible, and each start creates a new receiver.
     */
    override fun onStart() {
        super.onStart()
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(smsBroadcastReceiver)
    }

    /* verify otp */
    fun validationCheck() {
        // A null or empty OTP field stops here with a snackbar, and no network call is made.
        if (binding.otp.text == null || binding.otp.text?.isEmpty()!!) {
            val rootView =
                findViewById<View>(android.R.id.content)
            Common.SnackBarText(rootView, "OTP Mandatory !", "", "ED0000")
        } else {
            verify()
        }
    }

    /* send Otp into login Module */
    fun sendOtp() {
        // The OTP is requested through the forgotPassword endpoint with only the contact number;
        // this call shows no progress dialog.
        val myRootObject = JsonObject()
        myRootObject.addProperty("contact_no", userNumber)
        val call: Call<JsonObject> = retService.forgotPassword(myRootObject)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val jsonObject: JSONObject?
                try {
                    // A null body (for example a non-2xx reply) becomes the string "null";
                    // JSONObject cannot parse it and throws, so the catch shows the server-error
                    // toast.
                    jsonObject = JSONObject(java.lang.String.valueOf(response.body()))
                    val jsonObjectdata = jsonObject.getJSONObject("data")
                    Log.e("DataObject", jsonObjectdata.toString())
                    // A 200 status needs no UI here; any other status reads the "errors" object,
                    // and if it is missing, that also ends in the catch.
                    if (jsonObject.getString("0") != "200") {
                        val json = jsonObjectdata.getJSONObject("errors")
                        val rootView =
                            this@LoginVerify.findViewById<View>(android.R.id.content)
                        var contactNoError = json.optString("contact_no")
                        // Square brackets are removed from the string form of the error value
                        // before it is shown.
                        contactNoError = contactNoError.replace("\\[".toRegex(), "")
                        contactNoError = contactNoError.replace("]".toRegex(), "")
                        Common.SnackBarText(rootView, contactNoError, "", "ED0000")
                        // Both the contact_no error and the custom_msg error are posted as
                        // snackbars on the same content view, one after the other.
                        val rootView2 = this@LoginVerify.findViewById<View>(android.R.id.content)
                        var customMsg = json.optString("custom_msg")
                        customMsg = customMsg.replace("\\[".toRegex(), "")
                        customMsg = customMsg.replace("]".toRegex(), "")
                        Common.SnackBarText(rootView2, customMsg, "", "ED0000")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e("Error", t.message.toString())
                Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()
            }


        })
    }

    /* login Otp verify */
    fun verify() {
        // The shared Common.pDialog shown here is dismissed on each exit path of the callback:
        // success, error status, exception and network failure.
        Common.loading(this)
        Common.pDialog.show()
        val myRootObject = JsonObject()
        // The server checks the entered code against the number under "mbl_ver".
        myRootObject.addProperty("otp", (binding.otp.text.toString()))
        myRootObject.addProperty("mbl_ver", userNumber)
        val call: Call<JsonObject> = retService.otpInfo(myRootObject)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val jsonObject: JSONObject?
                try {
                    jsonObject = JSONObject(java.lang.String.valueOf(response.body()))
                    val jsonObjectdata = jsonObject.getJSONObject("data")
                    Log.e("DataObject", jsonObjectdata.toString())
                    // On status 200 the dialog is dismissed before login() shows its own; any
                    // other status shows the server's custom_msg.
                    if (jsonObject.getString("0") == "200") {
                        Common.pDialog.dismiss()
                        login()
                    } else {
                        Common.pDialog.dismiss()
                        val json = jsonObjectdata.getJSONObject("errors")
                        val rootView =
                            this@LoginVerify.findViewById<View>(android.R.id.content)
                        val customMsg = json.optString("custom_msg")
                        Common.SnackBarText(rootView, customMsg, "", "ED0000")
                    }
                } catch (e: Exception) {
                    Common.pDialog.dismiss()
                    e.printStackTrace()
                    Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error", t.message.toString())
                Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()
            }


        })
    }

    /* Resend otp */
    fun ResendOtp() {
        // A resend uses the same forgotPassword endpoint as sendOtp, but it shows the progress
        // dialog.
        Common.loading(this)
        Common.pDialog.show()
        val myRootObject = JsonObject()
        myRootObject.addProperty("contact_no", userNumber)
        val call: Call<JsonObject> = retService.forgotPassword(myRootObject)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val jsonObject: JSONObject?
                try {
                    jsonObject = JSONObject(java.lang.String.valueOf(response.body()))
                    val jsonObjectdata = jsonObject.getJSONObject("data")
                    Log.e("DataObject", jsonObjectdata.toString())
                    if (jsonObject.getString("0") == "200") {
                        // Hide the dialog box
                        Common.pDialog.dismiss()
                        // On success a new LoginVerify is started with the server's mobile_no and
                        // user_id and the kept password. Its onCreate sends the OTP again and
                        // restarts the timer. CLEAR_TOP and finish() make sure that this instance
                        // does not stay on the back stack.
                        val intent = Intent(applicationContext, LoginVerify::class.java)
                        intent.putExtra("number",jsonObjectdata.getString("mobile_no"))
                        intent.putExtra("userID",jsonObjectdata.getString("user_id"))
                        intent.putExtra("password",password)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        finish()
                    } else {
                        Common.pDialog.dismiss()
                        // getJSONObject("errors") throws if the key is missing, and the catch then
                        // shows the server-error toast.
                        Common.SnackBarText(findViewById(android.R.id.content), jsonObjectdata.getJSONObject("errors").optString("custom_msg"), "", "ED0000")
                    }
                } catch (e: Exception) {
                    Common.pDialog.dismiss()
                    e.printStackTrace()
                    Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error", t.message.toString())
                Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()
            }


        })
    }

    //Login
    fun login() {
        // The number and password come from the Intent extras, and device_key is the FCM token if
        // it has arrived by now.
        Common.loading(this)
        Common.pDialog.show()
        val myRootObject = JsonObject()
        myRootObject.addProperty("contact_no", userNumber)
        myRootObject.addProperty("password",password)
        myRootObject.addProperty("device_key", device_id)

        val call: Call<JsonObject> = retService.login(myRootObject)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val jsonObject: JSONObject?
                try {
                    jsonObject = JSONObject(java.lang.String.valueOf(response.body()))
                    val jsonObjectdata = jsonObject.getJSONObject("data")
                    // Any getString on "data" below throws if its key is missing, and control then
                    // goes to the catch, which dismisses the dialog and shows the server-error
                    // toast.
                    if (jsonObject.getString("0") == "200") {
                        val intent = Intent(applicationContext, MainActivity::class.java)
                        // MainActivity is started with CLEAR_TOP and an EXIT flag; this activity
                        // finishes itself only after the profile is stored.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("EXIT", true)
                        startActivity(intent)
                        // Hide the dialog box
                        Common.pDialog.dismiss()
                        Toast.makeText(applicationContext, "Login Successfully", Toast.LENGTH_SHORT)
                            .show()
                        // The profile values come from the server reply, but the password comes
                        // from this activity's own field; password.toString() turns a null field
                        // into the text "null".
                        Common.sharedpreferences(
                            applicationContext, jsonObjectdata.getString(
                                "mobile_no"
                            ), password.toString(), jsonObjectdata.getString(
                                "user_id"
                            ), jsonObjectdata.getString(
                                "name"
                            ), jsonObjectdata.getString(
                                "email"
                            ), (jsonObjectdata.getString("profile_pic")), (jsonObjectdata.getString("token"))
                        )
                        // Device tracking is recorded as "yes" for the number the server returned.
                        Common.deviceTrack(applicationContext, "yes", jsonObjectdata.getString("mobile_no"))
                       finish()
                    } else {
                        val json = jsonObjectdata.getJSONObject("errors")
                        Common.pDialog.dismiss()
                        val rootView =
                            this@LoginVerify.findViewById<View>(android.R.id.content)
                        val customMsg = json.optString("custom_msg")
                        Common.SnackBarText(rootView, customMsg, "", "ED0000")
                    }
                } catch (e: Exception) {
                    Common.pDialog.dismiss()
                    e.printStackTrace()
                    Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            // Network failures dismiss the dialog and always show the same connection message,
            // whatever the Throwable is.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("JsonData", t.message.toString())
                Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })
    }

}
