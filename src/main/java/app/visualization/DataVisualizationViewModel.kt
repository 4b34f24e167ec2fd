/*
 * Loads a screen document and, when its template is a data visualization, fetches the chart by the
 * visualization id read from template metadata. Per-chart state (categories, selection, header
 * model, visualization LiveData) lives in ChartRenderer keyed by that id, and this class reads and
 * updates it through getOrCreateState. Refresh requests from pull-to-refresh, client refresh and
 * write-back actions go onto one subject that callers observe through getRefreshEvents. Screen
 * state flows through a StateFlow that moves from Loading to an error state or Ready.
 * loadVisualizationId must run before the chart accessors, which return null or empty while the id
 * is unset.
 */
package app.visualization

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.ButtonEventResolver
import app.barcode.sync.ChartReportRepository
import app.chart.BarHighlightHelper
import app.barcode.sync.EmptyStateCache
import app.barcode.sync.FavoritesManager
import app.barcode.sync.ChartRenderer
import app.core2.ServiceNowManager
import app.di.factories3.PerformanceTraceRouter
import app.document.ScreenFavoritesViewModel
import app.livedata.SingleEventLiveData2
import app.metadata.MetadataRepository
import app.request.WriteBackBodyBuilder
import app.res.OfflineModeManager
import app.screen.refresh.Preferences
import app.screenrefresh.ScreenRefresh
import app.upload2.NetworkMonitor
import app.upload3.AttachmentFeatureGate
import com.github.mikephil.charting.highlight.Highlight
import javax.inject.Provider
import com.github.mikephil.charting.data.Entry
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.PendingResultStore
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.data_visualization.DataVisualizationTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.visualization.TargetDisplayType
import com.zennetec.sdk.rest.models.visualization.Visualization
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.launch
import logging.AppLogger
import refresh2.RefreshContract
import events.ActionEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Most constructor dependencies go only to ScreenFavoritesViewModel; the ones kept as private
 * fields are used directly by the chart logic below.
 */
class DataVisualizationViewModel(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: ServiceNowManager,
    private val offlineModeTracker: OfflineModeManager,
    linkManager: LinkManager,
    appseeAnalyticsTracker: Provider<AppseeAnalytics>,
    serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    private val performanceTraceRepository: PerformanceTraceRouter,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesManager,
    private val chartAccessibilityPreferences: Provider<ChartAccessibilityRepo>,
    documentRequestUtils: WriteBackBodyBuilder,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>,
    clientRefreshManager: RefreshContract,
    refreshCurrentScreenOmissionAdmission: Preferences,
    offlineTransitionFeatureConditionHelper: AttachmentFeatureGate,
    private val connectivityHelper: NetworkMonitor,
    private val dataVisualizationRepository: ChartRenderer,
    private val metadataRepository: MetadataRepository,
    eventsRepository: ButtonEventResolver,
    private val dataVisualizationStringProvider: LabelProvider,
    wbaCoordinator: PendingResultStore

) : ScreenFavoritesViewModel(application,
    documentRepository,
    serviceNow,
    offlineModeTracker,
    linkManager,
    appseeAnalyticsTracker,
    serverPropertiesRepo,
    chartReportRepository,
    favoritesRepository,
    documentRequestUtils,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    eventsRepository,
    wbaCoordinator
) {

    // Set only by loadVisualizationId; while null, loadVisualizationForDocument takes the
    // invalid-template path and every chart accessor returns null or an empty list.
    private var visualizationId : String? = null

    // Internal events
    private val errorEvents = SingleEventLiveData2<Exception>()

    val pullToRefreshEnabled = MutableLiveData(false)

    // Requests a write-back refresh unless the client refresh manager handles it
    private val refreshAction = ActionEvent {
        // Passed to runActionFull as the refresh callback, so an action run from this screen ends
        // in a WRITE_BACK_REFRESH trigger only when client refresh is turned off.
        if (!clientRefreshManager.isRefreshEnabled()) requestWriteBackRefresh()
    }

    // Starts at Loading and is set back to Loading each time a document request is subscribed;
    // handleInvalidTemplate and processAction move it to an error state or Ready.
    private val _uiState = MutableStateFlow<ChartUiState>(ChartUiState.Loading)

    // Filled only by the source that observeChartEntries adds; onCleared removes that source
    // again.
    private val chartEntries = MediatorLiveData<List<ChartEntryLabel>>()

    //set chart event
    private val refreshEvents = io.reactivex.rxjava3.subjects.PublishSubject.create<RefreshTrigger>()
    // PTR comes from requestPtrRefresh, CLIENT_REFRESH from onClientRefresh and WRITE_BACK_REFRESH
    // from requestWriteBackRefresh via refreshAction.
    enum class RefreshTrigger { PTR, CLIENT_REFRESH, WRITE_BACK_REFRESH }

    // Requests a one-element id list for screen display, and hands the first returned
    // visualization to onVisualizationLoaded.
    @SuppressLint("CheckResult")
    private fun fetchVisualization(visualizationId : String): Single<List<Visualization>> =
        dataVisualizationRepository.loadVisualizations(listOf(visualizationId), TargetDisplayType.SCREEN)
            .doOnSuccess { onVisualizationLoaded(it[0]) }
            .doOnSubscribe { loadingState.postValue(false) }

    private fun onVisualizationLoaded(visualization: Visualization) {
    }

    private fun requestWriteBackRefresh() {
        refreshEvents.onNext(RefreshTrigger.WRITE_BACK_REFRESH)
    }

    fun requestPtrRefresh() {
        refreshEvents.onNext(RefreshTrigger.PTR)
    }

    fun refreshIfOnline(showConnectionAlert: () -> Unit) {
        val isConnected = connectivityHelper.hasInternet()
        // The alert appears only when offline mode is off and there is no connection; in offline
        // mode the document is refreshed even without internet, e.g. isOffline true and
        // hasInternet false goes to refreshDocument.
        if (!offlineModeTracker.isOffline && !isConnected) {
            loadingState.value = false
            showConnectionAlert()
        } else {
            refreshDocument()
        }
    }

    fun onClientRefresh(refreshScreenEvent: ScreenRefresh?) {
        // The call goes to super explicitly because consumeEvent is overridden to call this
        // method, so calling it unqualified would recurse without end.
        super.consumeEvent(refreshScreenEvent)
        refreshEvents.onNext(RefreshTrigger.CLIENT_REFRESH)
    }

    override fun consumeEvent(refreshScreenEvent: ScreenRefresh?) {
        // Routes every base-class refresh event through onClientRefresh so it also emits a
        // CLIENT_REFRESH trigger.
        onClientRefresh(refreshScreenEvent)
    }

    // Chains the visualization fetch after the base document request, so the Single only succeeds
    // once the chart has loaded or been judged invalid.
    override fun createDocumentRequest(): Single<FullDocumentNetworkModel>  = super.createDocumentRequest()
        .flatMap { loadVisualizationForDocument(it) }
        .doOnSubscribe {
            // emit is a suspend call, so it runs in viewModelScope rather than inside the Rx
            // callback.
            viewModelScope.launch { _uiState.emit(ChartUiState.Loading) }
        }

    private fun loadVisualizationForDocument(docModel : FullDocumentNetworkModel) : Single<FullDocumentNetworkModel>
    {
        // A null content or template falls through to the else branch.
        val template = docModel.content?.template
        return when {
            // Only a data visualization template with a known visualization id loads the visualization
            template is DataVisualizationTemplateModel -> visualizationId?.let { fetchVisualization(it).map { docModel} }
             ?: handleInvalidTemplate(docModel)

            else -> handleInvalidTemplate(docModel)
        }
    }

    // The repository creates the state on first access for an id and returns the same state
    // afterwards, so every accessor here shares it.
    private fun getChartViewModel() : ChartSelectionViewModel? = visualizationId?.let { dataVisualizationRepository.getOrCreateState(it) }

    fun refreshVisualization() {
        // Replacing the categories with an empty list clears them rather than reloading them.
        getChartViewModel()?.setCategories(listOf())
    }

    fun refreshChartData() {
        visualizationId?.let { dataVisualizationRepository.clearState(it) }
    }

    fun getErrorEvents(): SingleEventLiveData2<Exception> {
        return errorEvents
    }

    // Returns an empty list both when the id is unset and when the categories LiveData has no
    // value yet.
    fun getChartCategories(): List<ChartCategory> = getChartViewModel()?.categories?.value ?: emptyList()

    fun getChartCategoriesLiveData(): LiveData<List<ChartCategory>>? = visualizationId?.let { dataVisualizationRepository.getOrCreateState(it).categories }

    // A category is matched on dataSetIndex, title and resultIndex together; the result is null
    // when no stored category matches, otherwise the checked flag of the first match.
    fun isCategoryChecked(category: ChartCategory): Boolean? {
        return getChartCategories().firstOrNull {
            it.dataSetIndex == category.dataSetIndex &&
                    it.title == category.title &&
                    it.resultIndex == category.resultIndex
        }?.checked
    }

    fun getChartAccessibilityEnabled(): MutableLiveData<Boolean>? = chartAccessibilityPreferences.get()?.accessibilityEnabledLiveData

    fun getVisualizationState(): LiveData<UiChartHeaderModel> {
        return dataVisualizationRepository.getHeaderModel()
    }

    // Call only when the template is a DataVisualizationTemplateModel, since the cast is
    // unchecked; the returned action is the template's own object, and for TO_DOCUMENT
    // redirections its params are overwritten in place with a list value built from the
    // visualization and entry.
    fun buildHeaderAction(visualization: Visualization?, entryInfo: ChartColumnSettings?): ActionModel? {

        val action = (template as DataVisualizationTemplateModel).chartHeaderButton?.actionModel?.also {
            if (it is RedirectionActionModel && it.redirection.type == Redirection.RedirectionType.TO_DOCUMENT) {
                val destDocId = it.redirection.destinationDocumentId
                val destDocMetadata = documentRepository.getDocumentMetadata(destDocId)
                // The param is set only when the destination document's metadata is known and
                // contains a relative-URL param field.
                val relativeUrlParam = destDocMetadata?.let { metadata -> BarHighlightHelper.findRelativeUrlParamId(metadata.paramFields) }
                if (relativeUrlParam != null) {
                    it.redirection.setParam(ChartDataMapper2.createListParamValue(relativeUrlParam, visualization, entryInfo))
                }
            }
        }
        return action
    }

    /** Returns null if visualizationId is not initialized */
    fun getChartEntriesSource() : LiveData<Pair<Entry?, Highlight?>>? = visualizationId?.let{ dataVisualizationRepository.getOrCreateState(visualizationId!!).selection }

    fun getChartEntries(): LiveData<List<ChartEntryLabel>> = chartEntries

    fun getOfflineModeTracker(): OfflineModeManager = offlineModeTracker

    // hide() exposes the subject as a plain Observable so callers cannot push triggers themselves.
    fun getRefreshEvents(): Observable<RefreshTrigger> = refreshEvents.hide()
    override fun buildParamValues() = null

    fun getCheckedChartCategories() = getChartCategories().filter { it.checked }

    fun getChartDescription(): String? {
        return visualizationId?.let{ dataVisualizationRepository.getOrCreateState(it).selectedLabel}
    }

    // False when the template is missing or is not a data visualization template.
    fun getIsShowLatest() = (template as? DataVisualizationTemplateModel)?.showLatest ?: false

    fun getUiState(): StateFlow<ChartUiState> = _uiState

    override fun onCleared() {
        super.onCleared()
        // Removes the per-id repository state, its LiveData and the shared header model, then
        // detaches the selection source from chartEntries; nothing is removed when the id was
        // never loaded.
        visualizationId?.let {
            dataVisualizationRepository.apply {
                clearState(visualizationId!!)
                removeLiveData(visualizationId!!)
                setHeaderModel(null)
            }
            getChartEntriesSource()?.let{ chartEntries.removeSource(it) }
        }

    }

    override fun runAction(actionModel: ActionModel?) {
        // Runs the action with no pre-filled parameters.
        runActionWithParams(actionModel, null)
    }

    fun getVisualizationId(): String? {
        return visualizationId
    }

    fun getVisualizationLiveData(): MutableLiveData<Visualization>? = visualizationId?.let{ dataVisualizationRepository.getVisualizationLiveData(it)}

    override fun runActionWithParams(action: ActionModel?, preFilledParam: List<ParamValue<*>>?){
        try {
            runActionFull(action,
                null,
                getDocumentContext(),
                sourceId,
                refreshAction,
                null,
                null,
                null,
                false,
                null,
                null)
        }
        catch (e: IntentFactory.MAMBlockedException) {
            // A MAM block is posted to errorEvents for the UI instead of propagating out of the
            // action call.
            errorEvents.postValue(e)
        }
    }

    // Logs the problem, emits NoData and passes the document through unchanged, so the document
    // request still succeeds.
    fun handleInvalidTemplate(fullDocumentNetworkModel: FullDocumentNetworkModel): Single<FullDocumentNetworkModel> {
        AppLogger.d("DataVisualization received wrong template or null from server")
        viewModelScope.launch {
            _uiState.emit(ChartUiState.ErrorState.NoData)
        }
        return Single.just(fullDocumentNetworkModel)
    }

    fun observeChartEntries() {
        // Call once after loadVisualizationId; MediatorLiveData rejects the same source added
        // again with a different observer, and nothing is wired while the id is null.
        getChartEntriesSource()?.let {
            chartEntries.addSource(it) { selectedEntity ->
                val entries = mutableListOf<ChartEntryLabel>()
                // Holds the inverse of the header model's showXAxisLabel flag, and is false when
                // there is no header model yet.
                val showXAxisLabel = getVisualizationState().value?.showXAxisLabel?.not() ?: false
                val seriesValue = it.value?.first?.data
                // The selected entry's data is expected to be a list of ChartColumnSettings,
                // wrapped with the current visualization; any other data type leaves seriesList
                // null.
                val seriesList = ((seriesValue as? MutableList<*>)?.let { item ->
                    with(ChartDataMapper2) { (item as List<ChartColumnSettings>).wrapSeriesItems(getVisualizationLiveData()?.value) }
                })
                seriesList?.let {
                    if (seriesList.isNotEmpty()) {
                        // An item is kept when there are no categories, none is checked, or a
                        // checked category has the item's displayText as title and its rowIndex as
                        // dataSetIndex. For example, with A checked at index 0 and B unchecked at
                        // 1, the item B at row 1 is dropped and A at row 0 is kept.
                        val filteredChartEntries = if (!showXAxisLabel) {
                            seriesList.filter { item ->
                                getChartCategories().let {
                                    it.isEmpty() || getCheckedChartCategories().isEmpty() || it.any { category ->
                                        category.checked && category.title == item.entryInfo.displayText && category.dataSetIndex == item.entryInfo.rowIndex
                                    }
                                }
                            }
                        } else seriesList
                        entries.addAll(filteredChartEntries.map { item ->
                            if (showXAxisLabel) {
                                // The items are changed in place, so after this the stored series
                                // items show their hint as display text.
                                item.entryInfo.displayText = item.entryInfo.hint
                            }
                            item
                        })
                    }
                }
                // Set on every selection change, as an empty list when there is no series or it is
                // empty.
                chartEntries.value = entries
            }
        }
    }

    fun loadVisualizationId() {
        // Reads the "Templates" metadata element for the current document; when VisualizationId is
        // absent or not a string, the previous id is kept.
        val element = metadataRepository.getElement("Templates", documentId2)
        element?.asJsonObject?.get("VisualizationId")?.asString?.let { visualizationId = it }
    }

    fun onAction(action: VisualizationState) {
        viewModelScope.launch { processAction(action) }
    }

    private suspend fun processAction(event: VisualizationState) {
        when (event) {
            is VisualizationState.CheckForDataVisualizationErrors -> {
              // The error message is parsed as a string resource id and resolved to text; a
              // missing message gives an empty string and no state change.
              val displayError = event.visualization.beErrorMessage?.let {
                    getApplication<Application>().resources.getString(it.toInt())
                } ?: ""
                if (displayError.isNotEmpty()) {
                    // The resolved text is compared with the label provider's strings, and text
                    // that matches none of them emits nothing.
                    when (displayError) {
                        with(dataVisualizationStringProvider) { percentLabel } -> _uiState.emit(ChartUiState.ErrorState.Timeout)
                        with(dataVisualizationStringProvider) { loadingLabel } -> _uiState.emit(ChartUiState.ErrorState.NotSupported)
                        with(dataVisualizationStringProvider) { countLabel } -> _uiState.emit(ChartUiState.ErrorState.NoData)
                        with(dataVisualizationStringProvider) { totalLabel } -> _uiState.emit(ChartUiState.ErrorState.PermissionDenied)
                        with(dataVisualizationStringProvider) { unitLabel } -> _uiState.emit(ChartUiState.ErrorState.Unavailable)
                    }
                }
            }

            is VisualizationState.DataReady -> {
                // Data with no chart values, or with a server error message, leaves the state
                // unchanged; errors go through CheckForDataVisualizationErrors instead.
                if (event.nowChartData == null || event.visualization.beErrorMessage != null) {
                    return
                }
                _uiState.emit(ChartUiState.Ready(
                    visualization = event.visualization,
                    nowChartData = event.nowChartData)
                )
            }
        }

    }

    fun updateCategoryChecked(newState: Boolean, category: ChartCategory) {
        // Matching uses the same three fields as isCategoryChecked and flips every match in place;
        // the list is then handed back through setCategories so the chart state receives the
        // change.
        getChartCategories().filter {
            it.dataSetIndex == category.dataSetIndex &&
                    it.title == category.title &&
                    it.resultIndex == category.resultIndex
        }.forEach { it.checked = newState }
        getChartViewModel()?.setCategories(getChartCategories())
    }
}
