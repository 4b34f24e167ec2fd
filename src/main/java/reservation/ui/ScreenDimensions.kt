/*
 * Derives a padding list from the map and carousel heights; heights 800 and 200 put 300 last.
 */
package reservation.ui

data class ScreenDimensions(
    val mapContainerHeight: Double,
    val carouselContainerHeight: Double,
) {
    fun getPaddings(): List<Double> {
        val topBottomPadding = (mapContainerHeight - carouselContainerHeight) / 2
        return listOf(0.0, 0.0, 0.0, topBottomPadding)
    }

    companion object
}
