/*
 * Contract for switching an activity between sensor-driven rotation and fixed portrait.
 */
package app.orientation

import android.app.Activity

interface OrientationController {
    fun enableSensorOrientation(activity: Activity)
    fun lockPortrait(activity: Activity)
}
