package navigation

/**
 * One entry of the directions list; the id names the route it stands for.
 */
data class DirectionsItem(val id: String)
