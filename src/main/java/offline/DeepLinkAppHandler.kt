package offline

import app.offline2.ItemSectionFeedEntity
import app.offline2.OfflineDocumentEntity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.sdk.offline.db.OfflineDatabase
import javax.inject.Inject

/**
 * Stores the documents and activity streams of an offline payload, as OfflinePayloadProcessor
 * reads them, in the offline database: documents as pending rows of the running cache load.
 */
class DeepLinkAppHandler @Inject constructor(private val offlineDatabase: OfflineDatabase) {

    /**
     * The payload's documents data: an array of documents, or a single one.
     */
    fun processDocumentsData(data: JsonElement) {
        if (data.isJsonArray) {
            data.asJsonArray.forEach { processDocument(it) }
        } else {
            processDocument(data)
        }
    }

    /**
     * Stores the document under its Id and returns that id; an element without an id is skipped
     * and gives null.
     */
    fun processDocument(data: JsonElement): String? {
        val id = (data as? JsonObject)?.get(KEY_ID)?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        offlineDatabase.offlineDao().insertDocument(OfflineDocumentEntity(id, data.toString(), true))
        return id
    }

    /**
     * A one-key object {id: stream}; the stream is stored as the item section feed (timeline) of
     * that id.
     */
    fun processActivityStream(activityStream: JsonObject) {
        activityStream.entrySet().forEach { (id, stream) ->
            offlineDatabase.offlineDao().saveRecordEntry(ItemSectionFeedEntity(id, stream.toString()))
        }
    }

    private companion object {
        const val KEY_ID = "Id"
    }
}
