package app.globalsearch

import timber.log.Timber as a_2

object PollErrorReporter {
    /**
     * Logs the full throwable as the subscriber's error handler.
     */
    fun logPollError(it: Throwable) {
        a_2.a.e(it)
    }
}
