/*
 * Holds the custom map's current navigation mode and whether accessibility is on.
 */
package custommap2

data class CustomMapViewState(
  val customMapMode: NavigationMapMode,
  val accessibility: Boolean,
)
