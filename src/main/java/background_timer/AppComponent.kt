package background_timer

/** A component for "global" instances. */
interface AppComponent {

    /** The timed background observer */
    fun getBackgroundObserver(): BackgroundTimerObserver

    /**
     * Must be assigned before first access, or reading it throws an uninitialized-property
     * exception.
     */
    companion object {
        /** The global component */
        @get:JvmStatic
        lateinit var globalComponent: AppComponent
    }

}
