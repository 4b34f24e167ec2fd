package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import pub.devrel.easypermissions.R

/**
 * Typed facade over EasyPermissions.
 *
 * Responsibilities:
 * - Encapsulate all raw permission API calls.
 * - Own device-capability logic (e.g. camera availability filtering).
 *
 * Non-responsibilities:
 * - Does not decide whether a permission should be requested.
 */
class PermissionFacade(context: Context) {

    private val appContext: Context = context.applicationContext

    // -------------------------------------------------------------------------
    // Capability helpers
    // -------------------------------------------------------------------------

    fun stripCameraIfUnsupported(permissions: PermissionRequest): PermissionRequest {
        // With a camera present the same request object is returned unchanged.
        if (hasCamera()) return permissions
        val filtered = permissions.perms.filter { it != Manifest.permission.CAMERA }
        try {
            // Rewrites the private field "mPerms" in place through reflection, so the caller's request
            // object itself loses the camera entry.
            val field = PermissionRequest::class.java.getDeclaredField("mPerms")
            field.isAccessible = true
            field.set(permissions, filtered.toTypedArray())
        } catch (e: Exception) { /* the request keeps its original permissions */ }
        // Returns the same instance it was given, whether or not the reflective write succeeded.
        return permissions
    }

    /**
     * Returns a new array without the camera permission only when the device reports no camera;
     * otherwise the input array itself is returned.
     */
    fun filterCameraIfUnsupported(permissions: Array<String>): Array<String> {
        if (hasCamera()) return permissions
        return permissions.filter { it != Manifest.permission.CAMERA }.toTypedArray()
    }

    /**
     * A null package manager counts as having a camera, so nothing is filtered when the feature
     * cannot be queried.
     */
    fun hasCamera(): Boolean =
        appContext.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) != false

    // -------------------------------------------------------------------------
    // Permission queries
    // -------------------------------------------------------------------------

    fun hasPermissions(permissions: Array<String>): Boolean =
        EasyPermissions.hasPermissions(appContext, *permissions)

    // -------------------------------------------------------------------------
    // Rationale
    // -------------------------------------------------------------------------

    fun shouldShowRationale(fragment: Fragment, permission: String): Boolean =
        EasyPermissions.somePermissionDenied(fragment, permission)

    // -------------------------------------------------------------------------
    // Result dispatch
    // -------------------------------------------------------------------------

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        receiver: Any,
    ) {
        // Passes the raw result arrays straight through; the receiver's handlers are dispatched by
        // EasyPermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver)
    }

    // -------------------------------------------------------------------------
    // Request dispatch
    // -------------------------------------------------------------------------

    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        requestCode: Int,
        rationale: String,
    ) {
        // Filters before dispatch so a camera-less device is never asked for the camera
        // permission.
        val safe = filterCameraIfUnsupported(permissions)
        EasyPermissions.requestPermissions(activity, rationale, requestCode, *safe)
    }

    /**
     * The default rationale is read from the application context resources when the caller gives
     * none.
     */
    fun requestPermissionsFromFragment(
        fragment: Fragment,
        permissions: Array<String>,
        requestCode: Int,
        rationale: String = appContext.getString(R.string.rationale_ask),
    ) {
        val safe = filterCameraIfUnsupported(permissions)
        EasyPermissions.requestPermissions(fragment, rationale, requestCode, *safe)
    }

    fun requestPermissionsFromRequest(request: PermissionRequest) {
        // The request is mutated in place before dispatch, so the caller sees the stripped
        // permission list afterwards.
        EasyPermissions.requestPermissions(stripCameraIfUnsupported(request))
    }
}
