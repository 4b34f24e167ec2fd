package app.reservation.state

import indoormap.reservation.carousel.PointOfInterestItem

/**
 * Filter function that matches anything that has the same id as the
 * selected [PointOfInterestItem].
 */
private class SameIdFilter(
    private val item: PointOfInterestItem
) : (PointOfInterestItem) -> Boolean {
    /**
     * Matches on id alone, so two items with the same id count as equal even if other fields
     * differ.
     */
    override fun invoke(it: PointOfInterestItem): Boolean {
        return it.id == item.id
    }
}
