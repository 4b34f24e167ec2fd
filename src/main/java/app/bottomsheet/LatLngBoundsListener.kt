package app.bottomsheet

import com.google.android.gms.maps.model.LatLngBounds

/**
 * Interface that can be used to receive map bounds.
 */
interface LatLngBoundsListener {
    /**
     * Called when the bounds change.
     *
     * @param latLngBounds the new bounds.
     */
    fun onBoundsChanged(latLngBounds: LatLngBounds)
}
