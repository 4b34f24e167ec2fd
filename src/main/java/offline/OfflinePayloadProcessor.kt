package offline

import androidx.core.util.Pair
import app.core2.ServiceNowManager
import app.metadata.MetadataRepository
import app.offline2.ItemSectionFeedEntity
import app.offline2.OfflineAlpFeedEntity
import app.offline2.OfflineUserClientEntity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.offline.db.OfflineDatabase
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel
import com.zennetec.sdk.storage.DatabaseInitializationException
import com.zennetec.sdk.storage.LocalGlideDbInitializer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import okhttp3.ResponseBody
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

/**
 * Processor for all things offline: This class is responsible for taking the incoming payload and parsing it in order to
 * store information about the downloaded data, such as times; as well as any combination of
 * attachments, shared scripts, entity store entries and different kinds of documents.
 */
internal class OfflinePayloadProcessor(private val serviceNow: ServiceNowManager,
                                       private val offlineDatabase: OfflineDatabase,
                                       private val gson: Gson,
                                       private val offlineScriptStorageManager: PendingRepository,
                                       private val offlineAttachmentStorageManager: AttachmentDownloader,
                                       private val offlineSyncStatusTracker: OfflineSyncStatusStore,
                                       private val offlinePreferences: OfflinePreferences,
                                       private val offlineEntityRepository: OfflineEntityRepository,
                                       private val offlineEntityPlaceholderProcessor: OfflinePlaceholderReplacer,
                                       private val offlineCachedDateInfoManager: OfflineCacheTimes,
                                       private val offlineCacheWarningTracker: CacheExpiryPolicy,
                                       private val offlineDownloadCanceler: io.reactivex.rxjava3.disposables.CompositeDisposable,
                                       private val localGlideDbInitializer: LocalGlideDbInitializer,
                                       private val metadataRepository: MetadataRepository,
                                       private val offlinePayloadDocumentProcessor: DeepLinkAppHandler) {

    /**
     * Stream the downloaded data that is sent from the backend and process it.
     *
     * - Mark the sync status as processing and clear the entity repository
     * - Parse the payload and save the result id
     * - Save the shared scripts
     * - Save offline cache times and run the refresh job action
     * - Remove old attachments and download the new ones
     */
    private fun handleResponseBody(isUserInitiated: Boolean, responseBody: ResponseBody, refreshCacheJobAction: Action) {
        // Status goes to Processing before the stream is read, so observers see progress while
        // parsing runs on this thread.
        offlineSyncStatusTracker.updateStatus(SyncStatus.CacheState.Processing(isUserInitiated))
        // Entities left from an earlier sync are dropped first; the entity store section of this
        // payload saves into the same repository.
        offlineEntityRepository.clearEntities()

        try {
            // parsePayload never throws for malformed JSON: it logs and returns whatever fields
            // were filled before the failure, so the steps below may see null or partial values.
            val payload = parsePayload(responseBody)

            // Stored even when null, unlike the incremental path, which keeps the previous id when
            // the new one is null or empty.
            offlinePreferences.cacheResultId = payload.resultToken

            // save shared scripts:
            payload.sectionIds?.let { saveScripts(it) }

            // save timings and results:
            offlineCachedDateInfoManager.saveCacheTimes(payload.expirationDate, payload.endTime)
            // The cache warning interval is reset only after the new expiry and end times are
            // saved, so it starts from the fresh values.
            offlineCacheWarningTracker.applyFirstInterval()
            refreshCacheJobAction.run()

            // Remove the old attachments, then download the ones of the new payload
            payload.attachments?.let {
                // This removal is subscribed and registered with the download canceler so that a
                // cancel also stops it.
                offlineAttachmentStorageManager.removeOldAttachments(it)
                    .onErrorComplete()
                    .doOnSubscribe { disposable -> addDisposable(disposable) }
                    .subscribe()
            }

            // Downloads start after the removal has been subscribed; both use the same attachment
            // list from the payload.
            payload.attachments?.let {
                downloadAttachments2(it).ignoreElements().doOnSubscribe { disposable -> addDisposable(disposable) }.subscribe()
            }
        } catch (e: Exception) {
            // Any failure after parsing is logged and swallowed, so the Completable built from
            // this method still completes normally.
            Timber.d("caught exception in handleResponseBody")
            Timber.e(e)
        }

    }

    /**
     * Reads a single documents-data element and hands it to the document processor.
     */
    fun readDocumentElement(reader: JsonReader, gson: Gson = this.gson) {
        // Consumes exactly one JSON value at the reader's position, so the caller's next peek
        // lands on the following field.
        val data: JsonElement = gson.fromJson(reader, JsonElement::class.java)
        offlinePayloadDocumentProcessor.processDocumentsData(data)
    }

    /**
     * Stores a single item section feed under its id, unless the environment skips item section feeds.
     */
    private fun storeItemSectionFeed(jsonElement: JsonElement, id: String) {

        // When the environment skips item section feeds, the value has still been read from the
        // stream by the caller, so parsing stays aligned.
        if (serviceNow.environmentInfo.isItemSectionFeedsDisabled()) {
            return
        }

        offlineDatabase.offlineDao().saveRecordEntry(ItemSectionFeedEntity(id = id, itemSectionFeedJson = jsonElement.toString()))
    }

    /**
     * Processes an incremental payload: stores its result id, timestamp and attachments, then persists the parsed records.
     */
    fun processIncrementalPayload(responseBody: ResponseBody) {
        // Unlike a full refresh, this path neither sets the Processing status nor clears entities
        // before parsing.
        val payload = parsePayload(responseBody)

        // An empty or missing result id keeps the one already stored.
        if (!payload.resultToken.isNullOrEmpty()) {
            offlinePreferences.cacheResultId = payload.resultToken
        }

        payload.incrementalPayloadTimestamp?.let {
            Timber.d("saved incremental payload timestamp: %s", it)
            offlinePreferences.incrementalRequestTimestamp = it
        }

        //Handle the downloaded attachments
        payload.attachments?.let {
            // Subscribed without registering the disposable, so a cancel through the download
            // canceler does not stop these downloads.
            downloadAttachments2(it).ignoreElements().subscribe()
        }

        try {
            offlineEntityPlaceholderProcessor.replacePlaceholders()
            // failedIds holds every feed id seen in this payload, and pendingIds holds the ids
            // returned for processed documents; both drive the obsolete-record cleanup.
            offlineDatabase.deleteObsoleteRecords(payload.failedIds, payload.pendingIds)

            // The lists are cleared only after the delete succeeds; on an exception they stay
            // populated and the status is not set to Done.
            payload.failedIds.clear()
            payload.pendingIds.clear()
            payload.attachments.clear()
            offlineEntityRepository.clearEntities()

            offlineSyncStatusTracker.updateStatus(SyncStatus.Done)
        } catch (e: Exception) {
            Timber.d("error persisting incremental payload")
            Timber.e(e)
        } finally {
            Timber.d("incremental fetch completed")
        }
    }

    /**
     * Parses a single top-level field of the payload into [temporaryData] or the matching storage; unknown fields are skipped.
     */
    fun handleJsonItem(name: String, reader: JsonReader, temporaryData: OfflineSyncManager.SyncPayload) {
        // Every branch must consume exactly one complete JSON value for its field; otherwise the
        // outer loop in parsePayload reads the rest of the stream out of step.
        when (name) {
            UN_OFFLINE_REFRESH_TIMESTAMP -> temporaryData.endTime = reader.nextLong()
            UN_DOCUMENTS_DATA -> readDocumentElement(reader)
            UN_SHARED_SCRIPTS -> temporaryData.sectionIds = gson.fromJson(reader, sharedScriptsTypeToken.type)
            UN_EXPIRATION_DATE -> temporaryData.expirationDate = reader.nextLong()
            UN_RESULT_ID -> temporaryData.resultToken = reader.nextString()
            UN_ENTITY_STORE -> {
                // The entity repository reads the object's members itself; the begin and end calls
                // here frame that object.
                reader.beginObject()
                offlineEntityRepository.saveEntities(reader)
                reader.endObject()
            }
            UN_DATA -> {
                val dataModel = gson.fromJson<JsonArray>(reader, JsonArray::class.java)
                // Blocks the parsing thread until the local database is populated, so later fields
                // are read only after this data is stored.
                runBlocking { localGlideDbInitializer.populateLocalGlideDb(dataModel) }
            }
            UN_ATTACHMENT -> temporaryData.attachments = gson.fromJson(reader, attachmentsTypeToken.type)
            UN_TIMESTAMP -> temporaryData.incrementalPayloadTimestamp = reader.nextLong()

            // Secondary nodes
            UN_DOCUMENTS -> {
                reader.beginArray()
                while (reader.hasNext()) {
                    val data = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
                    offlinePayloadDocumentProcessor.processDocument(data)?.let { temporaryData.pendingIds.add(it) }
                }

                reader.endArray()
            }
            UN_FEEDS -> {
                reader.beginObject()

                while (reader.hasNext()) {
                    val feedId = reader.nextName()
                    val jsonData = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
                    // A feed id that appears twice is saved only on its first occurrence, because
                    // add returns false for an id already in the set.
                    if (feedId != null) {
                        if (temporaryData.failedIds.add(feedId)) {
                            saveFeed(feedId, jsonData)
                        }
                    }
                }

                reader.endObject()
            }
            UN_USER_CLIENT -> {
                val data = gson.fromJson<JsonElement>(reader, JsonElement::class.java)

                // Throws if UserClient is not a JSON object. Metadata may be absent, in which case
                // null is passed on.
                val metadata = data.asJsonObject[UN_METADATA]

                metadataRepository.loadMetadata(metadata)

                saveUserClient(data)
            }
            UN_ACTIVITY_STREAMS -> readDocumentsObject(reader)
            UN_ITEM_SECTION_FEEDS -> {
                reader.beginObject()

                while (reader.hasNext()) {
                    val timelineId = reader.nextName()
                    val jsonData = gson.fromJson<JsonElement>(reader, JsonElement::class.java)

                    if (timelineId != null) {
                        storeItemSectionFeed(jsonData, timelineId)
                    }
                }

                reader.endObject()
            }
            else -> {
                Timber.w("Unknown property in offline payload: %s", name)
                // Skips the whole value, including nested objects and arrays, so newer payload
                // fields do not break parsing.
                reader.skipValue()
            }
        }
    }

    /**
     * Create a completable job that does all the unpacking of the payload we get from the backend when it is subscribed.
     */
    fun createRefreshCompletable(responseBody: ResponseBody,
                                        isUserInitiated: Boolean,
                                        refreshCacheJobAction: Action): Completable {
        return Completable.fromAction { handleResponseBody(isUserInitiated, responseBody, refreshCacheJobAction) }
    }

    /**
     * Process the incoming body: read through the outer objects and hand each named field to [handleJsonItem].
     * Database initialization failures are reported to the sync status tracker, other failures are logged.
     */
    internal fun parsePayload(responseBody: ResponseBody): OfflineSyncManager.SyncPayload {
        val payload = OfflineSyncManager.SyncPayload()
        var jsonReader: JsonReader? = null

        try {
            jsonReader = JsonReader(InputStreamReader(responseBody.byteStream(), StandardCharsets.UTF_8))

            // The loop walks the token stream without checking depth: any enclosing objects and
            // arrays are entered and left transparently, so named fields at any nesting level
            // reach handleJsonItem.
            while (true) {
                when (jsonReader.peek()) {
                    JsonToken.BEGIN_ARRAY -> jsonReader.beginArray()
                    JsonToken.END_ARRAY -> jsonReader.endArray()
                    JsonToken.BEGIN_OBJECT -> jsonReader.beginObject()
                    JsonToken.END_OBJECT -> jsonReader.endObject()

                    JsonToken.NAME -> {
                        val fieldName = jsonReader.nextName()
                        handleJsonItem(fieldName, jsonReader, payload)
                    }

                    JsonToken.NULL -> jsonReader.nextNull()

                    JsonToken.END_DOCUMENT -> break

                    else -> Timber.d("Unknown JsonToken when parsing response!")
                }
            }
        } catch (e: DatabaseInitializationException) {
            // Database setup failures are surfaced as sync errors; all other exceptions are only
            // logged, and the partial payload is still returned.
            offlineSyncStatusTracker.addSyncError(e)
        } catch (e: Exception) {
            Timber.d("Exception parsing payload")
            Timber.e(e)
        } finally {
            if (jsonReader != null)
                try {
                    // Closing the reader also closes the response body stream that wraps it.
                    jsonReader.close()
                } catch (e: IOException) {
                    Timber.d("IOException thrown when trying to close offline reader")
                }
        }

        return payload
    }

    /**
     * Reads an object of activity streams keyed by id and hands each entry to the document processor
     * as an object of its own.
     */
    fun readDocumentsObject(reader: JsonReader, gson: Gson = this.gson) {
        reader.beginObject()

        while (reader.hasNext()) {
            val name = reader.nextName()
            val activityStream = gson.fromJson<JsonElement>(reader, JsonElement::class.java)

            // Each entry is rewrapped as a one-key object {id: stream} so the processor receives
            // the id together with its stream.
            val obj = JsonObject()
            obj.add(name, activityStream)

            offlinePayloadDocumentProcessor.processActivityStream(obj)
        }

        reader.endObject()
    }

    fun saveFeed(alpId: String, alpFeed: JsonElement) {
        offlineDatabase.offlineDao().insertDocumentRecord(OfflineAlpFeedEntity(alpId, alpFeed.toString(), true))
    }

    fun downloadAttachments2(attachments: List<AttachmentActivityModel>): Observable<Pair<Int, Int>> {
        Timber.d("Saving %d offline attachments", attachments.size)

        val downloads = offlineAttachmentStorageManager.downloadAllWithProgress(attachments)

        return downloads
    }

    /**
     * Refresh the cache using the given document download model, then remove unreferenced attachments.
     * Subscriptions are registered with the download canceler.
     */
    fun refreshCache(documentNetworkModel: ResponseBody, isUserInitiated: Boolean, refreshCacheJobAction: Action): Completable {
        // The status update runs on each subscription, because refresh is deferred until then.
        // Unreferenced attachments are removed only after the refresh completes.
        return createRefreshCompletable(documentNetworkModel, isUserInitiated, refreshCacheJobAction)
                .doOnSubscribe { notifySyncStatus(isUserInitiated) }
                .andThen(offlineAttachmentStorageManager.removeUnreferencedAttachments())
                .doOnSubscribe { disposable -> addDisposable(disposable) }
    }

    private fun addDisposable(disposable: Disposable) {
        offlineDownloadCanceler.add(disposable)
    }

    private fun notifySyncStatus(isUserInitiated: Boolean) = offlineSyncStatusTracker.updateStatus(SyncStatus.CacheState.Processing(isUserInitiated))

    fun saveScripts(scripts: List<String>?) {
        if (scripts == null) return
        Timber.d("Saving %d offline scripts", scripts.size)

        // Subscribes without waiting for the result, so scripts are persisted asynchronously after
        // this returns.
        offlineScriptStorageManager.syncPending(scripts).subscribe()
    }

    internal fun saveUserClient(offlineUserClient: JsonElement?) {
        // Throwing here aborts payload parsing; parsePayload catches the exception and logs it.
        if (offlineUserClient == null) throw IOException("Null user client!")
        // The fixed id 0 keeps a single user client row, which each sync replaces.
        offlineDatabase.offlineDao().saveItemState(OfflineUserClientEntity(0L, offlineUserClient.toString(), true))
    }

    /**
     * Reflects the shared scripts from json
     */
    private object sharedScriptsTypeToken : TypeToken<List<String>>()

    /**
     * Reflects the attachment models from json
     */
    private object attachmentsTypeToken : TypeToken<List<AttachmentActivityModel>>()

    companion object {

        private const val UN_RESULT_ID = "ResultId"
        private const val UN_OFFLINE_REFRESH_TIMESTAMP = "RefreshTimestamp"
        private const val UN_DOCUMENTS = "Documents"
        private const val UN_DOCUMENTS_DATA = "DocumentsData"
        private const val UN_SHARED_SCRIPTS = "SharedScripts"
        private const val UN_EXPIRATION_DATE = "ExpirationDate"
        private const val UN_ENTITY_STORE = "EntityStore"
        private const val UN_DATA = "Data"
        private const val UN_ATTACHMENT = "Attachment"
        private const val UN_TIMESTAMP = "Timestamp"
        private const val UN_FEEDS = "Feeds"
        private const val UN_USER_CLIENT = "UserClient"
        private const val UN_ACTIVITY_STREAMS = "ActivityStreams"
        private const val UN_ITEM_SECTION_FEEDS = "ItemSectionFeeds"
        private const val UN_METADATA = "Metadata"
    }
}
