/*
 * Shows a notification's title and message from the launching intent, reports it to the server,
 * then stores the unseen count that the reply carries. onCreate fills the views, reads user_id
 * from the private UserInfo preferences and enqueues notificationDetails with that id and the
 * notification id. A reply holding unseenNotification is saved in the default shared preferences
 * and written to MainActivity.cart_badge; a failure is only logged.
 */
package com.obrizo.quizbuzz.Dashboard

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.obrizo.quizbuzz.MainActivity
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentNotificationDetailsBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationDetailsData : AppCompatActivity() {
    lateinit var binding:FragmentNotificationDetailsBinding
    lateinit var layoutManager : LinearLayoutManager
    lateinit var  sharedPreference : SharedPreferences
    var notificationId:String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_notification_details)
        val notify_title: String? = intent.getStringExtra("title")
        val notify_message: String? = intent.getStringExtra("msg")

        binding.title.setText(notify_title)
        binding.message.setText(notify_message)
        // A missing id extra yields null, which toString() turns into the text "null", and that
        // text is sent to the server.
        notificationId = intent.getStringExtra("id").toString()
        sharedPreference = getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
        // An empty string when no user id has been stored.
        val user_id = sharedPreference.getString("user_id", "")

        val services: Services = Rettrofit.getInstance().create(Services::class.java)
        Log.e("UserID",user_id.toString())
        Log.e("MessageID",notificationId.toString())
        services.notificationDetails(user_id.toString(),notificationId.toString()).enqueue(object :
            Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

                val body:JsonObject? = response.body()
                // An error status (no body) or a reply without the count leaves the count as it was.
                if (body == null || !body.has("unseenNotification")) return
                val json = JSONObject(body.toString())
                val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                val editor: SharedPreferences.Editor = preferences.edit()
                // getString turns a numeric count into text, so 3 becomes "3".
                editor.putString("notify", json.getString("unseenNotification"))
                editor.apply()
                // apply() updates the in-memory preferences at once, so this read already sees the
                // value just put, before the disk write finishes.
                val notify: String? = preferences.getString("notify", "")

                // Runs on the main thread, where Retrofit delivers its Android callbacks, so the
                // badge view can be set directly.
                MainActivity.cart_badge.setText(notify)

            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e("FollowUpError", "onFailure: " + t.localizedMessage)
            }
        })
    }
}
