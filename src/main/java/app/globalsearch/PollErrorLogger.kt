package app.globalsearch

import timber.log.Timber

/**
 * Utility object for logging polling errors.
 */
object PollErrorLogger {
    /**
     * Logs only the message, before the error reaches the subscriber's handler.
     */
    fun logError(it: Throwable) {
        Timber.d("geniusResults onError ${it.message}")
    }
}
