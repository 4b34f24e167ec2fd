package app.barcode.sync

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core2.ServiceNowManager
import app.di.factories3.PerformanceTraceRouter
import app.trace.metadata.Trace2
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.AppLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * Chart reports keyed by the id they were requested with (report, widget or visualization id),
 * and the id of the chart document last opened.
 */
class ChartReportRepository(
    private val serviceNow: ServiceNowManager,
    resources: Resources,
    private val performanceTraceRepository: PerformanceTraceRouter,
) {
    private val reportsById = ConcurrentHashMap<String, ChartReportModel>()

    /**
     * Keyed by the exact id list, so a caller must pass an equal list (same ids, same order) to
     * get the same LiveData back.
     */
    private val liveDataByIds = ConcurrentHashMap<List<String>, MutableLiveData<List<ChartReportModel>>>()

    private val documentIdData = MutableLiveData<String>()

    val documentIdLiveData: LiveData<String>
        get() = documentIdData

    fun publishDocumentId(documentId: String) {
        documentIdData.postValue(documentId)
    }

    /**
     * Fetches one report; a report that arrives is cached and posted to every watched list
     * holding its id. Without a sync component the Single fails.
     */
    fun fetchReport(reportId: String): Single<ChartReportModel> {
        val syncComponent = serviceNow.syncComponent
            ?: return Single.error(IllegalStateException("No session to fetch chart $reportId"))
        return syncComponent.fetchChartReport(reportId)
            .doOnSuccess { report ->
                reportsById[reportId] = report
                postListUpdates(listOf(reportId))
            }
            .subscribeOn(Schedulers.io())
    }

    /** Ids with no report yet are left out of the posted list. */
    fun getReportsLiveData(reportIds: List<String>): LiveData<List<ChartReportModel>> =
        liveDataByIds[reportIds] ?: MutableLiveData<List<ChartReportModel>>().also { liveData ->
            liveDataByIds[reportIds] = liveData
            val cached = reportIds.mapNotNull { id -> reportsById[id] }
            if (cached.isNotEmpty()) liveData.postValue(cached)
        }

    /**
     * Drops the cached reports of these charts and fetches them again; a failed fetch is logged
     * and leaves that chart without a report.
     */
    fun loadReportsFromMetadata(metadata: List<ChartMetadata>) {
        val ids = metadata.map { it.getRelevantIdPerApiType() }.filter { it.isNotEmpty() }.distinct()
        if (ids.isEmpty()) return
        ids.forEach { reportsById.remove(it) }
        ids.forEach { id ->
            fetchReport(id)
                .doAfterTerminate { performanceTraceRepository.recordPerformanceTrace(Trace2.LoadChartsForAlpTrace) }
                .subscribe({}, { error -> AppLogger.e(error, "Failed to fetch chart report $id") })
        }
    }

    fun clear() {
        reportsById.clear()
        liveDataByIds.clear()
    }

    private fun postListUpdates(reportIds: List<String>) {
        liveDataByIds.forEach { (watchedIds, liveData) ->
            if (watchedIds.any { it in reportIds }) {
                liveData.postValue(watchedIds.mapNotNull { id -> reportsById[id] })
            }
        }
    }
}
