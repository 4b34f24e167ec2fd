package locationbutton

import android.graphics.Bitmap

/**
 * The location button's target and the image it is drawn with.
 */
data class LocationButton(
    val type: LocationButtonType,
    val image: Bitmap,
)
