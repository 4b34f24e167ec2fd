package app.barcode.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.attachments2.InputActionAttachmentCache
import app.core2.ServiceNowManager
import app.misalio.MisaLioDocumentLoader
import app.misalio.MisaLioParameterScreenResult
import app.misalio.UiRuleEvent
import app.parameter.inject.ParameterPerformanceTracer
import app.res.OfflineModeManager
import app.upload2.Clock
import com.google.gson.JsonElement
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.scripts.MisaLioScriptExecutionException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.lang.ref.WeakReference
import javax.inject.Provider

/**
 * Holds the parameter documents that arrive embedded in other documents (raw JSON by document id)
 * and the errors of the UI scripts run for them. A document is parsed the first time it is
 * observed, and the same LiveData is handed out for the same key afterwards.
 */
class ParameterDocumentRepository(
    private val documentLoaderProvider: Provider<MisaLioDocumentLoader>,
    private val serviceNowManager: ServiceNowManager,
    private val clock: Clock,
    private val deserializer: FullDocumentNetworkModelJsonDeserializer,
    private val performanceTracer: ParameterPerformanceTracer,
    private val offlineModeManager: OfflineModeManager,
    private val attachmentCache: InputActionAttachmentCache
) {
    private val rawDocuments = HashMap<String, JsonElement>()
    private val documents = HashMap<DocumentKey, MutableLiveData<FullDocumentNetworkModel?>>()

    /** Errors of UI scripts run asynchronously or on user interaction, by document. */
    internal val errors: LiveData<Pair<DocumentKey, MisaLioScriptExecutionException?>?> = MutableLiveData()

    /** Errors of UI scripts run at once when a document loads, by document. */
    internal val scriptErrorEvents: LiveData<Pair<DocumentKey, MisaLioScriptExecutionException?>?> = MutableLiveData()

    /** Errors of pending script calls that timed out; they carry no document key. */
    internal val scriptErrors: LiveData<MisaLioScriptExecutionException?> = MutableLiveData()

    /**
     * Registers raw parameter documents by id. A later document with the same id replaces the
     * earlier one; null adds nothing.
     */
    fun addRawDocuments(parameterDocuments: Map<String, JsonElement>?) {
        if (parameterDocuments == null) return
        synchronized(rawDocuments) {
            rawDocuments.putAll(parameterDocuments)
        }
    }

    private val prefetchedDocuments = HashMap<String, FullDocumentNetworkModel>()

    /** The screen that receives the alerts of the action run from a parameter screen; cleared once used. */
    var activityRef: WeakReference<*>? = null

    /**
     * Registers the documents of a prefetch response by the destination id of the redirection at
     * the same position; the two lists are parallel.
     */
    fun addPrefetchedDocuments(redirections: List<Redirection>?, documents: List<FullDocumentNetworkModel>?) {
        if (redirections == null || documents == null) return
        synchronized(prefetchedDocuments) {
            for (i in 0 until minOf(redirections.size, documents.size)) {
                val id = redirections[i].destinationDocumentId ?: continue
                prefetchedDocuments[id] = documents[i]
            }
        }
    }

    fun findPrefetchedDocument(redirection: Redirection?): FullDocumentNetworkModel? {
        val id = redirection?.destinationDocumentId ?: return null
        return synchronized(prefetchedDocuments) { prefetchedDocuments[id] }
    }

    /**
     * Loads the parameter document a redirection points to. Its params are typed by the
     * destination's metadata, which this repository does not hold, so it is fetched without them.
     */
    fun fetchDocument(redirection: Redirection?): Single<FullDocumentNetworkModel> {
        val id = redirection?.destinationDocumentId
            ?: return Single.error(IllegalArgumentException("No parameter document redirection"))
        return fetchDocumentById(id, redirection)
    }

    /** Loads the parameter document [documentId] in the request context of [redirection]. */
    fun fetchDocumentById(documentId: String, redirection: Redirection?): Single<FullDocumentNetworkModel> {
        val client = serviceNowManager.syncComponent
            ?: return Single.error(IllegalStateException("Unable to get rest client"))
        // A mutable list: the request builder drops null values from the list it is given.
        return client.fetchDocument(documentId, mutableListOf(), null, null, redirection?.requestContext)
    }

    /** Runs the UI rules over a loaded parameter document. */
    fun processDocumentForPage(document: FullDocumentNetworkModel?, page: String?): Single<FullDocumentNetworkModel> {
        if (document == null) return Single.error(IllegalArgumentException("No parameter document"))
        return documentLoaderProvider.get().reloadDocument(document)
    }

    /** Fetches the document, runs its UI rules and publishes it to the observers of the key. */
    fun fetchAndCacheDocument(redirection: Redirection?, documentKey: DocumentKey): Completable =
        fetchDocument(redirection)
            .flatMap { processDocumentForPage(it, null) }
            .doOnSuccess { document ->
                synchronized(documents) {
                    documents.getOrPut(documentKey) { MutableLiveData() }
                }.postValue(document)
            }
            .ignoreElement()

    /** Holds [document] as the document of [documentKey], as its screen shows it. */
    fun cacheDocument(documentKey: DocumentKey, document: FullDocumentNetworkModel) {
        synchronized(documents) {
            documents.getOrPut(documentKey) { MutableLiveData() }
        }.value = document
    }

    /** Runs an input form's rules for [event] (a change of [inputName], or the form's load). */
    fun processParameterScreen(document: FullDocumentNetworkModel, event: UiRuleEvent, inputName: String): Single<MisaLioParameterScreenResult> =
        documentLoaderProvider.get().applyParameterScreenRules(document, event, inputName)

    fun observeDocument(documentKey: DocumentKey): LiveData<FullDocumentNetworkModel?> =
        synchronized(documents) {
            documents.getOrPut(documentKey) { MutableLiveData(parseDocument(documentKey.documentId)) }
        }

    fun getDocumentResult(documentKey: DocumentKey): LiveData<FullDocumentNetworkModel?> = observeDocument(documentKey)

    private fun parseDocument(documentId: String): FullDocumentNetworkModel? {
        val json = synchronized(rawDocuments) { rawDocuments[documentId] } ?: return null
        return deserializer.deserialize(json)
    }
}
