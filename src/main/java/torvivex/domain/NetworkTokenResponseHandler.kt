/*
 * Treats a 403 response whose pa_denial_code header equals "403.pa" as a network-token denial. It
 * reacts by deleting the client identifier, clearing the WebView timeout repository and then
 * notifying delegates. handle returns true only for that denial, and the WebView handler calls
 * handleNetworkTokenError directly. Both repositories are Lazy, so they are obtained only when an
 * error is handled.
 */
package torvivex.domain

import app.auth2.ClientIdentifierRepository
import app.ids.Delegates
import java.net.HttpURLConnection
import okhttp3.Response
import dagger.Lazy
import lanlera.WebViewTimeoutRepository

class NetworkTokenResponseHandler internal constructor(
    private val clientIdentifierRepository: Lazy<ClientIdentifierRepository>,
    private val webViewTimeoutRepository: Lazy<WebViewTimeoutRepository>,
    private val delegates: Delegates,
) {

    private suspend fun clearCachedNetworkToken() {
        clientIdentifierRepository.get().delete()
        webViewTimeoutRepository.get().clear()
    }

    suspend fun handleNetworkTokenError() {
        clearCachedNetworkToken()
        delegates.onNetworkTokenError()
    }

    suspend fun handle(response: Response): Boolean =
        if(response.isPaDenial()) {
            handleNetworkTokenError()
            true
        } else {
            false
        }

    companion object {

        fun Response.isPaDenial(): Boolean =
            code == HttpURLConnection.HTTP_FORBIDDEN &&
                header("pa_denial_code") == "403.pa"

    }
}
