package background_timer

/**
 * Provides an instance of the [TimedBackgroundLifecycleObserver].
 */
internal class BackgroundObserverProvider {

    /** Provides a [TimedBackgroundLifecycleObserver] */
    fun provideObserver(
        timedBackgroundLifecycleObserver: TimedBackgroundLifecycleObserver
    ): BackgroundTimerObserver = timedBackgroundLifecycleObserver
}
