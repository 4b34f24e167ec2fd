package app.floors

/**
 * One floor entry with its id and display name.
 */
data class FloorItem(
    val id: String,
    val floorName: String
)
