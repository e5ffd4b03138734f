package com.obrizo.quizbuzz.Payment

import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import com.obrizo.quizbuzz.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The bKash payment page for a one-time package, opened from the payment_url it is given
 * (a one-time special offer gives none: its page is asked from the server). */
open class Payment : AppCompatActivity() {
    open val urlExtra = "payment_url"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra(urlExtra)?.let { webView.loadUrl(it); return }
        // The offer's extras: "offerId" carries its package's id, "packageId" the offer's own id.
        Rettrofit.getInstance().create(Services::class.java).specialOneTimePackage(getSharedPreferences("UserInfo", MODE_PRIVATE).getString("user_id", "").toString(),
            intent.getStringExtra("offerId").toString(), intent.getStringExtra("packageId").toString())
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    response.body()?.get("bkashURL")?.asString?.let { webView.loadUrl(it) }
                        ?: Toast.makeText(applicationContext, R.string.server_error, Toast.LENGTH_LONG).show()
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.e("Error", t.message.toString())
                    Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_LONG).show()
                }
            })
    }
}
