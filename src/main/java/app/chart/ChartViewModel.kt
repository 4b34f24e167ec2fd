/*
 * Drives a chart screen on top of the shared document view model by attaching a chart report fetch
 * to each document request and publishing the result through LiveData. A refresh goes through
 * refreshDocument, which stamps lastRequestTime, then createDocumentRequest, which flat-maps into
 * attachChartReport and loadChart, and finally setChartReport. setChartReport stores the report,
 * logs analytics, posts it to chartLiveData and derives the empty and loading flags. Selection,
 * sparkline values and category check states are kept here for the view and reset together by
 * clearSelection. Two forever-observers registered in init must be removed in onCleared.
 */
package app.chart

import android.app.Application
import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.PendingResultStore
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.chart.ChartTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.general.Redirection
import app.request.WriteBackBodyBuilder
import io.reactivex.rxjava3.core.Single
import app.di.factories3.PerformanceTraceRouter
import app.screen.refresh.Preferences
import app.document.ScreenFavoritesViewModel
import io.reactivex.rxjava3.functions.Function
import app.barcode.sync.ChartReportRepository
import app.barcode.sync.EmptyStateCache
import app.barcode.sync.FavoritesManager
import app.actions.ButtonEventResolver
import javax.inject.Provider
import app.screenrefresh.ScreenRefresh
import app.core2.ServiceNowManager
import app.upload2.NetworkMonitor
import app.upload3.AttachmentFeatureGate
import app.res.OfflineModeManager
import app.livedata.SingleEventLiveData2
import events.ActionEvent
import refresh2.RefreshContract

class ChartViewModel(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: ServiceNowManager,
    private val offlineModeTracker: OfflineModeManager,
    linkManager: LinkManager,
    private val appseeAnalyticsTracker: Provider<AppseeAnalytics>,
    serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    val performanceTraceRepository: PerformanceTraceRouter,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesManager,
    private val chartAccessibilityPreferences: Provider<ChartAccessibilityRepo>,
    documentRequestUtils: WriteBackBodyBuilder,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>,
    clientRefreshManager: RefreshContract,
    refreshCurrentScreenOmissionAdmission: Preferences,
    offlineTransitionFeatureConditionHelper: AttachmentFeatureGate,
    private val connectivityHelper: NetworkMonitor,
    eventsRepository: ButtonEventResolver,
    wbaCoordinator: PendingResultStore
) : ScreenFavoritesViewModel(
    application,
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

    /**
     * Epoch millis of the last refreshDocument call; at 0 the first request always counts as more
     * than SHOW_LOADING_DELAY_MS old.
     */
    private var lastRequestTime: Long = 0

    /**
     * Latest fetched report, replaced only by setChartReport; null until the first fetch succeeds.
     */
    var chartReport: ChartReportModel? = null
        private set

    var categories: List<ChartCategory>? = null
        private set

    // Start value
    var sparklineStart: Float? = null
        private set

    // Y value
    private var sparklineY: Float? = null

    // X value
    var sparklineX: Float? = null
        private set

    /**
     * Point the user picked on the chart; cleared with the sparkline values by clearSelection.
     */
    private var selection: ChartSelectedPoint? = null

    val chartLiveData = MutableLiveData<ChartReportModel>()
    val errorLiveData2 = SingleEventLiveData2<Exception>()
    val refreshLiveData = MutableLiveData(false)
    val loadingLiveData = MutableLiveData(false)
    val chartStateLiveData = MutableLiveData(ChartType.Unknown)
    val showEmptyLiveData = MutableLiveData(false)
    /**
     * Set when the repository reports a document id that matches the current template, so the view
     * can reload on its next check.
     */
    private val refreshRequested = MutableLiveData(false)

    /**
     * Passed to runActionFull so that a completed action reloads the chart; nulled in onCleared so
     * it is not passed to actions after clearing.
     */
    private var refreshAction: ActionEvent? = ActionEvent { reloadChart() }

    private val chartObserver = Observer<ChartReportModel>(::onChartStateUpdate)
    private val templateIdObserver = Observer<String>(::onTemplateIdChanged)

    /**
     * observeForever has no lifecycle owner, so both observers stay active until onCleared removes
     * them.
     */
    init {
        chartLiveData.observeForever(chartObserver)
        chartReportRepository.documentIdLiveData.observeForever(templateIdObserver)
    }

    /**
     * Returns null when chartReportRepository is null, which makes attachChartReport pass the
     * document through without a chart.
     */
    private fun loadChart(reportId: String, showLatest: Boolean): Single<ChartReportModel>? {
        return chartReportRepository?.fetchReport(reportId)
            ?.doOnSuccess { chart ->
                setChartReport(chart, showLatest)
            }
            ?.doOnSubscribe {
                // Fast means no report is shown yet and at least 1500 ms have passed since
                // markRequestTime. For example, with lastRequestTime 0 and no report, fast is
                // true: the refresh indicator turns on and loadingState is posted false.
                val fast = (chartReport == null) &&
                        (System.currentTimeMillis() - lastRequestTime) >= SHOW_LOADING_DELAY_MS

                loadingState.postValue(!fast)
                setRefreshing(fast)
            }
    }

    private fun setChartReport(
        chartReport: ChartReportModel?,
        showLatest: Boolean
    ) {
        // Order matters: the field is set before analytics and the button update read it, and
        // showLatest is copied from the template onto the report.
        this.chartReport = chartReport

        chartReport?.showLatest = showLatest

        trackChartOpen(chartReport)

        // Posting here triggers chartObserver, which derives chartStateLiveData from the same
        // report.
        chartLiveData.postValue(chartReport)

        updateButtons(true)

    }

    private fun reloadChart() {
        // Only chart templates can reload a chart; other templates leave selection and data
        // untouched.
        if (template !is ChartTemplateModel) {
            return
        }
        clearSelection()
        refreshDocument()
    }

    /**
     * With allowEmpty false both flags are cleared. Otherwise a null report clears them, and a
     * report sets loadingLiveData to hasValidChartData and showEmptyLiveData to true only when the
     * data is valid and has selectable series.
     */
    private fun updateButtons(allowEmpty: Boolean) {
        if (allowEmpty) {
            if (chartReport == null) {
                showEmptyLiveData.postValue(false)
                loadingLiveData.postValue(false)
            } else {
                val hasChart = hasValidChartData()
                loadingLiveData.postValue(hasChart)
                if (hasChart && hasSelectableSeries()) {
                    showEmptyLiveData.postValue(true)
                } else {
                    showEmptyLiveData.postValue(false)
                }
            }
        } else {
            loadingLiveData.postValue(false)
            showEmptyLiveData.postValue(false)
        }
    }

    private fun setRefreshing(refreshing: Boolean) {
        refreshLiveData.postValue(refreshing)
    }

    private fun trackChartOpen(chartReport: ChartReportModel?) {
        val properties = hashMapOf<String, Any>()
        properties[AppseeAnalytics.AnalyticsKey.OFFLINE_MODE.keyString] = offlineModeTracker.isOffline()
        // Time series reports supply charTitle and other reports supply name; a null title, or a
        // null report, is sent as an empty string.
        properties[AppseeAnalytics.AnalyticsKey.CHART_TITLE.keyString] = when(chartReport){
            is TimeSeriesReportModel -> chartReport.charTitle
            else -> chartReport?.name
        } ?: ""

        properties[AppseeAnalytics.AnalyticsKey.CHART_TYPE.keyString] = chartReport?.chartTypeDisplayName ?: ""
        properties[AppseeAnalytics.AnalyticsKey.APPLET_NAME.keyString] = documentName ?: ""

        // The provider may yield null, in which case no scope, context, screen or event is sent.
        val tracker = appseeAnalyticsTracker.get()
        tracker?.let { an ->
            documentMetadata?.appScopeInfo?.let { info ->
                an.addScopeProperties(info, properties)
            }
        }

        tracker?.let { an ->
            an.setDocumentContext(documentRepository.getDocumentMetadata(documentId))
        }

        tracker?.let {
            it.updateScreen(documentMetadata?.analyticsScreenType)
        }

        tracker?.let {
            it.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent.OPEN_CHART_APPLET.eventString, properties) }
    }

    private fun onChartStateUpdate(report: ChartReportModel) {
        chartStateLiveData.postValue( ChartType.fromReport(report))
    }

    /**
     * Ignores id changes for other documents; only a match with the current template's id flags a
     * refresh.
     */
    private fun onTemplateIdChanged(id: String) {
        if (id == template?.id) {
            refreshRequested.postValue(true)
        }
    }

    /**
     * A chart template with a relevant id triggers a report fetch, and the mapper then returns the
     * original document once the report is stored. A non-chart template, a missing id or a null
     * fetch yields Single.just(documentModel).
     */
    private fun attachChartReport(documentModel: FullDocumentNetworkModel): Single<FullDocumentNetworkModel> {
        return documentModel.content?.template
            ?.let { it as? ChartTemplateModel }
            ?.let { template ->
                template.getRelevantIdPerApiType()
                    ?.let { loadChart(it, template.showLatest) }
                    ?.map(ChartDocumentMapper(documentModel))
            }
            ?: Single.just(documentModel)
    }

    /**
     * Scrolling is off with no report, in landscape or on a chart error. Donuts never scroll. Time
     * series and bar charts need at least two x labels, score models need at least two entries,
     * and any other type scrolls. For example, a bar chart with one label returns false.
     */
    fun canScrollChart(orientation: Int): Boolean {
        return if (chartReport == null || orientation == Configuration.ORIENTATION_LANDSCAPE || hasChartError()) {
            false
        } else {
            when (val report = chartReport) {
                is DonutReportModel -> false
                is TimeSeriesReportModel -> report.xLabels.size > 1
                is BarReportModel -> report.xLabels.size > 1
                is LatestScoreModel -> report.getData().size > 1
                else -> true
            }
        }
    }

    /**
     * Refreshes when the app is in offline mode or a connection exists; otherwise it stops the
     * loading state and lets the caller show the alert.
     */
    fun openChart(presentation: ChartRendererFactory, showConnectionAlert: () -> Unit) {
        val hasInternet = connectivityHelper.hasInternet()
        if ( offlineModeTracker.isOffline() || hasInternet) {
            clearSelection()
            presentation.setDoAnimation(true)
            refreshDocument()
        } else {
            loadingState.value = false
            showConnectionAlert()
        }
    }

    /**
     * Calls super.onScreenRefresh directly, so the override below can delegate here without
     * recursing.
     */
    fun onRefreshScreen(refreshScreenEvent: ScreenRefresh) {
        super.onScreenRefresh(refreshScreenEvent)
        refreshDocument()
    }

    override fun onScreenRefresh(refreshScreenEvent: ScreenRefresh) {
        onRefreshScreen(refreshScreenEvent)
    }

    /**
     * Replaces categories only when the report differs from the stored one or none are cached, and
     * only time series reports carry categories.
     */
    fun updateCategories(report: ChartReportModel) {
        if (this.chartReport != report || categories == null) {
            when (report) {
                is TimeSeriesReportModel -> {
                    categories = report.categories
                }
            }
        }
    }

    fun setSparklineValues(start: Float?, y: Float?, x: Float?) {
        sparklineStart = start
        sparklineY = y
        sparklineX = x
    }

    fun setSelection(point: ChartSelectedPoint?) {
        selection = point
    }

    fun getSelectedPoint(): ChartSelectedPoint? {
        return selection
    }

    fun markRequestTime() {
        lastRequestTime = System.currentTimeMillis()
    }

    /**
     * postValue applies on the main thread later, so isRefreshRequested may still read the old
     * value right after this call.
     */
    fun setRefreshRequested(value: Boolean) {
        refreshRequested.postValue(value)
        clearBookmarkFlag()
    }

    fun isRefreshRequested(): Boolean {
        return refreshRequested.value ?: false
    }

    /**
     * Shows the refresh indicator only if at least 1500 ms passed since the last request, and
     * while no report exists it hides both button flags. doFinally turns the indicator off on
     * success, error or disposal.
     */
    override fun createDocumentRequest(): Single<FullDocumentNetworkModel> {
        return super.createDocumentRequest()
            .flatMap { fullDocumentNetworkModel -> attachChartReport(fullDocumentNetworkModel) }
            .doOnSubscribe {
                setRefreshing(System.currentTimeMillis() - lastRequestTime >= SHOW_LOADING_DELAY_MS)
                if (chartReport == null) {
                    updateButtons(false)
                }
            }
            .doFinally {
                setRefreshing(false)
            }
    }

    /**
     * Matches by dataSetIndex, not by identity; no category changes when none match or categories
     * is null.
     */
    fun setCategoryChecked(line: ChartCategory, isVisible: Boolean) {
        categories
            ?.findCategoryByDataSet(line.dataSetIndex)
            ?.setChecked(isVisible)
    }

    fun checkAllCategories() {
        categories?.forEach { c ->
            c.setChecked(true)
        }
    }

    /**
     * Resets all view-held selection state and makes every category visible again, so a reload
     * starts from the full chart.
     */
    fun clearSelection() {
        sparklineStart = null
        sparklineY = null
        sparklineX = null
        selection = null
        checkAllCategories()
    }

    /**
     * Discards the emitted report, which setChartReport has already stored, and returns the
     * document captured at construction.
     */
    private class ChartDocumentMapper(private val model: FullDocumentNetworkModel) :
        Function<ChartReportModel, FullDocumentNetworkModel> {
        override fun apply(t: ChartReportModel): FullDocumentNetworkModel {
            return model
        }
    }

    override fun runAction(actionModel: ActionModel) {
        runActionWithParams(actionModel, null)
    }

    /**
     * Only MAMBlockedException is caught and sent to errorLiveData2 for the view; other exceptions
     * from runActionFull propagate.
     */
    override fun runActionWithParams(actionModel: ActionModel, prefilledParam: List<ParamValue<*>>?) {
        try {
            // Prefilled parameters are not forwarded; the chart reloads once the action completes.
            runActionFull(
                actionModel,
                null,
                documentContext,
                sourceId,
                refreshAction,
                null,
                null,
                null,
                false,
                null,
                null
            )
        } catch (e: IntentFactory.MAMBlockedException) {
            errorLiveData2.postValue(e)
        }
    }

    /**
     * Returns null, so no parameter values are built from this screen.
     */
    override fun buildParamValues(): List<ParamValue<*>>? {
        return null
    }

    /**
     * Removing both forever-observers here keeps the repository's LiveData from holding this view
     * model after it is cleared.
     */
    override fun onCleared() {
        refreshAction = null
        chartLiveData.removeObserver(chartObserver)
        chartReportRepository?.documentIdLiveData?.removeObserver(templateIdObserver)
        super.onCleared()
    }

    /**
     * Requires the template to be a ChartTemplateModel, since the unchecked cast throws otherwise.
     * For a redirection to a document whose metadata has a relative URL parameter field, it sets a
     * parameter value built from the current chart and the given entry on the button's
     * redirection. It returns the same button it changed.
     */
    fun buildHeaderRedirect(data: DataSeriesEntry?): ActionButtonModel? {
        val headerButton = (template as ChartTemplateModel).chartHeaderButton

        if (headerButton != null) {
            val actionModel = headerButton.actionModel
            if (actionModel is RedirectionActionModel) {
                val redirection = actionModel.redirection
                if (redirection.type == Redirection.RedirectionType.TO_DOCUMENT) {
                    val documentId = redirection.destinationDocumentId
                    val documentMetadata = documentRepository.getDocumentMetadata(documentId)

                    if (documentMetadata != null) {
                        BarHighlightHelper.findRelativeUrlParamId(documentMetadata.paramFields)
                            ?.let { p ->
                                val invoker = BarHighlightHelper.buildParamValue(p, chartLiveData.value, data)
                                // A null value from buildParamValue leaves the redirection's
                                // parameters as they were.
                                if (invoker != null) {
                                    redirection.setParam(invoker)
                                }
                            }
                    }
                }

            }
        }

        return headerButton
    }

    /**
     * Returns null when the provider yields no accessibility repository.
     */
    fun getChartAccessibilityLiveData(): MutableLiveData<Boolean>? {
        val managers = chartAccessibilityPreferences.get()
        managers?.let {
            return it.accessibilityEnabledLiveData
        }
        return null
    }

    fun getOfflineModeManager(): OfflineModeManager {
        return offlineModeTracker
    }

    /**
     * A null template gives false; any other template must be a ChartTemplateModel or the cast
     * throws.
     */
    fun hasHeaderRedirect(): Boolean {
        return template?.let {
            (it as ChartTemplateModel).chartHeaderButton?.actionModel is RedirectionActionModel
        } ?: false
    }


    /**
     * A null report or a null or empty message counts as no error.
     */
    fun hasChartError(): Boolean = !chartReport?.chartErrorMessage.isNullOrEmpty()

    /**
     * True only with no error message, a type for which isChartDetailsType holds, and isEmpty
     * false; a null report fails the second check.
     */
    fun hasValidChartData(): Boolean {
        return chartReport?.chartErrorMessage.isNullOrEmpty() &&
                chartReport?.type?.isChartDetailsType() == true &&
                chartReport?.isEmpty?.not() == true
    }

    /**
     * Pie reports are always selectable and time series only when multi-line; a null report or an
     * error gives false.
     */
    fun hasSelectableSeries(): Boolean {
        val model = chartReport
        return if (model == null || hasChartError()) {
            false
        } else when {
            model.reportType == ReportType.Pie -> true
            model is TimeSeriesReportModel -> model.isMultiLine
            else -> false
        }
    }

    /**
     * The timestamp is taken before the request starts, so doOnSubscribe measures elapsed time
     * against this call.
     */
    override fun refreshDocument() {
        markRequestTime()
        super.refreshDocument()
    }

    private companion object {
        /**
         * Milliseconds that must pass since the last request before the refresh indicator is
         * shown.
         */
        const val SHOW_LOADING_DELAY_MS = 1500L
    }
}
