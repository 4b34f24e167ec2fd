/*
 * Forwards connectivity changes to registered callbacks through one broadcast receiver, which is
 * registered with the first callback and unregistered with the last. Each broadcast is compared
 * with lastIsConnected, so callbacks fire only when the state flips.
 */
package com.zennetec.nowchat.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.zennetec.nowchat.NowChatLog

class NetworkChangeNotifier(private val appContext: Context) {

    var callbacks: MutableSet<(Boolean) -> Unit> = mutableSetOf()
    /**
     * Set at construction, so the first broadcast is compared against the state from then.
     */
    var lastIsConnected = isConnected()

    private val networkChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isConnected = isConnected()
            NowChatLog.d("NetworkChangeNotifier: Network change broadcast received! Connected: $isConnected")

            // Return early if the connectivity didn't change
            if (isConnected == lastIsConnected) return
            lastIsConnected = isConnected

            callbacks.forEach { it.invoke(isConnected) }
        }
    }

    fun isConnected(): Boolean =
        (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected ?: false

    fun register(callback: (Boolean) -> Unit) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

        // Checked before adding, so the receiver is registered once, when the first callback
        // arrives.
        if (callbacks.size == 0) {
            appContext.registerReceiver(networkChangeReceiver, intentFilter)
        }

        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun unregister(callback: (Boolean) -> Unit) {
        // Removal needs the same lambda instance passed to register; the receiver is dropped only
        // when the last callback goes.
        if (callbacks.remove(callback) && callbacks.size == 0) {
            appContext.unregisterReceiver(networkChangeReceiver)
        }
    }
}
