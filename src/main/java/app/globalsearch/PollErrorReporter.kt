/*
 * Logs a polling failure's throwable at error level through Timber.
 */
package app.globalsearch

import timber.log.Timber

object PollErrorReporter {
    fun logPollError(it: Throwable) {
        Timber.e(it)
    }
}
