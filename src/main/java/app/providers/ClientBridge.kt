package app.providers

import android.webkit.JavascriptInterface
import app.documents.JsBridge

/**
 * Java Script interface class to expose Android specific information to a web view.
 */
class ClientBridge : JsBridge {
    /**
     * Android platform identifier.
     */
    @JavascriptInterface
    fun getPlatform(): String {
        // Fixed value returned to page scripts asking which platform they run on.
        return "Android"
    }
    /**
     * Name to be used as JS global variable name when accessing from js.
     */
    override val name: String get() {
        // Page scripts reach this bridge through this global name, so renaming it breaks them.
        return "ClientBridge"
    }
}
