package app.notifications2

import androidx.appcompat.app.AppCompatActivity
import app.permission.PermissionHelper2
import app.res.R
import app.util.isAndroid13OrLater
import pub.devrel.easypermissions.PermissionRequest
import logging.Logger2

/**
 * A class to handle permission callbacks for notifications
 */
class NotificationPermissionHelper(private val permissionHelper: PermissionHelper2) {
    /**
     * Held per instance, so it resets whenever a new helper is created.
     */
    private var askedForPermission = false

    /**
     * @return True if the user was asked for permissions during this session, false otherwise
     */
    fun getAskedForPermission() = askedForPermission

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        receiver: Any
    ) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver)
    }

    /**
     * Requests the post notification permission when the device needs it.
     * @param activity: Used for checking if need to show rationale
     */
    fun requestPostNotificationPermission(activity: AppCompatActivity) {
        // Logged before the version check, so it is written even on devices that need no request.
        Logger2.appLogger.withTag("NebLog")
            .debug("handlePostNotificationPermissionCheck. Already asked? $askedForPermission")

        // Below the version needing the runtime permission, nothing is requested and
        // askedForPermission stays false.
        if (isAndroid13OrLater) {
            val rationale =
                activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
            // The request code tells whether a rationale was due when asking
            val requestCode = if (rationale) 248897 else 248896
            val permissions =
                PermissionRequest.Builder(
                    activity,
                    requestCode,
                    "android.permission.POST_NOTIFICATIONS"
                )
                    .setRationale(R.string.permission_notification_rationale)
                    .build()
            permissionHelper.requestPermissionsFromRequest(permissions)
            // Set once the request is issued, whatever the user answers.
            askedForPermission = true
        }
    }

    companion object
}
