package com.zennetec.nowchat.utilities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * Utility that provides location functionalities.
 *
 * @property[application] The [Application] representing the context.
 */
class LocationUtils(private val application: Application) {

    /**
     * Both wrappers use the application context, so they can be called without an activity.
     */
    fun getLastKnownLocation() = getLastKnownLocation(application)

    fun isLocationPermissionGranted() = isLocationPermissionGranted(application)

    companion object {
        /**
         * The location permissions, any of which allows reading the location.
         */
        private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        /**
         * Request code associated with location permissions.
         */
        const val LOCATION_REQUEST_CODE = 1 shl 0

        /**
         * Returns the most accurate last known location of the enabled providers,
         * or null if no location permission is granted.
         *
         * @param[context] The [Context] used to check permission and access location services.
         */
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun getLastKnownLocation(context: Context): Location? {
            // Checked first so that the location calls below, whose lint warning is suppressed,
            // run only with a granted permission.
            if (!isLocationPermissionGranted(context)) {
                return null
            }

            val locationManager = context.getSystemService(LocationManager::class.java)

            // Capture the highest precision last known location
            var bestResult: Location? = null
            if (locationManager != null) {
                // Only enabled providers are queried; a provider without a cached fix is skipped.
                for (provider in locationManager.getProviders(true)) {
                    val lastKnownLocation = locationManager.getLastKnownLocation(provider) ?: continue
                    // A lower accuracy value is a smaller error radius, so the most precise fix
                    // wins; ties keep the earlier provider.
                    if (bestResult == null || lastKnownLocation.accuracy < bestResult.accuracy) {
                        bestResult = lastKnownLocation
                    }
                }
            }
            // Null when the permission is granted but no enabled provider has a cached location.
            return bestResult
        }

        /**
         * Returns whether any of the location permissions is granted.
         *
         * @param[context] The [Context] within which to check permission.
         */
        fun isLocationPermissionGranted(context: Context) =
            locationPermissions.any {
                // Coarse permission alone is enough for this to return true.
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
    }
}
