package com.zennetec.mobilesky.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject

/**
 * Answers whether the device has a network that can reach the internet, as the system's
 * ConnectivityManager reports it. A null context or a missing service counts as no network.
 */
open class NetworkHelper @Inject constructor() {

    open fun isNetworkAvailable(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    open fun isOnline(context: Context?): Boolean = isNetworkAvailable(context)

    open fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)
}
