package permissions

import android.content.pm.PackageManager

// Used to represent android framework constants
enum class PermissionStatus(val frameworkValue: Int) {
    /**
     * Mirrors the framework's integer results so they can be matched in a when.
     */
    Granted(PackageManager.PERMISSION_GRANTED),
    Denied(PackageManager.PERMISSION_DENIED)
}
