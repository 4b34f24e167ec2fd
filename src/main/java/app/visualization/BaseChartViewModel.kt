/*
 * Keeps a chart's view state in step with a visualization held by the repository. Observing an id
 * attaches a permanent observer to that id's live data. Each emission is built into chart data on
 * the computation dispatcher and published through visualizationResult as a pair of visualization
 * and chart data. Category toggles are written into the per-id selection state and rebuild the
 * chart from the latest stored visualization. Build failures write an error-status copy back to
 * the repository. The value formatter and talkback text come from the latest build and result.
 */
package app.visualization

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barcode.sync.ChartRenderer
import app.chart.ChartSelectedPoint
import app.chart.summary.ChartLabelFormatter
import app.di.factories3.PerformanceTraceRouter
import app.upload3.AttachmentFeatureGate
import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import app.res.CoroutineDispatchers
import app.res.OfflineModeManager
import R2.ResourceIds3
import app.upload2.NetworkMonitor

class BaseChartViewModel(
    offlineModeTracker: OfflineModeManager,
    appseeAnalyticsTracker: Provider<AppseeAnalytics>,
    serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    performanceTraceRepository: PerformanceTraceRouter,
    dataVisualizationRepository: ChartRenderer,
    offlineTransitionFeatureConditionHelper: AttachmentFeatureGate,
    connectivityHelper: NetworkMonitor,
    coroutineDispatchers: CoroutineDispatchers,
    chartAccessibilityPreferences: Provider<ChartAccessibilityRepo>,
    chartAccessibilityHelper: ChartLabelFormatter
) : ViewModel() {

    private val repository: ChartRenderer = dataVisualizationRepository
    private val coroutineDispatchers: CoroutineDispatchers = coroutineDispatchers
    private val chartAccessibilityPreferences = chartAccessibilityPreferences
    private val chartAccessibilityHelper = chartAccessibilityHelper
    private var visualizationId: String? = null
    /**
     * Built once per view model; the x-axis threshold from server properties may be null and is
     * passed through as is.
     */
    private val chartConfig: ChartController =
        ChartController(serverPropertiesRepo.get()?.dataVisualizationXAxisThreshold)
    /**
     * The second element is null when the visualization has the error status or its build failed.
     */
    private val visualizationResult = MutableLiveData<Pair<Visualization, NowChartData?>>()

    private val visualizationObserver: Observer<Visualization> =
        Observer { visualization -> onVisualizationChanged(this, visualization) }

    /**
     * An empty value means not computed yet, so a description that formats to empty is computed
     * again on the next call.
     */
    private var talkbackContentDescription: String = ""
    /**
     * Error-status emissions publish a null chart at once. Other emissions are built with the
     * stored categories, or an empty list when there are none. postValue hands the result to the
     * main thread from the computation context.
     */
    private fun onVisualizationChanged(viewModel: BaseChartViewModel, visualization: Visualization) {
        viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.computationContext) {
            if (visualization.status == ResourceIds3.clp_chart_error) {
                viewModel.visualizationResult.postValue(Pair(visualization, null))
                return@launch
            }
            val categories = viewModel.getCategories()
            val chartData =
                viewModel.buildChartData(visualization, categories ?: emptyList())
            viewModel.visualizationResult.postValue(Pair(visualization, chartData))
        }
    }

    /**
     * Assigned only after a successful build, so a failed build leaves the previous formatter in
     * place.
     */
    private var valueFormatter: NowValueFormatter? = null

    /**
     * Null before any id is observed, or when the state holds no category value.
     */
    private fun getCategories(): List<ChartCategory>? {
        return getChartDataSource()?.categories?.value
    }

    private fun getVisualizationLiveData(id: String): MutableLiveData<Visualization> {
        return repository.getVisualizationLiveData(id)
    }

    /**
     * observeForever binds the observer to no lifecycle, so it stays attached until stopObserving
     * or onCleared removes it.
     */
    fun observeVisualization(id: String) {
        stopObserving()
        visualizationId = id
        val visualizationLiveData = getVisualizationLiveData(id)
        // Removing before adding keeps repeated calls with the same id from attaching the observer
        // twice; a prior id's data is detached by stopObserving above.
        visualizationLiveData.removeObserver(visualizationObserver)
        // If the live data already holds a value, observeForever delivers it at once, which starts
        // a build.
        visualizationLiveData.observeForever(visualizationObserver)
    }

    /**
     * True only when a category matches the selected entry and is unchecked. A match needs the
     * entry's data to be a list whose first element is a ChartColumnSettings with rowIndex equal
     * to the category's dataSetIndex and displayText equal to its title. For example, settings
     * with rowIndex 1 and "Open" match a category with dataSetIndex 1 and title "Open". A null
     * point, non-list data or missing categories give false.
     */
    fun isSelectedCategoryUnchecked(selectedPoint: ChartSelectedPoint?): Boolean {
        return getCategories()?.let { categories ->
            val item = categories.firstOrNull {
                val customData = selectedPoint?.entry?.data

                when (customData) {
                    is List<*> -> {
                        val columnSettings = customData.firstOrNull() as ChartColumnSettings?
                        columnSettings != null && columnSettings.rowIndex == it.dataSetIndex && columnSettings.displayText == it.title
                    }

                    else -> false
                }

            }

            item != null && !item.checked
        } ?: false
    }

    fun onCategoryStateChanged(categories: List<ChartCategory>?) {
        // Update the category data in the data repository.
        if (categories != null) {
            // A null argument leaves the stored categories unchanged, but the rebuild below still
            // runs.
            getChartDataSource()?.setCategories(categories.toMutableList())
        }
        val currentChartId = visualizationId
        if (currentChartId != null) {
            // Nothing is rebuilt until the repository holds a value. Unlike the observer path,
            // null categories reach buildData as null, not as an empty list.
            val visualization = getVisualizationLiveData(currentChartId).value
            if (visualization != null) {
                viewModelScope.launch(coroutineDispatchers.computationContext) {
                    val chartData = buildChartData(visualization, categories)
                    // setValue must run on the main thread, so the result is switched there
                    // instead of posted.
                    withContext(Dispatchers.Main) {
                        visualizationResult.value = Pair(visualization, chartData)
                    }
                }
            }
        }

    }

    fun onChartHeaderChanged(uiChartHeaderModel: UiChartHeaderModel) {
        repository.setHeaderModel(uiChartHeaderModel)
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the forever observer so the repository's live data stops calling into a cleared
        // view model.
        stopObserving()
    }

    /**
     * Returns null on failure. On success it also refreshes valueFormatter from the same
     * visualization.
     */
    fun buildChartData(
        visualization: Visualization,
        categories: List<ChartCategory>?
    ): NowChartData? {
        val chartData = try {
            chartConfig.buildData(visualization, categories)
        } catch (e: Exception) {
            // On a build failure the stored visualization is replaced by a copy with the error
            // status, which reaches observers as a new emission without triggering another build;
            // with no id the key is the empty string.
            getVisualizationLiveData(visualizationId ?: "")
                .postValue(
                    Visualization(
                        id = visualizationId ?: "",
                        metadata = visualization.metadata,
                        data = visualization.data,
                        colors = visualization.colors,
                        status = ResourceIds3.clp_chart_error
                    )
                )
            Logger2.error(e)
            return null
        }
        valueFormatter = chartConfig.buildFormatInfo(visualization)
        return chartData
    }

    fun stopObserving() {
        // Only the current id's live data is detached, and visualizationId keeps its value, so
        // getChartDataSource still resolves afterwards.
        visualizationId?.let { getVisualizationLiveData(it).removeObserver(visualizationObserver) }
    }

    fun getAccessibilityEnabledLiveData(): MutableLiveData<Boolean>? =
        chartAccessibilityPreferences.get()?.accessibilityEnabledLiveData

    fun getChartDataSource(): ChartSelectionViewModel? {
        // Null until an id has been observed; after that, the repository's state for that id.
        return visualizationId?.let { repository.getOrCreateState(it) }
    }

    fun getValueFormatter(): NowValueFormatter? {
        return valueFormatter
    }

    fun getTalkbackContentDescription(context: Context, visualization: Visualization): String {
        if (talkbackContentDescription.isEmpty()) {
            // With no published chart data, the elvis branches below return "" before anything is
            // cached, so a later call tries again.
            val nowChartData = visualizationResult.value?.second
            // Vertical bars, line-like types and round charts each use a different helper format.
            // Other types keep the empty text and are evaluated again on every call.
            when (visualization.type) {
                VisualizationType.VERTICAL_BAR -> {
                    talkbackContentDescription =
                        chartAccessibilityHelper.formatAxisLabel(context, nowChartData ?: return "")
                }

                VisualizationType.LINE, VisualizationType.STEP, VisualizationType.SPLINE, VisualizationType.SINGLE_SCORE -> {
                    talkbackContentDescription =
                        chartAccessibilityHelper.formatSubtitle(context, nowChartData ?: return "")
                }

                VisualizationType.DONUT, VisualizationType.PIE -> {
                    talkbackContentDescription =
                        chartAccessibilityHelper.formatValue(context, nowChartData ?: return "")
                }

                else -> {
                    // No op
                }
            }
            Logger2.debug("getTalkbackContentDescription: $talkbackContentDescription")
        }
        return talkbackContentDescription
    }

    fun getVisualizationResult(): MutableLiveData<Pair<Visualization, NowChartData?>> =
        visualizationResult

    fun getChartLabels(): List<String> = chartConfig.getLabels()

}
