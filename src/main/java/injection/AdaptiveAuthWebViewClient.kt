package injection

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import web.WebViewClientBase
import torvivex.domain.WebViewClientNetworkTokenHandler

/**
 * A WebViewClient that puts the adaptive-auth network token on every request of the page, and hands
 * HTTP errors to the token handler, which reacts to an adaptive-auth denial.
 */
open class AdaptiveAuthWebViewClient internal constructor(
    private val webViewClientNetworkTokenHandler: WebViewClientNetworkTokenHandler,
) : WebViewClientBase() {

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        request?.let { webViewClientNetworkTokenHandler.onInterceptRequest(it) }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        webViewClientNetworkTokenHandler.handleErrorResponse(errorResponse)
        super.onReceivedHttpError(view, request, errorResponse)
    }
}
