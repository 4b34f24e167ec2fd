/*
 * Exposes the given scope to JavaScript under the bridge name ScopeBridge and reports "global"
 * when the scope is null or empty.
 */
package app.clientscript

import android.webkit.JavascriptInterface
import app.documents.JsBridge

class ScopeBridge(private val scope: String?) : JsBridge {
    companion object {}

    override val name: String
        get() = "ScopeBridge"

    @get:JavascriptInterface
    val value: String
        get() = if (scope.isNullOrEmpty()) "global" else scope
}
