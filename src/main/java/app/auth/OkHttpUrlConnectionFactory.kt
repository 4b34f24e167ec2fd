/*
 * Lets AppAuth open its HTTP connections through the given OkHttp client, with one new
 * OkHttpUrlConnection per URI.
 */
package app.auth

import android.net.Uri
import java.net.HttpURLConnection

class OkHttpUrlConnectionFactory(
    private val okHttpClient: okhttp3.OkHttpClient,
) : net.openid.appauth.connectivity.ConnectionBuilder {
    override fun openConnection(uri: Uri) : HttpURLConnection =
        OkHttpUrlConnection(okHttpClient, uri)
}
