/*
 * Failures about reservable items, each one carrying the list that caused it; an empty coordinate
 * list raises NoFloorIdFoundForReservableItems.
 */
package app.indoormap.usecase

import app.navigation.ReservableItem

sealed class ReservableItemsException: Throwable() {
    data class NoReservableItemsAtAll(val reservableItems: List<ReservableItem>): ReservableItemsException()
    data class NoFloorIdFoundForReservableItems(val reservableItems: List<ReservableItem>): ReservableItemsException()
    data class NoInputFloorIdFoundForReservableItems(val reservableItems: List<ReservableItem>): ReservableItemsException()
}
