package rotation

import android.app.Activity
import android.content.pm.ActivityInfo
import javax.inject.Inject

/**
 * Locks the screen of an activity to its current orientation and releases it again. A null
 * activity is ignored.
 */
class RotationManager @Inject constructor() {

    fun lock(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    fun unlock(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
