package app.indoormap.model

/**
 * A map data attribution: the text to show and the link it opens.
 */
data class Attribution(val title: String, val url: String)
