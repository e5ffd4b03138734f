/*
 * Shared helpers for the app's screens: themed snackbars, activity launching, a connectivity
 * check, a progress dialog, a yes/no dialog and saving login and device data to SharedPreferences.
 * Everything sits in one companion object, so the dialogs, buttons and preferences fields are
 * single process-wide slots that each call overwrites. loading() calls isInternetAvailable()
 * before configuring pDialog. CustomeDialog() must run before customeYesBtn, customeNoBtn or
 * customDialog are read.
 */
package com.obrizo.quizbuzz.Common

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.obrizo.quizbuzz.R
import com.github.ybq.android.spinkit.style.FadingCircle
import com.google.android.material.snackbar.Snackbar

class Common {

    companion object{
        private val sharedPrefFile = "UserInfo"//userinfo after login
        private val sharedPrefFileDevice = "DeviceTrack"//device track and user mobile number
        /**
         * These lateinit fields are assigned only inside CustomeDialog() and loading(); reading
         * one before then throws UninitializedPropertyAccessException.
         */
        lateinit var customDialog: Dialog
        lateinit var pDialog:Dialog
        lateinit var customeYesBtn: Button
        lateinit var customeNoBtn: Button
        lateinit var sharedPreferences: SharedPreferences
        /**
         * Read by SnackBarText() as the action listener, so set it before that call; when it is
         * null, Snackbar hides the action button.
         */
        var mOnClickListener: View.OnClickListener? = null

        fun SnackBarText(view: View, text: String, actionText: String, mycolor: String) {
            val mSnackBar = Snackbar.make(view, text, Snackbar.LENGTH_LONG).setAction(actionText, mOnClickListener)
            mSnackBar.setActionTextColor(Color.WHITE)
            val snackBarView = mSnackBar.view
            // mycolor is hex digits without the leading '#', e.g. "FF5722" becomes "#FF5722";
            // anything Color.parseColor cannot read throws IllegalArgumentException.
            snackBarView.setBackgroundColor(Color.parseColor("#$mycolor"))
            val textView = snackBarView.findViewById(R.id.snackbar_text) as TextView
            textView.setTextColor(Color.WHITE)
            Log.e("actionText", actionText)
            mSnackBar.show()
        }


        //to call next activity
        fun startActivity(context: Context, clazz: Class<*>) {
            context.startActivity(Intent(context, clazz))
        }




        //check network
        fun isInternetAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // API 23 and later inspect the active network's transports; older versions fall back
            // to the NetworkInfo type. Both return true only for Wi-Fi, cellular or Ethernet, so a
            // Bluetooth-only link gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm.activeNetwork ?: return false
                val capabilities = cm.getNetworkCapabilities(network) ?: return false
                return when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else {
                val networkInfo = cm.activeNetworkInfo ?: return false
                return when (networkInfo.type) {
                    ConnectivityManager.TYPE_ETHERNET -> true
                    ConnectivityManager.TYPE_MOBILE-> true
                    ConnectivityManager.TYPE_WIFI-> true
                    else -> false
                }
            }
        }
        // progress dialog, only set up when the network is available
        fun loading(context: Context){
            // The isInitialized guard covers the first call; later calls dismiss a still-showing
            // dialog before the field is replaced.
            if (::pDialog.isInitialized) {
                if (pDialog.isShowing) {
                    pDialog.dismiss()

                }
            }
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val progressView = layoutInflater.inflate(R.layout.layout_progress, null)

            val progressBar: ProgressBar = progressView.findViewById(R.id.spin_kit)
            progressBar.indeterminateDrawable = FadingCircle()
            // pDialog is replaced before the connectivity check, so the offline branch leaves it
            // holding a fresh, unconfigured dialog and only shows a toast.
            pDialog = Dialog(context)

            if (!isInternetAvailable(context)) {
                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_LONG).show()
                return
            } else {
                pDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                pDialog.setContentView(progressView)
                val window: Window = pDialog.window!!
                // WRAP_CONTENT with centre gravity sizes the window to the spinner layout, and the
                // transparent background leaves only the spinner visible.
                window.setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                window.setGravity(Gravity.CENTER)
            }
            Log.e("pdailog",pDialog.isShowing.toString()+" "+context.applicationContext)
        }

       // store login info in shared preferences
       fun sharedpreferences(context: Context,mobile_no:String,password:String,user_id:String,name:String,email:String,profile_pic:String,token:String) {
            // Reassigns the shared sharedPreferences field to the "UserInfo" file; after
            // deviceTrack() runs, the same field points at "DeviceTrack" instead.
            sharedPreferences = context.getSharedPreferences(sharedPrefFile, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("mobile_no",mobile_no)
            editor.putString("password",password)
           editor.putString("user_id",user_id)
           editor.putString("name",name)
           editor.putString("email",email)
           editor.putString("profile_pic",profile_pic)
           editor.putString("token",token)
           // isLoggedIn is set to true on every save.
           editor.putBoolean("isLoggedIn",true)
           editor.apply()
           editor.commit()
            Log.e("Save", "success")
        }
        //store user mobile no and device track
        fun deviceTrack(context: Context,previousSession:String,userNumber:String){
            // Same pattern as sharedpreferences(), with different keys and file; it overwrites the
            // shared sharedPreferences field.
            sharedPreferences = context.getSharedPreferences(sharedPrefFileDevice, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("previousSession",previousSession)
            editor.putString("number",userNumber)
            editor.apply()
            editor.commit()
            Log.e("Save", "success")
        }

        fun CustomeDialog(context: Context, optionOne:String,optionTwo:String,bodyMessage:String)
        {
            // Each call builds a new dialog and rebinds both buttons. Callers then attach their
            // own listeners to customeYesBtn and customeNoBtn and show the dialog. With
            // setCancelable(false), back presses and outside taps do not close it, so a button
            // handler must dismiss it.
            customDialog = Dialog(context)
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            customDialog.setContentView(R.layout.dialog)
            customDialog.setCancelable(false)
            customeYesBtn=customDialog.findViewById(R.id.yesLogout)
            customeNoBtn=customDialog.findViewById(R.id.noLogout)
            val  messageText:TextView=customDialog.findViewById(R.id.logoutMessage)
            messageText.text=bodyMessage
            customeYesBtn.text=optionOne
            customeNoBtn.text=optionTwo

        }

    }
}
