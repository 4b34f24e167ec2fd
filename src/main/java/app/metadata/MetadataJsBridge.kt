/*
 * Exposes MetadataRepository lookups to JavaScript under the bridge name "metadataStore", and
 * hands back elements as JSON strings rather than objects.
 */
package app.metadata

import android.webkit.JavascriptInterface
import app.documents.JsBridge

class MetadataJsBridge(private val metadataRepository: MetadataRepository) : JsBridge {
    override val name: String
        get() = "metadataStore"

    /**
     * Returns null when the type or the id is not stored.
     */
    @JavascriptInterface
    fun getElement(elementType: String, elementId: String): String? {
        return metadataRepository.getElementJson(elementType, elementId)
    }

    /**
     * Serializes the whole id-to-element map of one type as a single JSON string.
     */
    @JavascriptInterface
    fun getAllElements(elementType: String): String {
        return metadataRepository.getAllElementsJson(elementType)
    }

    // Re-declared so the default bridge methods stay callable from JavaScript
    @JavascriptInterface
    override fun error(message: String?) {
        super.error(message)
    }

    @JavascriptInterface
    override fun log(message: String?) {
        super.log(message)
    }

}
