package location.permission

/**
 * The types of use cases for location permissions that could be guarded within the application.
 */
enum class LocationPermissionUse {
    /**
     * Location permission requested to get directions.
     */
    GetDirections,
    /**
     * Location permission requested to show the user's location.
     */
    ShowLocation
}
