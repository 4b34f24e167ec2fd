/*
 * Groups optional styles for a route's two end markers and three line layers, each defaulting to
 * null.
 */
package app.map2

data class DirectionOptions(
    val startMarkerOptions: MarkerOptions? = null,
    val endMarkerOptions: MarkerOptions? = null,
    val backgroundLineOptions: LineOptions? = null,
    val foregroundLineOptions: LineOptions? = null,
    val progressLineOptions: LineOptions? = null,
)
