/*
 * Answers whether a permission is declared in the app's own package and whether it is currently
 * granted. It also builds the intent that opens PermissionsActivity with a list of permissions to
 * request.
 */
package com.zennetec.nowchat.network

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.zennetec.nowchat.ui.PermissionsActivity

class PermissionHelper(val context: Context) {
    /**
     * Checks the app's declared permissions, not runtime grants. A manifest that declares none
     * gives false.
     */
    fun existsInManifest(permission: String) =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.contains(permission) == true

    /**
     * Reflects the runtime grant at call time; a permission that is not declared in the manifest
     * is reported as not granted.
     */
    fun isPermissionGranted(permission: String) =
        ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    fun getPermissionRequestIntent(
        permissionsToRequest: List<String>,
        newTask: Boolean
    ): Intent {
        val permissionIntent = Intent(context, PermissionsActivity::class.java)
            .apply {
                // The list is passed as a String array under this key.
                putExtra("requestedPermissions", permissionsToRequest.toTypedArray())
                if (newTask) {
                    // NEW_TASK is needed when starting from a context that is not an activity;
                    // this assignment replaces any flags rather than adding to them.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

        return permissionIntent
    }
}
