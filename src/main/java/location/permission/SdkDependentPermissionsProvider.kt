package location.permission

import permissions.CoarseLocationPermission
import permissions.FineLocationPermission
import permissions.Permission

/**
 * A [RequiredPermissionsProvider] implementation that returns different types of permissions based on whether the device
 * is running Android 12 or greater.
 */
class SdkDependentPermissionsProvider : RequiredPermissionsProvider {

    /**
     * Gets all of the required runtime permissions.
     *
     * @return a list of the required permissions.
     */
    override fun getRequiredPermissions(): List<Permission> {
        // On Android 12 and above a Bluetooth scan permission is also required alongside both
        // location permissions.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Coarse location is listed before fine here, the reverse of the older branch.
            listOf(Permission.BluetoothScanPermission, CoarseLocationPermission, FineLocationPermission)
        } else {
            // Below Android 12 only the two location permissions are requested.
            listOf(FineLocationPermission, CoarseLocationPermission)
        }
    }
}
