/*
 * Loads chart visualizations in two network steps and publishes them through LiveData.
 * loadVisualizations first fetches metadata, which also stores the shared color tables, and then
 * fetches data only for metadata without an error code. Each result becomes a Visualization whose
 * status is a string resource, where null means the chart can be drawn. Results are dispatched
 * either into an id cache feeding list LiveData (ALP) or into one LiveData per id. A failure at
 * either step becomes error visualizations rather than an error on the Single.
 */
package app.barcode.sync

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core2.ServiceNowManager
import app.di.factories3.PerformanceTraceRouter
import app.res.R
import app.state.ThemeColors
import app.trace.metadata.Trace2
import app.trace.metadata.TraceBundleFactory
import app.visualization.UiChartHeaderModel
import app.visualization.ChartSelectionViewModel
import javax.inject.Provider
import com.google.gson.Gson
import com.zennetec.sdk.rest.bodies.BatchResponseElement
import com.zennetec.sdk.rest.models.visualization.DefaultColor
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.GetVisualizationDataResponse
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata
import com.zennetec.sdk.rest.models.visualization.TargetDisplayType
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationColors
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.zennetec.sdk.rest.models.visualization.VisualizationsMetadataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.AppLogger
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import app.core2.R as CoreR

class ChartRenderer(
    private val serviceNow: ServiceNowManager,
    resources: Resources,
    private val gson: Gson,
    private val themeColors: Provider<ThemeColors>,
    private val performanceTraceRepository: PerformanceTraceRouter,
) {
    /**
     * Filled only by ALP dispatches; list LiveData is rebuilt from it, so an id not yet cached is
     * left out of the posted list.
     */
    private val visualizationsById = ConcurrentHashMap<String, Visualization>()
    /**
     * Keyed by the exact id list, so order matters: [a, b] and [b, a] get separate LiveData.
     */
    private val liveDataByIds = ConcurrentHashMap<List<String>, MutableLiveData<List<Visualization>>>()
    private val liveDataById = ConcurrentHashMap<String, MutableLiveData<Visualization>>()

    /**
     * Merged from each metadata response; ids absent from a later response keep their old colors.
     */
    private val resolvedColorsByVisualizationId = ConcurrentHashMap<String, Map<String, ResolvedColor>>()
    /**
     * Fixed and default colors are shared by all visualizations and replaced by the latest
     * response that carries them.
     */
    private var fixedColors: List<FixedColor> = mutableListOf()
    private var defaultColors: List<DefaultColor> = mutableListOf()

    /**
     * With no sync component, this yields an empty list without a request. The cache removal runs
     * at subscribe time, so stale entries are gone even if the request fails. Errors become one
     * failed metadata entry per requested id, so every id still produces an error visualization
     * downstream.
     */
    private fun fetchMetadata(visualizationIds: List<String>): Single<List<VisualizationMetadata>> {
        return serviceNow.syncComponent?.let { syncComponent ->
            Completable.fromAction {
                visualizationIds.forEach {
                    metadataById.remove(it)
                    visualizationsById.remove(it)
                }
            }
                .andThen(syncComponent.fetchVisualizationsMetadata(visualizationIds))
                .map { response -> extractMetadata(response) }
                .doOnSuccess { visualizationMetadataModels ->
                    visualizationMetadataModels.forEach { cacheMetadata(it.visualizationId, it) }
                }
                .onErrorReturn { error ->
                    AppLogger.e(error, "Failed to fetch visualizations metadata")
                    createFailedMetadata(visualizationIds)
                }
                .doOnSubscribe { performanceTraceRepository.startTraceMetadata(TraceBundleFactory.createVisualizationIdsMetadata(visualizationIds)) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { performanceTraceRepository.recordPerformanceTrace(Trace2.LoadVisualizationsForAlpTrace) }
        } ?: Single.just(emptyList())
    }

    /**
     * A metric object without an "axisId" field counts as primary; any axis other than
     * "primary" counts as secondary.
     */
    private fun hasSecondaryAxis(visMetadata: VisualizationMetadata): Boolean {
        // Null properties or metrics give false, and metric entries that are not JSON objects are
        // skipped.
        return visMetadata.properties?.metrics?.any { metric ->
            metric.isJsonObject && (metric.asJsonObject["axisId"]?.asString ?: "primary") != "primary"
        } ?: false
    }

    /**
     * Example: metadata a (no error), b (NO_READ_PERMISSION) and c (other error) gives b the
     * cannot-view status and c the cannot-retrieve status at once, and only a is sent to the data
     * request.
     */
    private fun buildVisualizations(
        metadataResponses: List<VisualizationMetadata>,
        targetDisplayType: TargetDisplayType
    ): Single<List<Visualization>> {
        if (metadataResponses.isEmpty()) {
            return Single.just(emptyList())
        }

        val visualizationsToReturn = mutableListOf<Visualization>()
        // Keyed by id, so a repeated id keeps its last metadata and the data request receives the
        // metadata sorted by id.
        val successfulMetadataResponses = TreeMap<String, VisualizationMetadata>()
        metadataResponses.forEach {
            if (it.errorCode == null) {
                successfulMetadataResponses[it.visualizationId] = it
            } else {
                val errorStatus = if (it.errorCode == "NO_READ_PERMISSION")
                    noReadPermissionStatus else errorStatus
                visualizationsToReturn.add(
                    Visualization(
                        it.visualizationId,
                        it,
                        null,
                        colorsFor(it.visualizationId),
                        errorStatus
                    )
                )
            }
        }

        // Dispatched here because no MergeConsumer runs when nothing is fetched.
        if (successfulMetadataResponses.isEmpty()) {
            dispatchVisualizations(visualizationsToReturn, targetDisplayType)
            return Single.just(visualizationsToReturn)
        }

        val validVisualizations = successfulMetadataResponses.values.toList()
        // MergeConsumer appends the parsed items to the error ones and dispatches them; the next
        // map returns a copy of the working list. Without a sync component the result is empty and
        // nothing is dispatched.
        return serviceNow.syncComponent?.fetchVisualizationsData(
            validVisualizations,
            targetDisplayType
        )
            ?.map { parseBatchElements(it, successfulMetadataResponses) }
            ?.doOnSuccess(MergeConsumer(visualizationsToReturn, this, targetDisplayType))
            ?.map { visualizationsToReturn.toList() }
            ?.onErrorReturn {
                // A failed data request gives every fetched visualization the no-data status,
                // dispatched together with the earlier error ones.
                AppLogger.e(it, "Failed to fetch visualizations data")
                visualizationsToReturn.addAll(validVisualizations.toVisualizationsWithStatus())
                dispatchVisualizations(visualizationsToReturn, targetDisplayType)
                visualizationsToReturn
            }
            ?.subscribeOn(Schedulers.io())
            ?: Single.just(emptyList())
    }

    private fun List<VisualizationMetadata>.toVisualizationsWithStatus(): MutableList<Visualization> {
        return this.map {
            Visualization(it.visualizationId,
                it,
                null,
                colorsFor(it.visualizationId),
                noDataStatus)
        }.toMutableList()
    }

    /**
     * Elements lacking a body or id, or with an id that was not requested, are dropped. The checks
     * run in order and the first match wins. Example: an ok code with data and type UNKNOWN
     * reaches the last check and gets the unknown-type status, while the partial code gives the
     * cannot-view status whatever the data.
     */
    private fun parseBatchElements(
        elements: List<BatchResponseElement>,
        successfulMetadataResponses: TreeMap<String, VisualizationMetadata>
    ) = elements.mapNotNull { element ->
        val base64Body = element.base64Body ?: return@mapNotNull null
        val responseModel = GetVisualizationDataResponse.fromBase64Json(base64Body, gson)

        val visualizationId = element.id ?: return@mapNotNull null
        val metadata = successfulMetadataResponses[visualizationId]
            ?: return@mapNotNull null

        val status = when {
            element.statusCode != okStatusCode -> when (element.statusCode) {
                partialStatusCode -> noReadPermissionStatus
                else -> noDataStatus
            }

            metadata.type == null -> errorStatus

            responseModel?.resultList?.firstOrNull()?.response?.metadata is SingleScoreDataMetadata &&
                    metadata.type != VisualizationType.SINGLE_SCORE -> errorStatus

            // True when no item has non-empty data, including an empty result list; null data
            // counts as empty. A null response model or result list makes this and the
            // single-score check false.
            responseModel?.resultList?.none { item -> item.response.data?.isNotEmpty() ?: false } ?: false ->
                noDataStatus

            hasSecondaryAxis(metadata) ->
                invalidPropertiesStatus

            metadata.type == VisualizationType.UNKNOWN -> unknownTypeStatus

            else -> null
        }
        Visualization(
            visualizationId,
            metadata,
            responseModel,
            colorsFor(visualizationId),
            status
        )
    }

    /**
     * Reads the shared colors at call time, so visualizations built after a newer metadata
     * response get the newer fixed and default lists.
     */
    private fun colorsFor(visualizationId: String): VisualizationColors =
        VisualizationColors(
            fixedColors,
            resolvedColorsByVisualizationId[visualizationId] ?: emptyMap(),
            defaultColors
        )

    private fun dispatchVisualizations(
        visualizations: List<Visualization>,
        targetDisplayType: TargetDisplayType
    ) {
        if (visualizations.isEmpty()) return

        visualizations.forEach { visualization ->
            when (targetDisplayType) {
                TargetDisplayType.ALP -> {
                    // For ALP each visualization is cached before the lists are posted, so
                    // watchers see the batch build up one item at a time; other display types post
                    // to the single-id LiveData, made here when the screen has not yet observed it
                    // (its view may be created after the answer came), so it finds the value there.
                    visualizationsById[visualization.id] = visualization

                    val visualizationIds = visualizations.map { it.id }
                    // Runs once per item with the whole batch's ids; because postValue delivers
                    // only the latest pending value, observers may see just the final list.
                    postListUpdates(visualizationIds)
                }

                else -> {
                    getVisualizationLiveData(visualization.id).postValue(visualization)
                }
            }
        }
    }

    /**
     * Each watched list sharing at least one id with the batch is rebuilt in its own id order from
     * the cache.
     */
    private fun postListUpdates(
        visualizationIds: List<String>

    ) {
        if (visualizationIds.isEmpty()) return

        liveDataByIds.forEach { (watchedIds, liveData) ->
            if (watchedIds.any { it in visualizationIds }) {
                liveData.postValue(
                    watchedIds.mapNotNull { id -> visualizationsById[id] }
                )
            }
        }
    }

    /**
     * The cast in accept assumes the success value is the List<Visualization> from
     * parseBatchElements.
     */
    private class MergeConsumer<T : Any>(
        private val list: MutableList<Visualization>,
        private val renderer: ChartRenderer,
        private val targetDisplayType: TargetDisplayType
    ) : Consumer<T> {
        fun merge(visualizations: List<Visualization>) {
            list.addAll(visualizations)
            // Dispatches the whole working list, including error visualizations added before the
            // data request.
            renderer.dispatchVisualizations(list, targetDisplayType)
        }

        override fun accept(o: T) {
            merge(o as List<Visualization>)
        }
    }

    /**
     * Stores the colors before mapping, so colorsFor sees them while building. An entry without a
     * visualization id is rebuilt from its map key and error code, and one without properties from
     * its key and a fixed message; other entries are used as they are.
     */
    private fun extractMetadata(response: VisualizationsMetadataResponse): List<VisualizationMetadata> =
        mutableListOf<VisualizationMetadata>().apply {
            response.visualizationColors?.resolvedColors?.let {
                it.entries.forEach { entry ->
                    resolvedColorsByVisualizationId[entry.key] = entry.value
                }
            }

            response.visualizationColors?.fixedColors?.let {
                fixedColors = it
            }

            response.visualizationColors?.defaultColors?.let {
                defaultColors = it
            }

            addAll(response.visualizations.map { (key, value) ->
                when {
                    value.visualizationId == null ->
                        VisualizationMetadata(
                            key,
                            value.errorCode
                        )

                    value.properties == null ->
                        VisualizationMetadata(
                            key,
                            "Properties object is null"
                        )

                    else -> value
                }
            })
        }

    private fun createFailedMetadata(visualizationIds: List<String>): MutableList<VisualizationMetadata> =
        visualizationIds.map {
            VisualizationMetadata(
                "",
                it,
                null,
                null,
                "Failed to fetch metadata"
            )
        }.toMutableList()

    /**
     * Written after each successful metadata fetch and cleared per id when that id is fetched
     * again.
     */
    private val metadataById = ConcurrentHashMap<String, VisualizationMetadata>()

    // Status IDs for different error conditions
    private val noReadPermissionStatus = R.string.err_cannot_view_chart
    private val errorStatus = R.string.err_cannot_retrieve_visualization
    private val noDataStatus = R.string.err_chart_has_no_data
    private val invalidPropertiesStatus = R.string.err_chart_properties_is_invalid
    private val unknownTypeStatus = R.string.err_type_invalid

    /**
     * Read once at construction and compared with each batch element's status code.
     */
    private val okStatusCode = resources.getInteger(CoreR.integer.ok)
    private val partialStatusCode = resources.getInteger(CoreR.integer.partial)
    /**
     * Created on first request by getOrCreateState and kept until clearState; clearCaches leaves
     * it alone.
     */
    private val stateById = ConcurrentHashMap<String, ChartSelectionViewModel>()

    private val headerLiveData = MutableLiveData<UiChartHeaderModel>()
    private fun cacheMetadata(visualizationId: String, visualizationResponse: VisualizationMetadata) {
        metadataById[visualizationId] = visualizationResponse
    }

    fun getVisualizationLiveData(visualizationId: String): MutableLiveData<Visualization> =
        liveDataById.getOrPut(visualizationId) { MutableLiveData<Visualization>() }
    /**
     * Seeds a new LiveData with any cached visualizations, so a screen created after the data
     * arrived still gets them.
     */
    fun getVisualizationsLiveData(visualizationIds: List<String>): MutableLiveData<List<Visualization>> = liveDataByIds[visualizationIds] ?: MutableLiveData<List<Visualization>>().also { liveData ->
        liveDataByIds[visualizationIds] = liveData
        val cached = visualizationIds.mapNotNull { id -> visualizationsById[id] }
        if (cached.isNotEmpty()) liveData.postValue(cached)
    }
    fun clearState(id: String) { stateById.remove(id) }

    fun removeLiveData(id: String) {
        liveDataById.remove(id)
    }
    /**
     * Uses setValue, so LiveData requires this call on the main thread.
     */
    fun setHeaderModel(uiChartHeaderModel: UiChartHeaderModel?) {
        headerLiveData.value = uiChartHeaderModel
    }

    fun clearCaches() {
        metadataById.clear()
        liveDataById.clear()
        visualizationsById.clear()
        liveDataByIds.clear()
    }

    /**
     * Nothing runs until subscribed; the metadata step runs on the io scheduler.
     */
    fun loadVisualizations(
        visualizationIds: List<String>,
        targetDisplayType: TargetDisplayType
    ): Single<List<Visualization>> {
        return fetchMetadata(visualizationIds)
            .flatMap { buildVisualizations(it, targetDisplayType) }
    }

    fun getHeaderModel(): LiveData<UiChartHeaderModel> {
        return headerLiveData
    }

    fun getOrCreateState(id: String): ChartSelectionViewModel =
        stateById[id] ?: ChartSelectionViewModel().also { stateById[id] = it }
    fun getThemeColors(): Provider<ThemeColors> = themeColors
    companion object
}
