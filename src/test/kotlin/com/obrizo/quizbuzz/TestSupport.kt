package com.obrizo.quizbuzz

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** Starts the stub server once and runs the main looper until the app's callbacks have arrived. */
object TestSupport {
    fun startServer() {
        // Robolectric creates no manifest providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        StubServer.start(java.net.URI(com.example.myallexample.Network.Rettrofit.baseUrl).port)
    }

    /** The snackbar's text once it shows, letting time pass: a snackbar shows only once the one before it has gone. */
    fun snackbar(activity: Activity): String {
        val text = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        waitUntil("snackbar") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); text() != null }
        return text().text.toString()
    }

    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    fun logIn(userId: String = "1", name: String = "Demo User", token: String = "") {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("UserInfo", 0).edit()
            .putString("user_id", userId).putString("name", name).putString("token", token)
            .putBoolean("isLoggedIn", true).commit()
    }
}
