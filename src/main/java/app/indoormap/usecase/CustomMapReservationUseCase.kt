/*
 * Builds the map init models for a reservation from a custom map template model. The template is
 * first converted by the injected ReservationConverter. On success, the template's coordinate
 * items and the floor chosen for this reservation are packed into a ReservableItemResponse next to
 * the converted model. A conversion failure is passed on unchanged. Any exception thrown inside
 * the mapping, including the one for an empty item list, becomes a failed Result instead of
 * propagating.
 */
package app.indoormap.usecase

import app.floors.ReservationData
import app.navigation.ReservableItemResponse
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapInitModels
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import custommap.getCoordinateItems
import custommap.getFloorId
import custommap.getFloorName
import custommap.getInputFloorId
import usecase.conversion.ReservationConverter

/**
 * Builds the map init models for a reservation from a custom map template model and the reservation data.
 */
class CustomMapReservationUseCase(
    private val convertLegacyModelToReservationModel: ReservationConverter,
)  {
    /**
     * mapCatching runs only when conversion succeeded, so the floor lookups below never run for a
     * failed conversion.
     */
    fun convertToReservationTemplate(
        customMapTemplateModel: CustomMapTemplateModel,
        reservationData: ReservationData,
    ): Result<MapInitModels> = convertLegacyModelToReservationModel.convertReservation(customMapTemplateModel)
        .mapCatching { convertedModel ->
            val reservationTemplateModel = convertedModel
            val coordinateItems = customMapTemplateModel.getCoordinateItems()
            // An empty coordinate list has no item to fall back on, so it fails here with the
            // empty list attached.
            val firstCoordinateItem = coordinateItems.firstOrNull() ?: throw ReservableItemsException.NoFloorIdFoundForReservableItems(coordinateItems)
            // The reservation's own floor id wins; the first coordinate item's floorId is used
            // only when the template gives none for this reservation.
            val floorId = customMapTemplateModel.getFloorId(reservationData) ?: firstCoordinateItem.floorId
            // Same fallback order as floorId, but for the input floor id.
            val inputFloorId = customMapTemplateModel.getInputFloorId(reservationData) ?: firstCoordinateItem.inputFloorId
            // No name fallback comes from the items, so a missing floor name becomes an empty
            // name.
            val floorName = customMapTemplateModel.getFloorName(reservationData) ?: ""
            MapInitModels(reservationTemplateModel, ReservableItemResponse(coordinateItems, floorId, inputFloorId, floorName))
        }
}
