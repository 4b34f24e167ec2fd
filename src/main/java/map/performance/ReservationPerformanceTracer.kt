/*
 * Implements BookingRepository by logging each call and forwarding it to the performance trace
 * router with the metric's trace object. onStart begins a plain trace. onStartWithParameters
 * begins the trace with screen and scope attributes taken from the analytics parameters. onStop
 * records the trace for that metric, whichever way it was begun; the trace object is the only link
 * between a start and its stop.
 */
package map.performance

import app.di.factories3.PerformanceTraceRouter
import app.bravimex.IndoorMapsAnalyticsParameters
import app.trace.metadata.AttributeKey
import app.trace.metadata.TraceMetadataBundle
import logging.Logger2

class ReservationPerformanceTracer (
    private val performanceTraceRepository: PerformanceTraceRouter
) : BookingRepository {

    override fun onStart(metric: ReservationMetric) {
        Logger2.log("MapReservationsPerformanceTrace START- Event | ${metric.eventName.traceName}")
        // Unlike onStartWithParameters, no attributes are attached to this trace.
        performanceTraceRepository.startPerformanceTrace(metric.eventName)
    }

    override fun onStartWithParameters(
        metric: ReservationMetric,
        parameters: IndoorMapsAnalyticsParameters,
    ) {
        Logger2.log("MapReservationsPerformanceTrace START- Event with parameters | ${metric.eventName.traceName}")
        // The metric's trace is submitted with the parameters as its screen and scope attributes.
        val customBundle = TraceMetadataBundle(
            metric.eventName, mapOf(
                AttributeKey.ScreenName to parameters.screenName,
                AttributeKey.ScreenId to parameters.screenId,
                AttributeKey.ScreenType to parameters.screenType,
                AttributeKey.ScopeName to parameters.scopeName,
                AttributeKey.ScopeId to parameters.scopeId
            )
        )
        // Submitting starts the trace, so a later onStop for the same metric records it.
        performanceTraceRepository.submitTraceRequest(customBundle)
    }

    override fun onStop(metric: ReservationMetric) {
        Logger2.log("MapReservationsPerformanceTrace STOP- Event | ${metric.eventName.traceName}")
        // The stop is the same for both start variants: only the metric's trace is passed, never
        // the parameters.
        performanceTraceRepository.recordPerformanceTrace(metric.eventName)
    }

}
