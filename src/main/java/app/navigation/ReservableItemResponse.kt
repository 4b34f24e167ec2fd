package app.navigation

/**
 * Reservable items of a floor.
 */
data class ReservableItemResponse(
    val reservableItems: List<ReservableItem>,
    val floorId: String,
    val inputFloorId: String,
    val floorName: String
)
