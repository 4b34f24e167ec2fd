/*
 * Identifies one card by id, place and floor, and records whether it is selected.
 */
package indoormap.reservation.carousel

data class PointOfInterestItem(
    val id: String,
    val placeId: String,
    val floorId: String,
    val isSelected: Boolean
)
