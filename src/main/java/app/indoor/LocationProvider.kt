package app.indoor

/**
 * Abstract class for a location provider.
 * Allows listeners to receive heading and position updates.
 */
abstract class LocationProvider {
  /**
   * Listeners are never removed and a listener added twice is notified twice.
   */
  private val listeners = mutableListOf<LocationListener>()

  /**
   * The current location, if available.
   * Null until a location has been dispatched.
   */
  var location: IndoorLocation? = null
    /**
     * Only the dispatch methods change this, so it always matches the last value sent to
     * listeners.
     */
    private set

  /**
   * The heading of the indoor location, if available.
   */
  var heading: Float? = null
    private set

  /**
   * Starts the location provider.
   */
  abstract fun start()

  /**
   * Stops the location provider.
   */
  abstract fun stop()

  /**
   * Adds a listener to receive position and heading updates.
   * The listener will be notified whenever a new position or heading is available.
   *
   * @param listener The listener to add.
   */
  fun addListener(listener: LocationListener) {
    listeners.add(listener)
  }

  /**
   * Dispatches a new heading to all registered listeners.
   * The listeners will be notified with the provided heading.
   *
   * @param heading The new heading to dispatch.
   */
  fun dispatchHeading(heading: Float) {
    // The value is stored before listeners run, so a listener reading heading sees the new value.
    this.heading = heading
    listeners.forEach { it.onHeadingChanged(heading) }
  }

  /**
   * Dispatches a new location to all registered listeners.
   * The listeners will be notified with the provided location.
   *
   * @param indoorLocation The new location to dispatch.
   */
  fun dispatchLocation(indoorLocation: IndoorLocation) {
    // Stored first so a listener reading location during the callback gets this same instance.
    this.location = indoorLocation
    listeners.forEach { it.onLocationChanged(indoorLocation) }
  }
}
