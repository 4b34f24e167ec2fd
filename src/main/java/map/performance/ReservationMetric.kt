/*
 * Maps each reservation metric to the trace object that ReservationPerformanceTracer starts,
 * submits with attributes, or records.
 */
package map.performance

import app.trace.metadata.ScreenTrace
import app.trace.metadata.Trace2

enum class ReservationMetric(val eventName:Trace2){
    RESERVATION_LOAD(Trace2.ReservationLoadCustomMapTrace),
    RESERVATION_SCREEN_LOAD(ScreenTrace.CustomMapScreenTrace),
    RESERVATION_FLOOR_LIST_LOAD(Trace2.ReservationLoadCustomMapFloorListTrace),
    RESERVATION_SWITCH_FLOOR_LOAD(Trace2.ReservationCustomMapFloorSwitchTrace)
}
