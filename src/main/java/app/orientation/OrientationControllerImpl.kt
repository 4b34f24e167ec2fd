package app.orientation

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Implementation of [OrientationController] that manages screen orientation behavior for activities.
 */
class OrientationControllerImpl : OrientationController {

    /**
     * Enables sensor-based orientation for the specified [activity].
     * Allows the screen to rotate based on device sensors (both portrait and landscape).
     */
    override fun enableSensorOrientation(activity: Activity) {
        // Full sensor allows all four rotations, including reverse portrait and reverse landscape.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    /**
     * Locks the screen orientation to portrait for the specified [activity].
     */
    override fun lockPortrait(activity: Activity) {
        // Overrides any earlier sensor setting; the activity stays portrait until another
        // orientation is requested.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
