/*
 * Carries the network token into WebView traffic. For each intercepted request whose host equals
 * the instance URL's host, it fetches the cached token and sets it as a Secure, HttpOnly cookie
 * scoped to that host. For a 403 error response with pa_denial_code "403.pa", it runs the shared
 * token-error handling. Token lookup and error handling both block the calling thread through
 * runBlocking. A failed token fetch is logged and leaves the cookie unset.
 */
package torvivex.domain

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import javax.inject.Provider
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import logging.AppLogger

class WebViewClientNetworkTokenHandler internal constructor(
    private val webkitCookieManager: CookieManager,
    val deviceRegistrationManager: DeviceRegistrationManager,
    val networkResponseHandler: NetworkTokenResponseHandler,
    private val instanceUrl: Provider<String?>,
) {

    private fun getAdaptiveAuthNetworkToken(): String? =
        try {
            runBlocking { deviceRegistrationManager.generateCachedDeviceNetworkToken() }
        } catch (e: Exception) {
            AppLogger.error(e, "Exception fetching NetworkToken")
            null
        }

    private fun handleAdaptiveAuthAuthError() {
        runBlocking { networkResponseHandler.handleNetworkTokenError() }
    }

    private fun injectNetworkTokenCookie(url: String) {
        if (isSameInstanceHost(url)) {
            getAdaptiveAuthNetworkToken()?.let { adaptiveAuthNetworkToken ->
                val domain = Uri.parse(instanceUrl.get()).host
                // For an instance host h this yields Domain=h, and Path=/ lets the cookie apply to
                // every path on that host.
                val secureDeviceCookieAttributes = "; Secure; HttpOnly; Domain=$domain; Path=/"

                val glideTkn =
                    "${NetworkTokenInterceptor.NETWORK_TOKEN_HEADER}=${adaptiveAuthNetworkToken}$secureDeviceCookieAttributes"

                // The token value is masked as *** so it never reaches the log.
                AppLogger.info("WebView Cookie injection: ${NetworkTokenInterceptor.NETWORK_TOKEN_HEADER}=***$secureDeviceCookieAttributes \n for url: $url")
                webkitCookieManager.setCookie(url, glideTkn)
            }
        }
    }

    private fun isSameInstanceHost(url: String): Boolean {
        // A null instance URL returns false at once, so no cookie is injected.
        val instanceHost = Uri.parse(instanceUrl.get() ?: return false).host
        val urlHost = Uri.parse(url).host
        return instanceHost.equals(urlHost)
    }

    fun onInterceptRequest(request: WebResourceRequest) {
        AppLogger.debug("cookie got in shouldInterceptRequest")
        injectNetworkTokenCookie(request.url.toString())
    }

    fun handleErrorResponse(errorResponse: WebResourceResponse?): Boolean =
        if (errorResponse != null &&
            errorResponse.statusCode == HttpURLConnection.HTTP_FORBIDDEN &&
            errorResponse.responseHeaders["pa_denial_code"] == "403.pa"
        ) {
            handleAdaptiveAuthAuthError()
            true
        } else {
            false
        }
}
