package map.performance

/**
 * Unlike BookingRepository, there is no parameterised start; events are only started and stopped.
 */
interface FentelinPerformanceTracker {
    /**
     * use this for events that don't need parameters, only event names
     */
    fun onStart(metric: FentelinPerformanceEvent)

    /**
     * use this for events that don't need stop trace parameters, only event names
     */
    fun onStop(metric: FentelinPerformanceEvent)

}
