/*
 * OkHttp interceptor that lets requests through unchanged and only reinterprets I/O failures
 * according to current internet availability.
 */
package com.zennetec.sdk.rest

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import app.upload2.NetworkMonitor

class ConnectivityInterceptor(private val connectivityHelper: NetworkMonitor) : Interceptor {

    private val isOffline: Boolean
        get() = !connectivityHelper.hasInternet()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            timber.log.Timber.Forest.i("got exception: %s", e.message)
            // Connectivity is checked after the failure, so an error while online is rethrown
            // as-is and only offline failures become NoNetworkConnectivityException.
            if (isOffline) {
                throw ConnectivityError.NoNetworkConnectivityException(e.message)
            } else {
                throw e
            }
        }
    }

}
