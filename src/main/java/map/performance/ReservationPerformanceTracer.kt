package map.performance

import app.di.factories3.PerformanceTraceRouter
import app.bravimex.IndoorMapsAnalyticsParameters
import app.trace.metadata.ScreenTrace
import app.trace.metadata.TraceBundleFactory
import logging.Logger2

/**
 * Logs every call, then forwards it to the router, keyed by the metric's trace.
 */
class ReservationPerformanceTracer (
    private val performanceTraceRepository: PerformanceTraceRouter
) : BookingRepository {

    override fun onStart(metric: ReservationMetric) {
        Logger2.log("MapReservationsPerformanceTrace START- Event | ${metric.eventName.traceName}")
        performanceTraceRepository.startPerformanceTrace(metric.eventName)
    }

    override fun onStartWithParameters(
        metric: ReservationMetric,
        parameters: IndoorMapsAnalyticsParameters,
    ) {
        Logger2.log("MapReservationsPerformanceTrace START- Event with parameters | ${metric.eventName.traceName}")
        // The parameters are not forwarded; a custom bundle without attributes is submitted for the map screen trace.
        val customBundle = TraceBundleFactory.createCustomTraceBundle(
            ScreenTrace.CustomMapScreenTrace, mapOf()
        )
        // This path never starts a trace, so a later onStop for the same metric has no start from
        // here to match.
        performanceTraceRepository.submitTraceRequest(customBundle)
    }

    override fun onStop(metric: ReservationMetric) {
        Logger2.log("MapReservationsPerformanceTrace STOP- Event | ${metric.eventName.traceName}")
        // Records the trace that onStart began for the same metric.
        performanceTraceRepository.recordPerformanceTrace(metric.eventName)
    }

}
