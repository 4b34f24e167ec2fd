package location.permission

import permissions.Permission

/**
 * The result of an indoor permission request.
 *
 * @param locationPermissionUse the use of the requested permissions.
 * @property permissionResults the permissions request results.
 */
data class IndoorMapPermissionRequestResult(
    val locationPermissionUse: LocationPermissionUse,
    val permissionResults: Map<Permission, PermissionResult>
)
