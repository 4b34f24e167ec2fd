/*
 * Forwards permission checks, rationale queries, requests and result dispatch to a
 * PermissionFacade. Only isPermissionRequested works on its own, reading the app's
 * manifest-declared permissions through PackageManager. Every request call passes through the
 * facade, which drops the camera permission when the device reports no camera feature.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.PermissionRequest

class PermissionHelper2(permissionFacade: PermissionFacade) {

    private var facade: PermissionFacade = permissionFacade

    fun checkPermissions(permissions: Array<String>): Boolean {
        return facade.hasPermissions(permissions)
    }

    /**
     * Checks whether the permission is declared, not whether it is granted; the !! assertion
     * throws when the package info lists no requested permissions.
     */
    fun isPermissionRequested(permission: String, context: Context): Boolean {
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS
        )

        return packageInfo.requestedPermissions!!.contains(permission)
    }

    fun shouldShowRationale(fragment: Fragment, permission: String) : Boolean {
        return facade.shouldShowRationale(fragment, permission)
    }



    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, receiver: Any) {
        facade.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver)
    }

    /**
     * The facade takes the permissions before the request code and the rationale last, so the
     * arguments are reordered here.
     */
    fun requestPermissions(activity: Activity, permissionsRationale: String, permissions: Array<String>, requestCode: Int) {
        facade.requestPermissions(activity, permissions, requestCode, permissionsRationale)
    }
    fun requestPermissionsFromFragment(fragment: Fragment, permissionsRationale: String, permissions: Array<String>, requestCode: Int) {
        facade.requestPermissionsFromFragment(
            fragment,
            permissions,
            requestCode,
            permissionsRationale
        )
    }
    fun requestPermissionsFromRequest(request: PermissionRequest) {
        facade.requestPermissionsFromRequest(request)
    }
}
