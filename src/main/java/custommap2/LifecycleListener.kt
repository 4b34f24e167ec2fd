package custommap2

/**
 * monitors core custom provider lifecycle events
 */
interface LifecycleListener {
  /**
   * Signals the provider has started.
   */
  fun onProviderStarted()
  fun onProviderStopped()
}
