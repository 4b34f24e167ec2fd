package offline

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.offline.db.OfflineDocumentStore
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import app.documents.DocumentRepository2
import app.offline2.OfflineDocumentEntity
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxCompletable
import timber.log.Timber

/**
 * Using document IDs stored in the offline document store, this class handles processing/de-duplicating the offline
 * document data and saving the document in its final processed form.
 */
class OfflineDocumentDataInflater(
    private val offlineDao: OfflineDocumentStore,
    private val serverPropertiesRepo: ServerPropertiesPreferences,
    private val gson: Gson,
    private val mobileScriptClient: DocumentRepository2
) {

    /* Loads an offline document by ID from the offline document store. */
    private fun loadOfflineDocument(documentId: String) =
        offlineDao.getDocumentJsonElement(
            documentId,
            gson,
            true)

    /**
     * A failure to list IDs is logged and treated as no pending documents, so inflation quietly
     * does nothing.
     */
    private suspend fun getOfflineDocumentIds(): List<String> {
        try {
            return offlineDao.observeNames(true).await()
        } catch (e: Exception) {
            Timber.e(
                e,
                "An error occurred while attempting to fetch offline document IDs."
            )

            return emptyList()
        }
    }

    private suspend fun processDocument(offlineDocJson: JsonElement): JsonElement =
        mobileScriptClient.postProcessDocument(offlineDocJson).await()

    /**
     * A null processed document leaves the stored record untouched.
     */
    private fun saveDocument(documentId: String, processedDocJson: JsonElement?) {
        processedDocJson?.let { it ->
            offlineDao.insertDocument(OfflineDocumentEntity(
                id = documentId,
                documentJson = it.toString(),
                isPending = true))
        }
    }

    /* Run post-process document request on any saved offline documents which have not been processed
     * yet. */
    suspend fun inflatePendingDocuments() {
        // The whole pass, including fetching script results, is skipped when deduplication is
        // disabled on the server.
        if (!serverPropertiesRepo.isOfflineDataDeduplicationEnabled()) return
        // Each document is handled on its own; one failing load, process or save is logged and the
        // rest still run.
        getOfflineDocumentIds().forEach { documentId ->
            try {
                val offlineDocJson = loadOfflineDocument(documentId)
                processDocument(offlineDocJson).apply {
                    saveDocument(documentId, this)
                }
            } catch (e: Exception) {
                Timber.e(
                    e,
                    "An error occurred while attempting to inflate document: $documentId."
                )
            }
        }

        // Fetch script results here
        mobileScriptClient.fetchScriptResult()
    }


    /**
     * Rx wrapper for callers that cannot call the suspend function directly.
     */
    fun inflatePendingDocumentsCompletable() = rxCompletable { inflatePendingDocuments() }
}
