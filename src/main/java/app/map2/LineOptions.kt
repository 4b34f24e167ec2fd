package app.map2

/**
 * Style of one direction line; each part defaults to null, leaving the map style's own value.
 */
data class LineOptions(
    val lineColor: String? = null,
    val lineWidth: Float? = null,
)
