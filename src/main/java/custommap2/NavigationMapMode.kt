/*
 * Lists the custom map's display modes, held in CustomMapViewState.customMapMode.
 */
package custommap2

enum class NavigationMapMode {
  DESTINATION_OVERVIEW,
  ROUTE_OVERVIEW,
  NAVIGATION_STARTED,
}
