package app.indoormap.model

/**
 * One map legend entry: its title and the name of its image.
 */
data class Legend(val title: String, val image: String)
