package web.state

import android.os.Bundle
import android.webkit.WebView

/**
 * Restores the state of a [WebView] from a [Bundle] if available.
 */
class WebViewStateRestorer {
    /**
     * Returns true only when a bundle was given and the WebView returned a restored history.
     */
    fun restoreState(webView: WebView, bundleState: Bundle?): Boolean {
        return if (bundleState == null) {
            false
        } else {
            webView.restoreState(bundleState) != null
        }
    }
}
