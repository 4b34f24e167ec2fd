package com.zennetec.nowchat.amb

import android.net.ConnectivityManager

import com.zennetec.nowchat.di.OkHttpClientProvider
import com.squareup.moshi.Moshi

import javax.net.SocketFactory

import javax.inject.Provider

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class BayeuxClientProvider(
    val moshi: Moshi,
    private val baseUrl: Provider<String>,
    val okHttpClientProvider: OkHttpClientProvider,
    val connectivityManager: ConnectivityManager,
    val socketFactory: SocketFactory?): Provider<OkHttpBayeuxClient> {

    override fun get(): OkHttpBayeuxClient? {
        // Returns null when the base URL plus "/amb" is not a valid HTTP URL, so callers must
        // handle a missing client.
        return (baseUrl.get() + "/amb").toHttpUrlOrNull()?.let {
            OkHttpBayeuxClient(it, okHttpClientProvider.getBuilder(), moshi, connectivityManager, socketFactory)
        }
    }
}
