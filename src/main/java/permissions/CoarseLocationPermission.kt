/*
 * Approximate-location permission, identified by its Android manifest constant.
 */
package permissions

object CoarseLocationPermission : Permission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
