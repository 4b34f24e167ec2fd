/*
 * Maps each Fentelin event to the trace object that FentelinPerformanceTracer starts and records
 * for it.
 */
package map.performance

import app.trace.metadata.ScreenTrace
import app.trace.metadata.Trace2

/**
 * FENTELIN_SCREEN_LOAD shares its screen trace with ReservationMetric.RESERVATION_SCREEN_LOAD.
 */
enum class FentelinPerformanceEvent(val eventName: Trace2) {
    FENTELIN_LOAD(Trace2.LoadCustomMapTrace),
    FENTELIN_SCREEN_LOAD(ScreenTrace.CustomMapScreenTrace),
    FENTELIN_EDIT_START_LOCATION_LOAD(Trace2.LoadStartLocationCustomMapTrace),
    FENTELIN_SWITCH_FLOOR_LOAD(Trace2.CustomMapFloorSwitchTrace)
}
