/*
 * Logs each Fentelin event's trace name, then starts its trace on onStart or records it on onStop
 * through the shared router.
 */
package map.performance

import app.di.factories3.PerformanceTraceRouter
import logging.Logger2

class FentelinPerformanceTracer (
    private val performanceTraceRepository: PerformanceTraceRouter
) : FentelinPerformanceTracker {

    override fun onStart(metric: FentelinPerformanceEvent) {
        Logger2.log("MapFentelinPerformanceTrace START- Event | ${metric.eventName.traceName}")
        performanceTraceRepository.startPerformanceTrace(metric.eventName)
    }

    override fun onStop(metric: FentelinPerformanceEvent) {
        Logger2.log("MapFentelinPerformanceTrace STOP- Event | ${metric.eventName.traceName}")
        // Receives the same trace object that onStart passed, which is what ties the stop to its
        // start.
        performanceTraceRepository.recordPerformanceTrace(metric.eventName)
    }
}
