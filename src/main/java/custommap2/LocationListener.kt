package custommap2

/**
 * listener for custom map location data
 */
interface LocationListener {
  /**
   * Called with each new location.
   */
  fun onLocationChanged(location: CustomLocation)
}
