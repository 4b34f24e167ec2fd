package floorselector

import app.floors.FloorItem
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.FloorSelectorUiModel

/**
 * Turns the reservation screen's floors into rows of the floor selector list, and a picked row
 * back into its floor.
 */
class IndoorMapReservationFloorSelectorViewHolderBinder {
    fun toUiModel(item: FloorItem) = FloorSelectorUiModel(item.floorName, item.id, item.selected)

    fun toFloorItem(model: FloorSelectorUiModel) = FloorItem(model.floorSysId, model.title, model.isSelected)
}
