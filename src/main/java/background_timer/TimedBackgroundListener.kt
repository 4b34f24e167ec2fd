package background_timer

/** Listens for changes on the application's timed background behavior to reset it after a timeout. */
interface TimedBackgroundListener {

    /** Called when the application has been in the background for the timeout */
    fun onBackgroundTimeout()

    /** Called when the application has been brought to the foreground after a timeout */
    fun onForeground() {}
}
