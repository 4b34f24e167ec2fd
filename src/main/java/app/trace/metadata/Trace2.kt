/*
 * Roots a sealed hierarchy of performance trace descriptors. Each descriptor pairs a reported name
 * with a debug-drawer visibility flag and a backend, which is Firebase unless a subclass passes
 * another ApiProvider, as ScreenTrace does. Fixed traces are singleton objects, either nested here
 * or declared at top level in this package. ApiTrace and NamedTrace build their names at run time
 * instead. TelemetryClient.recordTrace and beginRequestTrace accept any of these descriptors.
 */
package app.trace.metadata

/**
 * Base class to be extended by concrete subclasses representing performance traces.
 */
sealed class Trace2(val traceName: String, val isVisibleForDebugDrawer: Boolean,
                    val apiType: ApiProvider = ApiProvider.Firebase) {

  /**
   * Adds a prefix to the name, so apiName "Favorites" gives the traceName "API_Favorites". Each
   * construction makes a new instance without overridden equality, so compare these traces by
   * traceName rather than by reference.
   */
  class ApiTrace(apiName: String,
                 isVisibleForDebugDrawer: Boolean) : Trace2("API_$apiName", isVisibleForDebugDrawer)

  /**
   * Trace with a custom [traceName].
   */
  class NamedTrace(traceName: String, isVisibleForDebugDrawer: Boolean) : Trace2(traceName,
    isVisibleForDebugDrawer)

  /**
   * Both environment screen traces are shown in the debug drawer.
   */
  object EnvironmentsActivityVisibleTrace : Trace2(traceName = "EnvironmentsActivityVisible",
    isVisibleForDebugDrawer = true)

  object AddEnvironmentFragmentVisibleTrace : Trace2(traceName = "AddEnvironmentFragmentVisible",
    isVisibleForDebugDrawer = true)

  object AppLaunchToShimmerGoneTrace : Trace2(traceName = "AppLaunchToShimmerGone",
    isVisibleForDebugDrawer = true)

  object UserLoginToShimmerGoneTrace : Trace2(traceName = "UserLoginToShimmerGone",
    isVisibleForDebugDrawer = true)

  object RenderCampaignsTrace : Trace2(traceName = "RenderCampaigns",
    isVisibleForDebugDrawer = true)

  /**
   * From here the visibility flag is passed by position as the second constructor argument, so
   * true still means the trace is shown in the drawer.
   */
  object ShowSearchResultsTrace : Trace2(traceName = "ShowSearchResults", true)

  object ShowNextPageSearchResultsTrace : Trace2(traceName = "ShowNextPageSearchResults",
    true)

  object DeleteSearchSuggestionTrace : Trace2(traceName = "DeleteSearchSuggestion",
    true)

  object LoadSearchSuggestionTrace : Trace2(traceName = "LoadSearchSuggestion",
    true)

  object FetchParameterScreenContentTrace : Trace2(traceName = "FetchParameterScreenContent",
    true)

  object LoadParamScreenTrace : Trace2(traceName = "LoadParamScreen",
    isVisibleForDebugDrawer = true)

  object RenderParamScreenTrace : Trace2(traceName = "RenderParamScreen",
    isVisibleForDebugDrawer = true)

  object OpenParameterScreenTrace : Trace2(traceName = "OpenParameterScreen",
    isVisibleForDebugDrawer = true)

  /**
   * LoadFormScreen is hidden from the drawer while RenderFormScreenUI below is shown, because the
   * flag is set per object and not per screen.
   */
  object LoadFormScreenTrace : Trace2(traceName = "LoadFormScreen",
    isVisibleForDebugDrawer = false)

  object RenderFormScreenUITrace : Trace2(traceName = "RenderFormScreenUI",
    isVisibleForDebugDrawer = true)

  /**
   * All three filter and item-view traces in this group are hidden from the debug drawer.
   */
  object BackendFilterRequestTrace : Trace2(traceName = "BackendFilterRequest",
    isVisibleForDebugDrawer = false)
  object RenderBackendFilterItemUITrace : Trace2(traceName = "RenderBackendFilterItemUI",
    isVisibleForDebugDrawer = false)
  object CreateSingleItemViewTrace : Trace2(traceName = "CreateSingleItemView",
    isVisibleForDebugDrawer = false)

  /**
   * The chart, writeback and web view traces that follow are all shown in the debug drawer.
   */
  object LoadChartTrace : Trace2(traceName = "LoadChart",
    isVisibleForDebugDrawer = true)

  object WriteBackActionTrace : Trace2(traceName = "WriteBackAction",
    isVisibleForDebugDrawer = true)

  object LoadWritebackTrace : Trace2(traceName = "LoadWriteback",
    isVisibleForDebugDrawer = true)

  object RenderWritebackTrace : Trace2(traceName = "RenderWriteback",
    isVisibleForDebugDrawer = true)

  object RenderChartTrace : Trace2(traceName = "RenderChart",
    isVisibleForDebugDrawer = true)


  object LoadWebViewTrace : Trace2(traceName = "LoadWebView",
    isVisibleForDebugDrawer = true)

  /**
   * LoadMap is hidden from the drawer, unlike each custom map trace that follows.
   */
  object LoadMapTrace : Trace2(traceName = "LoadMap",
    isVisibleForDebugDrawer = false)

  /**
   * The custom map group covers the load, download, user position and render steps, and all four
   * are visible in the drawer.
   */
  object CustomMapLoadTrace : Trace2(traceName = "CustomMapLoad",
    isVisibleForDebugDrawer = true)
  object CustomMapDownloadTrace : Trace2(traceName = "CustomMapDownload",
    isVisibleForDebugDrawer = true)
  object CustomMapIdentifyUserPositionTrace : Trace2(traceName = "CustomMapIdentifyUserPosition",
    isVisibleForDebugDrawer = true)
  object CustomMapRenderTrace : Trace2(traceName = "CustomMapRender",
    isVisibleForDebugDrawer = true)


  /**
   * These reservation traces are separate objects with names distinct from LoadCustomMapTrace and
   * CustomMapFloorSwitchTrace below.
   */
  object ReservationLoadCustomMapFloorListTrace : Trace2(traceName = "ReservationLoadCustomMapFloorList",
    isVisibleForDebugDrawer = true)
  object ReservationLoadCustomMapTrace : Trace2(traceName = "ReservationLoadCustomMap",
    isVisibleForDebugDrawer = true)
  object ReservationCustomMapFloorSwitchTrace : Trace2(traceName = "ReservationCustomMapFloorSwitch",
    isVisibleForDebugDrawer = true)

  /**
   * Here traceName is passed by position, with the same meaning as the named form used above.
   */
  object LoadStartLocationCustomMapTrace : Trace2("LoadStartLocationCustomMap",
    isVisibleForDebugDrawer = true)
  object LoadCustomMapTrace : Trace2("LoadCustomMap",
    isVisibleForDebugDrawer = true)
  object CustomMapFloorSwitchTrace : Trace2("CustomMapFloorSwitch",
    isVisibleForDebugDrawer = true)

  /**
   * The calendar, list and segment item view traces are all hidden from the debug drawer.
   */
  object LoadCalendarTrace : Trace2(traceName = "LoadCalendar",
    isVisibleForDebugDrawer = false)

  object LoadListTrace : Trace2(traceName = "LoadList",
    isVisibleForDebugDrawer = false)

  object RenderListTrace : Trace2(traceName = "RenderList",
    isVisibleForDebugDrawer = false)

  object CreateSingleSegmentItemViewTrace : Trace2(traceName = "CreateSingleSegmentItemView",
    isVisibleForDebugDrawer = false)

  object PullToRefreshTrace : Trace2(traceName = "PullToRefresh",
    isVisibleForDebugDrawer = true)

  object RenderChartsInAlpTrace : Trace2(traceName = "RenderChartsInAlp",
    isVisibleForDebugDrawer = true)

  /**
   * The reported string is traceName, which spells ALP in upper case, as OpenALP does, even though
   * the object name uses Alp.
   */
  object RefreshAlpTrace : Trace2(traceName = "RefreshALP",
    isVisibleForDebugDrawer = true)

  object OpenAlpTrace : Trace2(traceName = "OpenALP",
    isVisibleForDebugDrawer = true)

  object OpenAppletTrace : Trace2("OpenApplet",
    isVisibleForDebugDrawer = true)

  object LoadChartsForAlpTrace : Trace2("LoadChartsForAlp",
    isVisibleForDebugDrawer = true)

  object LoadVisualizationsForAlpTrace : Trace2("LoadVisualizationsForAlp",
    isVisibleForDebugDrawer = true)

  object SaveAndLoginToLaunchAuthScreenTrace : Trace2(traceName = "SaveAndLoginToLaunchAuthScreen",
    isVisibleForDebugDrawer = true)

  object VideoMediaCellTrace : Trace2(traceName = "VideoMediaCell",
    isVisibleForDebugDrawer = true)


  /**
   * Both telemetry traces use the Telem_ prefix, are hidden from the drawer and report to Firebase
   * by default.
   */
  object ScreenLoadTelemTrace : Trace2(traceName = "Telem_Screen_Load", false)

  object FunctionExecutionTelemTrace : Trace2(traceName = "Telem_Function_Execution", false)
}
