/*
 * Keeps translations in memory for web view JavaScript. getValue returns null for a key that was
 * never set, and setValue overwrites any earlier entry.
 */
package app.providers

import android.webkit.JavascriptInterface
import app.documents.JsBridge

class TranslationCacheBridge : JsBridge {

    private val translations = HashMap<String, String>()
    @JavascriptInterface
    fun getValue(messageKey: String): String? = translations[messageKey]

    @JavascriptInterface
    fun setValue(messageKey: String, translatedMessage: String) {
        translations[messageKey] = translatedMessage
    }

    override val name: String get() {
        return "TranslationCacheBridge"
    }
}
