/*
 * A closed set of permissions, each identified by its Android manifest permission string.
 */
package permissions

sealed class Permission(val manifestValue: String) {
    companion object Lookup {
        /**
         * Reverse lookup from a manifest string. Any string other than the three known values
         * throws IllegalArgumentException.
         */
        fun String.fromManifestValue(): Permission = when (this) {
            CoarseLocationPermission.manifestValue -> CoarseLocationPermission
            FineLocationPermission.manifestValue -> FineLocationPermission
            BluetoothScanPermission.manifestValue -> BluetoothScanPermission
            else -> throw IllegalArgumentException()
        }
    }

    object BluetoothScanPermission : Permission(android.Manifest.permission.BLUETOOTH_SCAN)
}
