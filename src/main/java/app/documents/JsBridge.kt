/*
 * Defines an object exposed to WebView JavaScript under its name, with default log and error calls
 * forwarded to AppLogger.
 */
package app.documents

import android.webkit.JavascriptInterface
import logging.AppLogger

interface JsBridge {
    val name: String

    @JavascriptInterface
    @Throws(InterruptedException::class)
    fun log(message: String?) {
        AppLogger.debug("JsBridge logs: $message")
    }

    @JavascriptInterface
    fun error(message: String?) {
        AppLogger.error("JsBridge logs: $message")
    }
}
