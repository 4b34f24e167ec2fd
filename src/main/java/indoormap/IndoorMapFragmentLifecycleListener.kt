package indoormap

/**
 * A delegate that listens for indoor map lifecycle events.
 */
interface IndoorMapFragmentLifecycleListener {
    /**
     * Receives each lifecycle event as a FentelinNavigator value, which implementers branch on
     * by subtype.
     */
    fun onLifecycleEvent(indoorMapFragmentLifecycleEvent: FentelinNavigator)
}
