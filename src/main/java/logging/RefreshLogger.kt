package logging

/**
 * Records the events of the screen refresh feature.
 */
interface RefreshLogger {
    fun log(event: ErrorEvent)
}

/**
 * Writes each refresh event to the app log; a failed resolution is logged as an error with its
 * cause.
 */
class RefreshLoggerImpl : RefreshLogger {
    override fun log(event: ErrorEvent) {
        when (event) {
            is ErrorEvent.RefreshEnabled -> AppLogger.info("Client refresh enabled")
            is ErrorEvent.RefreshDisabled -> AppLogger.info("Client refresh disabled")
            is ErrorEvent.ResolveFailure -> AppLogger.e(event.error, "Failed to resolve the screens to refresh")
            is ErrorEvent.ScreenEvent -> AppLogger.d("Refresh event for screen %s", event.screenId)
        }
    }
}
