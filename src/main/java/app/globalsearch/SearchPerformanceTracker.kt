/*
 * Forwards search events to the trace router. The two query methods pass metadata built from the
 * query term to startTraceMetadata, and the open and close methods record fixed Trace2 values.
 */
package app.globalsearch

import app.di.factories3.PerformanceTraceRouter
import app.trace.metadata.Trace2
import app.trace.metadata.TraceBundleFactory

class SearchPerformanceTracker(private val performanceTraceRepository: PerformanceTraceRouter) {
    fun startQueryTrace(queryTerm: String) {
        performanceTraceRepository.startTraceMetadata(TraceBundleFactory.createSearchQueryMetadata(queryTerm))
    }

    /**
     * Also starts trace metadata, built by createQueryMetadata instead of
     * createSearchQueryMetadata.
     */
    fun endQueryTrace(queryTerm: String) {
        performanceTraceRepository.startTraceMetadata(TraceBundleFactory.createQueryMetadata(queryTerm))
    }

    fun markSearchOpened() {
        performanceTraceRepository.recordPerformanceTrace(Trace2.DeleteSearchSuggestionTrace)
    }

    fun markSearchClosed() {
        performanceTraceRepository.recordPerformanceTrace(Trace2.LoadSearchSuggestionTrace)
    }
}
