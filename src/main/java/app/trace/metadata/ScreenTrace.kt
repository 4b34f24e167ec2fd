/*
 * Defines screen-load traces that report to Appsee instead of the Firebase default, and passes
 * each display name to Trace2 as its traceName. Each nested singleton gets a random UUID traceId
 * once, when the object is first initialized, so every later use of that object shares the same
 * id. All nested objects use the screenType "Screen Load" and stay out of the debug drawer.
 * ScreenTypeMapper.traceFor selects one of these objects from a page template string.
 */
package app.trace.metadata

import app.trace.metadata.ScreenTypeMapper.Companion.generateUuid

/**
 * Subclass of [Trace2] limited to screen load traces.
 */
open class ScreenTrace(val traceId: String?,
                       private val name: String,
                       val screenType: String,
                       isVisibleForDebugDrawer: Boolean) :
  Trace2(name, isVisibleForDebugDrawer, ApiProvider.Appsee) {

  object MobileWebScreenTrace: ScreenTrace(
    generateUuid(),
    "Mobile Web", "Screen Load", false)

  object MapScreenTrace: ScreenTrace(
    generateUuid(),
    "Map", "Screen Load", false)

  object CustomMapScreenTrace: ScreenTrace(
    generateUuid(),
    "Custom Map", "Screen Load", false)

  object CalendarScreenTrace: ScreenTrace(
    generateUuid(),
    "Calendar", "Screen Load", false)

  object ChartScreenTrace: ScreenTrace(
    generateUuid(),
    "Chart", "Screen Load", false)

  object LauncherScreenTrace: ScreenTrace(
    generateUuid(),
    /**
     * Note that the "Launcher" screen is not mapped from a page template
     * like all other screens are.
     */
    "Launcher", "Screen Load", false)

  object RecordScreenTrace: ScreenTrace(
    generateUuid(),
    "Record", "Screen Load", false)

  /**
   * traceFor returns this one object for both Template-List and Template-MasterDetail, so both
   * templates share one traceId.
   */
  object ListScreenTrace: ScreenTrace(
    generateUuid(),
    "List", "Screen Load", false)

  object InputFormScreenTrace: ScreenTrace(
    generateUuid(),
    "Input Form", "Screen Load", false)

}
