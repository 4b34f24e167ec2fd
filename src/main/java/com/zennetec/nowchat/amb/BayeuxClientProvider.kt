package com.zennetec.nowchat.amb

import android.net.ConnectivityManager

import com.zennetec.nowchat.di.OkHttpClientProvider
import com.squareup.moshi.Moshi

import javax.net.SocketFactory

import javax.inject.Provider as a_2

import okhttp3.HttpUrl as v_2

internal class BayeuxClientProvider(
    val moshi: Moshi,
    private val baseUrl: a_2<String>,
    val okHttpClientProvider: OkHttpClientProvider,
    val connectivityManager: ConnectivityManager,
    val socketFactory: SocketFactory?): a_2<OkHttpBayeuxClient> {

    override fun get(): OkHttpBayeuxClient? {
        // Returns null when the base URL plus "/amb" is not accepted by v_2.k.f, so callers must
        // handle a missing client.
        return v_2.k.f(baseUrl.get() + "/amb")?.let {
            OkHttpBayeuxClient(it, okHttpClientProvider.getBuilder(), moshi, connectivityManager, socketFactory)
        }
    }
}
