package com.obrizo.quizbuzz.Payment

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** The bKash payment page for a one-time package, opened from the payment_url it is given
 * (a one-time special offer gives none: the page stays empty). */
class Payment : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("payment_url") ?: return)
    }
}
