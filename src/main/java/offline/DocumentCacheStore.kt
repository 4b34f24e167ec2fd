/*
 * Stores server documents in the offline database under a key read from their JSON, first
 * post-processing them on newer servers. It also forwards activity streams and bulk document data
 * to the repository. Every repository call blocks the caller until its Rx work finishes.
 */
package offline

import app.core2.ServerVersion
import app.documents.DocumentRepository2
import app.offline2.OfflineDocumentEntity
import javax.inject.Provider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.sdk.offline.db.OfflineDatabase

class DocumentCacheStore constructor(
    private val offlineDatabase: OfflineDatabase,
    private val apiVersionProvider: Provider<ServerVersion>,
    private val mobileScriptClient: DocumentRepository2,
) {
    /**
     * Key precedence: "CacheKey" wins. Otherwise a string "Id" is used, replaced by a string
     * redirected id if one is present. For example, {"Id":"a","RedirectedDocumentId":"b"} gives
     * "b". Non-objects and objects with neither key give null.
     */
    private fun extractCacheKey(document: JsonElement): String? {
        return when (document) {
            is JsonObject -> {
                when {
                    document.has("CacheKey") -> document["CacheKey"].asString
                    document.has("Id") && document["Id"].isJsonPrimitive()
                        && document["Id"].asJsonPrimitive.isString() -> {
                        var cacheKey = document["Id"].asString
                        // When the lowercase key exists, the capitalised key is not checked, even
                        // if the lowercase value is not a string.
                        val redirectedRequestedDocId: JsonElement? = if (document.has("redirectedDocumentId")) {
                            document["redirectedDocumentId"]
                        } else {
                            document["RedirectedDocumentId"]
                        }
                        if (redirectedRequestedDocId != null && redirectedRequestedDocId.isJsonPrimitive()
                            && redirectedRequestedDocId.asJsonPrimitive.isString()
                        ) {
                            cacheKey = redirectedRequestedDocId.asString
                        }
                        cacheKey
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

    /**
     * Any exception, including the one !! throws on a null result, falls back to the unprocessed
     * JSON.
     */
    private fun transformDocument(documentJson: JsonElement): JsonElement {
        return try {
            mobileScriptClient.postProcessDocument(documentJson)!!.blockingGet()
        } catch (e: Exception) {
            documentJson
        }
    }

    private fun storeDocument(id: String, jsonElement: JsonElement) {
        offlineDatabase.offlineDao().insertDocument(
            OfflineDocumentEntity(id, jsonElement.toString(), true)
        )
    }

    fun cacheDocument(documentJson: JsonElement): String? {
        // Post-processing runs only when the server version reports isUtahOrLater.
        val processedDocument = if (apiVersionProvider.get().isUtahOrLater()) {
            transformDocument(documentJson)
        } else {
            documentJson
        }
        // The key comes from the input JSON. With no key, nothing is stored and null is returned.
        return extractCacheKey(documentJson)?.also { id ->
            storeDocument(id, processedDocument)
        }
    }

    fun storeActivityStream(activityStream: JsonElement) {
        // Blocks until the repository completes; a failure is rethrown by blockingAwait.
        mobileScriptClient.saveActivityStream(activityStream)!!.blockingAwait()
    }

    fun storeDocuments(documentsData: JsonElement) {
        mobileScriptClient.saveDocumentsData(documentsData)!!.blockingAwait()
    }
}
