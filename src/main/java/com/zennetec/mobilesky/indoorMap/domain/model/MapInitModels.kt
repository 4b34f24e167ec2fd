/*
 * Pairs a reservation template with the reservable items of the floor shown first. Both values are
 * private, and each is exposed twice: through the template and floorItems properties, and through
 * component1 and component2, so callers can destructure with val (template, items). Equality, hash
 * and text form follow both values.
 */
package com.zennetec.mobilesky.indoorMap.domain.model

import app.navigation.ReservableItemResponse

/**
 * Reservation template together with the reservable items of the initially shown floor.
 * @property reservationTemplateModel A template to provide basic map configuration
 * @property initialFloorReservableItems The reservable items of the initial floor
 */
class MapInitModels(
        private val reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
        private val initialFloorReservableItems: ReservableItemResponse
) {
    /**
     * Read-only aliases over the private constructor values; nothing here can replace them after
     * construction.
     */
    val template: IndoorMapTemplateModel.ReservationTemplateModel
        get() = reservationTemplateModel
    val floorItems: ReservableItemResponse
        get() = initialFloorReservableItems

    /**
     * These operator functions enable destructuring, in this order: the template first, then the
     * floor items.
     */
    operator fun component1(): IndoorMapTemplateModel.ReservationTemplateModel = reservationTemplateModel

    operator fun component2(): ReservableItemResponse = initialFloorReservableItems

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapInitModels) return false

        if (reservationTemplateModel != other.reservationTemplateModel) return false
        if (initialFloorReservableItems != other.initialFloorReservableItems) return false

        return true
    }

    /**
     * Combines both hashes in the same 31-multiplier pattern as the template models, consistent
     * with equals comparing both values.
     */
    override fun hashCode(): Int {
        var result = reservationTemplateModel.hashCode()
        result = 31 * result + initialFloorReservableItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "MapInitModels(reservationTemplateModel=$reservationTemplateModel, initialFloorReservableItems=$initialFloorReservableItems)"
    }


}
