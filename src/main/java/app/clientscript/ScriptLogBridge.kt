package app.clientscript

import android.webkit.JavascriptInterface
import app.documents.JsBridge
import java.util.UUID
import kotlinx.coroutines.runBlocking

/**
 * JavaScript bridge for client script logging.
 * Falls back to the default bridge logging when the logger does not accept the message.
 */
class ScriptLogBridge(
    private val clientScriptLogger: ClientScriptLogger,
) : JsBridge {
    /**
     * One id for each bridge instance, so all messages from this bridge share a session.
     */
    private val sessionId = UUID.randomUUID().toString()

    override val name: String
        get() = "ScriptLogBridge"

    /**
     * Blocks the calling thread until the logger reports whether it stored the message.
     */
    @JavascriptInterface
    override fun log(message: String?) {
        val savedLocally = runBlocking {
            clientScriptLogger.log(message.orEmpty(), sessionId)
        }
        // The default bridge logging runs only when the logger did not accept the message.
        if (!savedLocally) {
            super.log(message)
        }
    }
}
