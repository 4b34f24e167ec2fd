package app.navigation

/**
 * Reservable item on a floor of a place.
 */
data class ReservableItem(
    val id: String,
    val placeId: String,
    val floorId: String,
    val inputFloorId: String
)
