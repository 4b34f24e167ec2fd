package app.navigation3

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * Helper class for Location handling
 */
class LocationHelper(private val application: Application) {
    companion object {
        @SuppressLint("MissingPermission")
        @JvmStatic
        fun getLastKnownLocation(context: Context): Location? {
            // Stays null without permission, without a LocationManager, or when no enabled
            // provider has a fix.
            var lastLocation: Location? = null
            if (hasLocationPermission(context)) {
                val locationManager = context.getSystemService(LocationManager::class.java)
                if (locationManager != null) {
                    // we have to iterate through all the location providers and find the location with the best accuracy
                    for (provider in locationManager.getProviders(true)) {
                        val location = locationManager.getLastKnownLocation(provider) ?: continue
                        // accuracy radius that has a 68% confidence
                        if (lastLocation == null || location.accuracy < lastLocation.accuracy) {
                            lastLocation = location
                        }
                    }
                }
            }

            return lastLocation
        }

        /**
         * Check if the application has location permissions
         * @return boolean indicating if we have permission
         */
        @JvmStatic
        fun hasLocationPermission(context: Context): Boolean = getLocationPermissionList().any {
            // Either fine or coarse location counts; granting only coarse is enough.
            ContextCompat.checkSelfPermission(
                context,
                it,
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Get list of locations permissions
         */
        @JvmStatic
        fun getLocationPermissionList(): Array<String> = locationPermissions

        /**
         * Get list of background location permissions
         */
        @JvmStatic
        fun getBackgroundPermissionList(): Array<String> = backgroundPermissions

        /**
         * Location permissions to request.
         */
        private val locationPermissions = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        /**
         * Background location permissions to request.
         */
        private val backgroundPermissions = arrayOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    /**
     * returns last known location if available in the device.
     */
    fun getLastKnownLocation(): Location? = getLastKnownLocation(application)

    /**
     * Uses the Application context captured at construction.
     */
    fun hasLocationPermission(): Boolean = hasLocationPermission(application)
}
