/*
 * Defines an open WebViewClient base class whose initialize call takes a WebView and delegates but
 * does nothing.
 */
package web

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import android.webkit.WebView

@SuppressLint("MAMProgrammaticViewDerivationIssue")
open class WebViewClientBase : WebViewClient() {

    fun initialize(
        webview: WebView,
        webviewClientDelegates: WebViewClientDelegates
    ) {
    }
}
