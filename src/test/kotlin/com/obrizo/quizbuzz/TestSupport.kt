package com.obrizo.quizbuzz

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.PicassoProvider
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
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
        waitUntil("snackbar") { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); text() != null }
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

    /**
     * Runs [block] while every call the app makes fails: with [status] 0 as a network failure
     * whose throwable has no message, else as an answer with that HTTP status and a body that is
     * not the app's JSON; [only] a path ending so fails, the rest reach the server. The app's
     * screens take their service from Rettrofit.instance when made.
     */
    fun failing(status: Int = 0, only: String = "", block: () -> Unit) {
        val real = com.example.myallexample.Network.Rettrofit.instance
        com.example.myallexample.Network.Rettrofit.instance = real.newBuilder().client((real.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
            if (!chain.request().url.encodedPath.endsWith(only)) return@addInterceptor chain.proceed(chain.request())
            if (status == 0) throw java.io.IOException()
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("Error")
                .body("Server Error".toResponseBody()).build()
        }.build()).build()
        try { block() } finally { com.example.myallexample.Network.Rettrofit.instance = real }
    }

    /** The toast a screen shows when the server's answer can't be read. */
    val serverError: String get() = ApplicationProvider.getApplicationContext<Context>().getString(R.string.server_error)

    /** What a screen says when its call fails with [status] as [failing] makes it. */
    fun said(status: Int) = if (status == 0) "No Internet Connection" else serverError

    /** Leaves one second on a quiz's or sheet's clock. */
    fun oneSecondLeft(quiz: androidx.fragment.app.Fragment) {
        quiz.javaClass.getDeclaredField("totalTimeinMins").apply { isAccessible = true }.setInt(quiz, 0)
        quiz.javaClass.getDeclaredField("seconds").apply { isAccessible = true }.setInt(quiz, 1)
    }

    fun logIn(userId: String = "1", name: String = "Demo User", token: String = "") {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("UserInfo", 0).edit()
            .putString("user_id", userId).putString("name", name).putString("token", token)
            .putBoolean("isLoggedIn", true).commit()
    }
}
