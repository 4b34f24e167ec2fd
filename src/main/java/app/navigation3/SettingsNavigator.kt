/*
 * Launches system settings screens for a result: the exact-alarm scheduling permission page and
 * this app's details page. Both methods do nothing when the activity is null. Each uses its own
 * request code, so the calling activity can tell the two results apart.
 */
package app.navigation3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat

/**
 * Navigation helper for system settings.
 */
class SettingsNavigator {
    companion object {
        /**
         * Opens the exact alarm permission settings page.
         */
        fun openExactAlarmSettings(activity: Activity?) {
            activity?.let {
                ActivityCompat.startActivityForResult(
                    it,
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM),
                    14147676,
                    Bundle(),
                )
            }
        }

        /**
         * Opens the app details settings page.
         */
        fun openAppDetailsSettings(activity: Activity?) {
            activity?.let {
                ActivityCompat.startActivityForResult(
                    it,
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A package URI carrying this app's package name makes the details page
                        // open for this app.
                        data = Uri.fromParts("package", it.packageName, null)
                    },
                    14147677,
                    Bundle(),
                )
            }
        }
    }
}
