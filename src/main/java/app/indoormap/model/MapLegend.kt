/*
 * Pairs a legend entry's title with an image string.
 */
package app.indoormap.model

data class MapLegend(
    val title: String,
    val image: String
)
