package app.globalsearch

import timber.log.Timber as a_2

/**
 * Utility object for logging polling errors.
 */
object PollErrorLogger {
    /**
     * Logs only the message, before the error reaches the subscriber's handler.
     */
    fun logError(it: Throwable) {
        a_2.a.d("geniusResults onError ${it.message}")
    }
}
