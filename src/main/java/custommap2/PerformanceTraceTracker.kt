/*
 * Wraps the trace router so each measured map phase is reported under one fixed trace. Every
 * start/stop pair passes the same trace object to both router calls, so the router can pair the
 * two events.
 */
package custommap2

import app.di.factories3.PerformanceTraceRouter
import app.trace.metadata.Trace2 as Trace

class PerformanceTraceTracker(
  private val performanceTraceRepository: PerformanceTraceRouter,
) {
  fun startMapLoad() {
    performanceTraceRepository.recordPerformanceTrace(Trace.CustomMapLoadTrace)
  }

  fun stopMapLoad() {
    performanceTraceRepository.startPerformanceTrace(Trace.CustomMapLoadTrace)
  }

  /**
   * Route calculation is reported under CustomMapRenderTrace.
   */
  fun startRouteCalculation() {
    performanceTraceRepository.recordPerformanceTrace(Trace.CustomMapRenderTrace)
  }

  fun stopRouteCalculation() {
    performanceTraceRepository.startPerformanceTrace(Trace.CustomMapRenderTrace)
  }

  /**
   * Destination search is reported under CustomMapDownloadTrace.
   */
  fun startDestinationSearch() {
    performanceTraceRepository.recordPerformanceTrace(Trace.CustomMapDownloadTrace)
  }

  fun stopDestinationSearch() {
    performanceTraceRepository.startPerformanceTrace(Trace.CustomMapDownloadTrace)
  }

  /**
   * Navigation start is reported under CustomMapIdentifyUserPositionTrace.
   */
  fun startNavigationStart() {
    performanceTraceRepository.startPerformanceTrace(Trace.CustomMapIdentifyUserPositionTrace)
  }

  fun stopNavigationStart() {
    performanceTraceRepository.recordPerformanceTrace(Trace.CustomMapIdentifyUserPositionTrace)
  }
}
