/*
 * On every broadcast it asks Common.isInternetAvailable using the constructor's context. It
 * ignores the intent and onReceive's context, and calls listeners in the order they were added.
 */
package com.obrizo.quizbuzz.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obrizo.quizbuzz.Common.Common

/** Tells its listeners whether the network is up each time connectivity changes. */
class NetworkChangeReceiver(private val context: Context) : BroadcastReceiver() {
    private val listeners = ArrayList<NetworkStateReceiverListener>()

    /**
     * Nothing removes listeners, and one added twice is called twice.
     */
    fun addListener(listener: NetworkStateReceiverListener) {
        listeners.add(listener)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val available = Common.isInternetAvailable(this.context)
        listeners.forEach { if (available) it.onNetworkAvailable() else it.onNetworkUnavailable() }
    }

    interface NetworkStateReceiverListener {
        fun onNetworkAvailable()
        fun onNetworkUnavailable()
    }
}
