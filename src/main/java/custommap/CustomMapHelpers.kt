/*
 * Resolves a custom map template into the floor and reservable items for a reservation, reading
 * only the template's first group. findCustomMapDetails picks one item's map details, which the
 * three getters read from, and getCoordinateItems builds the reservable items. resolveMapRequest
 * combines both and returns a typed failure at the first missing piece.
 */
package custommap

import app.floors.ReservationData
import app.indoormap.usecase.ReservableItemsException
import app.navigation.ReservableItem
import app.navigation.ReservableItemResponse
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty

fun CustomMapTemplateModel.getFloorId(
    reservationData: ReservationData
) = findCustomMapDetails(reservationData)?.floorId

fun CustomMapTemplateModel.getFloorName(
    reservationData: ReservationData
) = findCustomMapDetails(reservationData)?.floorName

fun CustomMapTemplateModel.getInputFloorId(
    reservationData: ReservationData
) = findCustomMapDetails(reservationData)?.inputFloorId

/**
 * Null items are skipped. With a floor input, the first item whose inputFloorId equals the
 * selected value wins. If no value is selected, selectedValue is null, so only an item with a null
 * inputFloorId can match.
 */
fun CustomMapTemplateModel.findCustomMapDetails(
    reservationData: ReservationData
): CustomMapDetails? {
    val inputFloorInput = reservationData.floorInput
    return if (inputFloorInput == null) { // without a floor input the first item's details are used
        groups.firstOrNull()?.items?.filterNotNull()?.firstOrNull()?.customMapDetails
    } else {
        val selectedValue = reservationData.floorInputValue?.value
        groups.firstOrNull()?.items?.filterNotNull()?.firstOrNull { it.customMapDetails?.inputFloorId == selectedValue }?.customMapDetails
    }
}

fun CustomMapTemplateModel.getCoordinateItems(): List<ReservableItem> {
    val items = groups.firstOrNull()?.items ?: return listOf()
    // Items lacking coordinateId, floorId or inputFloorId are dropped; for example, three items
    // where one has no coordinateId yield two ReservableItems.
    return items.mapNotNull { item ->
        if (item == null) return@mapNotNull null
        val id = item.id
        val coorId = item.coordinateId
        val floorId = item.customMapDetails?.floorId
        val inputFloorId = item.customMapDetails?.inputFloorId
        if (coorId != null && floorId != null && inputFloorId != null) {
            ReservableItem(id, coorId, floorId, inputFloorId)
        } else null
    }
}

fun CustomMapTemplateModel.resolveMapRequest(
    reservationData: ReservationData
): Result<ReservableItemResponse> {
    val resList = getCoordinateItems()
    // With no items, the error depends on the floor input: no floorInputValue gives
    // NoReservableItemsAtAll, and a set one gives NoFloorIdFoundForReservableItems.
    if (resList.isEmpty()) {
        return if (reservationData.floorInputValue.isNullOrEmpty()) {
            Result.failure(ReservableItemsException.NoReservableItemsAtAll(resList))
        } else {
            Result.failure(ReservableItemsException.NoFloorIdFoundForReservableItems(resList))
        }
    }
    // Each getter repeats the findCustomMapDetails lookup with the same data, so all three read
    // the same item; only a missing floor name is tolerated, becoming an empty string.
    val floorId = this.getFloorId(reservationData)
    if (floorId.isNullOrEmpty()) {
        return Result.failure(ReservableItemsException.NoFloorIdFoundForReservableItems(resList))
    }
    val inputFloorId = this.getInputFloorId(reservationData)
    if (inputFloorId.isNullOrEmpty()) {
        return Result.failure(ReservableItemsException.NoInputFloorIdFoundForReservableItems(resList))
    }
    val floorName = this.getFloorName(reservationData) ?: ""
    return Result.success(ReservableItemResponse(resList, floorId, inputFloorId, floorName))
}
