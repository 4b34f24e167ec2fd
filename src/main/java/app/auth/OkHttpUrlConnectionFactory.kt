package app.auth

import android.net.Uri
import java.net.HttpURLConnection

/**
 * Each call opens a new connection backed by the shared client.
 */
class OkHttpUrlConnectionFactory(
    private val okHttpClient: r10.a_2,
) : o10.a_2 {
    override fun a(uri: Uri) : HttpURLConnection =
        OkHttpUrlConnection(okHttpClient, uri)
}
