/*
 * Keeps the item sections screen's sections and their items up to date for the template it is
 * given. setTemplate records the document context, re-registers sectionsObserver on the repository
 * group live data under the key buildKey makes, then calls loadSections. Offline, each section
 * fetches its redirected document on its own, and onSectionLoaded removes ids from a shared list;
 * the last removal posts loading state and sections. Online, refreshItemsIfStale is asked for
 * fresh items, which reach applyScreenData through the observer, while a 1500 ms timer falls back
 * to updateEmptyState. onCleared cancels the timer and removes the forever observer.
 */
package app.injection3

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.screenrefresh.ScreenRefresh
import androidx.lifecycle.Observer
import app.actions.ButtonEventResolver
import app.barcode.sync.ChartReportRepository
import app.barcode.sync.EmptyStateCache
import app.core2.ServiceNowManager
import app.di.factories3.PerformanceTraceRouter
import app.docviewer.DocumentViewModel
import app.livedata.SingleEventLiveData2
import app.res.OfflineModeManager
import app.screen.refresh.Preferences
import app.trace.metadata.TraceBundleFactory
import app.upload3.AttachmentFeatureGate
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.PendingResultStore
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.itemsections.ItemSectionsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.general.Redirection
import refresh2.RefreshContract
import app.upload2.NetworkMonitor
import logging.Logger2

/**
 * View model for the item sections screen
 *
 * @see ItemSectionsTemplateModel
 */

class ItemSectionsViewModel(
    application: Application?,
    documentRepository: DocumentRepository?,
    serviceNow: ServiceNowManager?,
    private val tracker: OfflineModeManager,
    linkManager: LinkManager?,
    private val performanceTraceRepository: PerformanceTraceRouter,
    private val appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalytics>?,
    serverPropertiesRepoProvider: javax.inject.Provider<ServerPropertiesPreferences>?,
    chartReportRepository: ChartReportRepository?,
    private val analyticsTrackingHelper: AnalyticsTracker?,
    emptyStateRepositoryProvider: javax.inject.Provider<EmptyStateCache>?,
    private val connectivityHelper: NetworkMonitor,
    clientRefreshManager: RefreshContract,
    refreshCurrentScreenOmissionAdmission: Preferences,
    offlineTransitionFeatureConditionHelper: AttachmentFeatureGate,
    eventsRepository: ButtonEventResolver,
    wbaCoordinator: PendingResultStore
) : DocumentViewModel(
    application,
    documentRepository,
    serviceNow,
    tracker,
    linkManager,
    appseeAnalyticsTracker,
    serverPropertiesRepoProvider,
    chartReportRepository,
    null,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    eventsRepository,
    wbaCoordinator
) {

    companion object {
        /**
         * Joins the two parts with a bar, so buildKey("ctx", "42") gives "ctx|42"; setTemplate
         * uses the result as the group live data key.
         */
        fun buildKey(documentContext: String, id: String): String {
            return "$documentContext|$id"
        }
    }

    /**
     * Stored by openDocument and passed on by runAction as the master item of each action.
     */
    private var masterItemId: String? = null

    private val sectionsLiveData = MutableLiveData<List<AlpItemSectionModel>>()
    /**
     * Returns the mutable holder itself, so observers can read it and callers can also assign it.
     */
    val sections: MutableLiveData<List<AlpItemSectionModel>>
        get() = sectionsLiveData

    val errorSignal = SingleEventLiveData2<Throwable>()

    /** Bumped whenever the screen is told its items changed elsewhere. */
    val folderChanged = MutableLiveData<Int>()

    /**
     * Created lazily on the main looper by loadSections and reused for every later fallback timer.
     */
    private var delayHandler: Handler? = null
    private var pendingRunnable: Runnable? = null

    /**
     * Stays empty until the first setTemplate; setTemplate and onCleared treat an empty key as
     * meaning no observer is registered yet.
     */
    private var liveDataKey: String = ""

    /**
     * Called with every ScreenData the group live data for liveDataKey emits, for as long as the
     * observer stays registered.
     */
    private val sectionsObserver = Observer<ScreenData> { screenData ->
        applyScreenData(screenData)
    }

    /** Wraps parsed section list into section model and stores it. */
    private fun applyListTemplate(
        sectionsTemplate: ItemSectionsTemplateModel,
        sectionModel: AlpItemSectionModel,
        template: TemplateModel,
        remainingIds: MutableList<String>,
    ) {
        val listTemplate = template as? ListTemplateModel
        // Only the first group's items are used; a template that is not a list, or one with no
        // groups, leaves the section's items unchanged, but the section still counts as loaded
        // below.
        val items = listTemplate?.groups?.takeIf { it.isNotEmpty() }?.get(0)?.items
        if (items != null) {
            val mapped = items.mapTo(arrayListOf()) { AlpItemModel(it) }
            sectionModel.setItems(mapped, true)
        }
        onSectionLoaded(sectionsTemplate, sectionModel, remainingIds)
    }

    /**
     * Loads items for a single section
     */
    @SuppressLint("CheckResult")
    private fun loadSeeAllSection(
        repository: DocumentRepository,
        sectionsTemplate: ItemSectionsTemplateModel,
        sectionModel: AlpItemSectionModel,
        remainingIds: MutableList<String>
    ) {
        // These early returns skip onSectionLoaded, so this section's id stays in the pending
        // list.
        val redirection = sectionModel.seeAllRedirection ?: return
        val destinationDocumentId = redirection.destinationDocumentId ?: return
        val document = repository.getDocumentMetadata(destinationDocumentId) ?: return
        val redirectedDocumentId = redirection.redirectedDocumentId
        if (redirectedDocumentId == null) {
            // A section without a redirected document is counted as loaded with its current
            // items, so the final post still happens when it is the last one pending.
            onSectionLoaded(sectionsTemplate, sectionModel, remainingIds)
            return
        }

        // The fetch runs on the io scheduler and its result is handled on the main thread, so
        // onSectionLoaded changes the shared id list and live data on one thread.
        repository.getTemplateModel(
            redirectedDocumentId,
            redirection.getParams(document),
            redirection.getRequestContext(),
            redirection.getCacheKey()
        )
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { template -> applyListTemplate(sectionsTemplate, sectionModel, template, remainingIds) },
                { throwable ->
                    Logger2.e(throwable)
                    // A failed fetch leaves the section empty and still counts it as loaded, so
                    // the other sections can finish the load.
                    sectionModel.setItems(ArrayList())
                    onSectionLoaded(sectionsTemplate, sectionModel, remainingIds)
                }
            )
    }

    /**
     * Loads items for section
     */
    private fun loadSections(sectionsTemplate: ItemSectionsTemplateModel) {
        val sectionModels = sectionsTemplate.sections

        // With no sections there is nothing to wait for: the empty list is posted together with
        // the same loading value onSectionLoaded uses when no section is visible.
        if (sectionModels.isEmpty()) {
            postSections(sectionModels)
            postLoading(true)
            return
        }

        // One mutable copy shared by every offline load of this call; each finished section
        // removes its own id.
        val sectionIds: MutableList<String> =
            sectionModels.mapTo(arrayListOf()) { it.id }.toMutableList()

        if (tracker.isOffline()) {
            for (sectionModel in sectionModels) {
                loadSeeAllSection(documentRepository, sectionsTemplate, sectionModel, sectionIds)
            }
            return
        }

        // Online, items come back through the group live data under liveDataKey rather than as a
        // return value; false means no request was made and no timer is set.
        val requested = documentRepository.refreshItemsIfStale(
            documentContext,
            sectionIds,
            liveDataKey
        )

        if (!requested) return

        // Cancels the previous timer on an existing handler, so only the timer from the latest
        // call can fire.
        delayHandler?.let { handler ->
            pendingRunnable?.let { runnable ->
                handler.removeCallbacks(runnable)
            }
        } ?: run {
            delayHandler = Handler(Looper.getMainLooper())
        }

        pendingRunnable = Runnable { updateEmptyState(this) }

        // If no ScreenData arrives within 1500 ms, updateEmptyState sets loadingState from the
        // current sections; applyScreenData cancels this when data arrives first.
        delayHandler?.postDelayed(pendingRunnable!!, 1500)
    }

    private fun onSectionLoaded(
        sectionsTemplate: ItemSectionsTemplateModel,
        sectionModel: AlpItemSectionModel,
        remainingSectionIds: MutableList<String>
    ) {
        // remove drops only the first matching id, so two sections with the same id need two
        // completions.
        remainingSectionIds.remove(sectionModel.id)

        if (remainingSectionIds.isEmpty()) {
            val sections = sectionsTemplate.sections
            val visibleSections = ArrayList<AlpItemSectionModel>()

            for (section in sections) {
                if (!section.shouldHide()) {
                    visibleSections.add(section)
                }
            }

            // Loading is posted as true only when every section hides itself.
            postLoading(visibleSections.isEmpty())

            // Hidden sections are kept here; the only filter is a redirection with a redirected
            // document id. With three sections, one hidden and one lacking that id, loading gets
            // false and two sections are posted.
            val sectionsWithSeeAllRedirection =
                sectionsTemplate.sections
                    .fold(arrayListOf<AlpItemSectionModel>()) { acc, section ->
                        val redirection = section.seeAllRedirection
                        if (redirection != null && redirection.redirectedDocumentId != null) {
                            acc.add(section)
                        }
                        acc
                    }
            postSections(sectionsWithSeeAllRedirection)
        }
    }

    private fun postSections(sectionsTitle: List<AlpItemSectionModel>?) {
        sectionsLiveData.value = sectionsTitle
    }

    private fun startLoad() {
        // Without offline mode and without internet, only the offline message is flagged;
        // otherwise the document is refreshed.
        if (!tracker.isOffline() && !connectivityHelper.hasInternet()) {
            offlineMessage.markChanged()
        } else {
            refreshDocument()
        }
    }

    private fun setSectionItems(section: AlpItemSectionModel, screenData: ScreenData) {
        val sectionId = section.id
        // Items are looked up by section id and document id, with a missing document id as an
        // empty string, the same pair ScreenDataMapper builds; a pair not in the map gives null.
        section.setItems(screenData.getItems2(sectionId, section.documentId.orEmpty()), true)
    }

    /**
     * Any section still visible after its items are set marks the list as loaded, and the whole
     * section list, hidden ones too, is posted again.
     */
    private fun applyScreenData(screenData: ScreenData) {
        var listLoaded = false
        val template = getTemplate()
        val sections = template?.sections
        if (sections != null) {
            for (sectionModel in sections) {
                setSectionItems(sectionModel, screenData)
                if (!sectionModel.shouldHide()) {
                    listLoaded = true
                }
            }
            sectionsLiveData.value = sections
        }

        // Data has arrived, so the fallback timer from loadSections must not overwrite the loading
        // state.
        if (delayHandler != null && pendingRunnable != null) {
            delayHandler!!.removeCallbacks(pendingRunnable!!)
        }

        loadingState.value = false
        postLoading(!listLoaded)
    }

    private fun updateEmptyState(viewModel: ItemSectionsViewModel) {
        val sections = viewModel.sections.value
        // A null or empty list gives true and any other list gives false, because isEmpty() !=
        // false is true for both null and true.
        loadingState.value = sections?.isEmpty() != false
    }

    private fun sendDocumentRequest(
        documentId: String?,
        documentContext: String?,
        prefetch: Boolean
    ) {
        // openDocument passes prefetch as false and openTemplate passes true.
        val metadata =
            TraceBundleFactory.createDocumentPrefetchMetadata(
                documentId, documentContext, isPrefetch = prefetch
            )

        performanceTraceRepository.startTraceMetadata(metadata)
    }

    override fun setTemplate(template: TemplateModel?) {
        super.setTemplate(template)

        // Other template types stop after the base class has stored them.
        val sectionsTemplate = template as? ItemSectionsTemplateModel ?: return

        // A document context carried by the template replaces the one set earlier by openTemplate.
        sectionsTemplate.documentContext?.let {
            documentContext = it.toString()
        }

        // Only a changed key moves the observer: removing and adding it again under the same key
        // would replay the cached screen data at once on every document refresh.
        val newKey = buildKey(documentContext.orEmpty(), sectionsTemplate.getId())
        if (liveDataKey.isNotEmpty() && liveDataKey != newKey) {
            documentRepository.getOrCreateGroupLiveData(liveDataKey, false)
                ?.removeObserver(sectionsObserver)
        }

        liveDataKey = newKey

        // Registered with observeForever, which has no lifecycle owner, so onCleared must remove
        // it. Each call to setTemplate moves the observer from the earlier key to the new key.
        documentRepository.getGroupLiveData(liveDataKey)
            .observeForever(sectionsObserver)

        // Loading starts only after the observer is registered, so results posted by the refresh
        // are not missed.
        loadSections(sectionsTemplate)
    }

    override fun consumeEvent(event: ScreenRefresh?): Unit {
        // A null value counts as zero, so the first event posts 1.
        folderChanged.postValue((folderChanged.value ?: 0) + 1)
        return super.consumeEvent(event)
    }

    /** Requests the items of every section again, as the first load did. */
    fun reloadSections() {
        // Does nothing while the template is missing or is not an item sections template.
        getTemplate()?.let { loadSections(it) }
    }

    override fun getTemplate(): ItemSectionsTemplateModel? {
        return template as? ItemSectionsTemplateModel
    }

    fun openDocument(
        documentId: String,
        parentDocumentId: String?,
        parentParamValues: List<ParamValue<*>>?,
        documentContext: String?,
        previousDocumentId: String?,
        previousAlpId: String?,
        masterItemId: String?
    ) {
        // The trace starts before any loading, and masterItemId is stored before startLoad so
        // actions run afterwards can use it.
        sendDocumentRequest(documentId, documentContext, false)
        setAutoLoad(false)
        super.loadDocument(
            documentId,
            parentParamValues,
            null,
            documentContext,
            previousDocumentId,
            false
        )
        setPendingDocument(parentDocumentId, parentParamValues, null)
        setSourceId(previousAlpId)
        this.masterItemId = masterItemId
        startLoad()
    }

    fun openTemplate(
        templateModel: TemplateModel,
        documentContext: String?,
        parentDocumentId: String?,
        parentDocumentParamValues: List<ParamValue<*>>?,
        parentDocumentContext: String?,
        previousDocumentId: String?,
        previousAlpId: String?
    ) {
        // A missing document context falls back to the parent's, for both the trace and
        // setDocument.
        val mergedDocumentContext = documentContext ?: parentDocumentContext
        sendDocumentRequest(templateModel.id, mergedDocumentContext, true)
        setAutoLoad(false)
        super.setDocument(null, parentDocumentParamValues, mergedDocumentContext, previousDocumentId)
        setPendingDocument(parentDocumentId, parentDocumentParamValues, parentDocumentContext)
        setSourceId(previousAlpId)
        // setTemplate comes last so that loadSections runs after the document, pending document
        // and source id are set.
        setTemplate(templateModel)
    }

    fun openTemplateAction(
        actionModel: ActionModel?,
        title: String?,
        offlineDataSourceDocumentCacheKey: String?
    ) {
        // Only a template action carries a redirected document id; any other action passes null.
        val redirectedDocumentId = if (actionModel is TemplateActionModel) {
            actionModel.getRedirectedDocumentId()
        } else {
            null
        }

        runActionFull(
            actionModel,
            title,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            redirectedDocumentId,
            offlineDataSourceDocumentCacheKey
        )
    }

    /**
     * @param redirection Redirection which supposed be used
     */
    fun openRedirection2(redirection: Redirection?) {
        actionManager.openRedirectionSimple(redirection, documentId, null)
    }

    /**
     * Stops a timer that has not fired yet and removes the forever observer, which would otherwise
     * keep calling into this view model after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        delayHandler?.let { handler ->
            pendingRunnable?.let { runnable ->
                handler.removeCallbacks(runnable)
            }
        }
        delayHandler = null
        pendingRunnable = null

        if (liveDataKey.isNotEmpty()) {
            documentRepository.getOrCreateGroupLiveData(liveDataKey, false)
                ?.removeObserver(sectionsObserver)
        }
    }

    override fun runAction(actionModel: ActionModel) {
        // Supplies the current document id, source id and master item id that this screen was
        // opened with.
        runActionFull(
            actionModel,
            null,
            documentId,
            sourceId,
            null,
            masterItemId,
            null,
            null,
            false,
            null,
            null
        )
    }
}
