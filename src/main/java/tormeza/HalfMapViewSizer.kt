package tormeza

import android.view.View
import geometry.CartesianScreenCoordinate

/**
 * Base implementation of MapViewSizer that returns half the existing MapView size.
 *
 * @constructor instantiates a [MapViewSizer] that returns half the size
 */
internal class HalfMapViewSizer : MapViewSizer {

    /** Used to divide map view height and width to get a 25% map size */
    private val divisor = 2f

    /**
     * Calculates the size of the map view.
     *
     * @param mapViewContainer the [View] which contains the map view; this isn't the map view itself
     *      and therefore shouldn't be used for related manipulation (i.e., pinch zoom, pan).
     * @return the custom size of the map as a [CartesianScreenCoordinate] pair
     */
    override fun calculateSize(mapViewContainer: View): CartesianScreenCoordinate =
        CartesianScreenCoordinate(
            mapViewContainer.width / divisor,
            mapViewContainer.height / divisor
        )
}
