/*
 * Precise-location permission, identified by its Android manifest constant.
 */
package permissions

object FineLocationPermission : Permission(android.Manifest.permission.ACCESS_FINE_LOCATION)
