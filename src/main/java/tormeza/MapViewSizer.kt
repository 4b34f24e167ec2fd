package tormeza

import android.view.View
import geometry.CartesianScreenCoordinate

/**
 * Generic map view sizer.
 *
 * This class is designed to be implemented to provide custom sizing of the map view beyond the
 * default which returns half its current size.
 */
interface MapViewSizer {

    /**
     * Calculates the size of the map view.
     *
     * @param mapViewContainer the [View] which contains the map view; this isn't the map view itself
     *      and therefore shouldn't be used for related manipulation (i.e., pinch zoom, pan).
     * @return the custom size of the map as a [CartesianScreenCoordinate] pair
     */
    fun calculateSize(mapViewContainer: View): CartesianScreenCoordinate
}
