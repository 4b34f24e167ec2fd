package map.performance

import app.bravimex.IndoorMapsAnalyticsParameters

/**
 * Implemented by ReservationPerformanceTracer, which logs each call before handing it to the trace
 * router.
 */
interface BookingRepository {
    /**
     * use this for events that don't need parameters, only event names
     */
    fun onStart(metric: ReservationMetric)

    /**
     * use this for events that need start trace parameters
     */
    fun onStartWithParameters(metric: ReservationMetric, parameters: IndoorMapsAnalyticsParameters)

    /**
     * use this for events that don't need stop trace parameters, only event names
     */
    fun onStop(metric: ReservationMetric)
}
