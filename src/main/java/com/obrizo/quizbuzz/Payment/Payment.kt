package com.obrizo.quizbuzz.Payment

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** The bKash payment page for a one-time package, opened from the payment_url it is given
 * (a one-time special offer gives none: the page stays empty). */
open class Payment : AppCompatActivity() {
    open val urlExtra = "payment_url"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(urlExtra) ?: return)
    }
}
