package app.floors

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection

/**
 * One floor entry with its id and display name.
 */
data class FloorItem(
    val id: String,
    val floorName: String,
    val selected: Boolean = false
) {
    companion object {
        /**
         * Marks the floor whose selection equals the reservation data's floor value.
         */
        fun fromFloors(floors: List<FloorItem>, reservationData: ReservationData): List<FloorItem> =
            floors.map { it.copy(selected = ReferenceListSelection(it.floorName, it.id) == reservationData.floorInputValue) }

        /**
         * Marks only the floor with the given id as selected.
         */
        fun withSelectedFloor(floors: List<FloorItem>, selectedFloorId: String): List<FloorItem> =
            floors.map { it.copy(selected = it.id == selectedFloorId) }
    }
}
