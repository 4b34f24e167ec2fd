package com.zennetec.mobilesky.indoorMap.presentation.reservation

/**
 * What the point-of-interest carousel of the reservation map shows: scrolled to an item, or
 * hidden.
 */
sealed class CarouselState {

    /** The carousel is shown, scrolled to [position]; -1 or lower shows it without scrolling. */
    sealed class Scrolled : CarouselState() {
        abstract val position: Int
    }

    /** Scrolled to the item the user focused (tapped on the map or in the list). */
    data class Focused(override val position: Int) : Scrolled()

    /** Scrolled to an item picked by index. */
    data class Position(override val position: Int) : Scrolled()

    /** The carousel is hidden. */
    sealed class Hidden : CarouselState()

    /** Nothing to show yet, or the screen was reset or failed. */
    object Idle : Hidden()

    /** No item can be shown. */
    object None : Hidden()
}
