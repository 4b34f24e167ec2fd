/*
 * Sends a throwable to both the app logger and Timber as an error.
 */
package app.offline4

import logging.Logger

internal object OutboxSyncErrorLogger {
    fun logError(throwable: Throwable) {
        Logger.e(throwable)
        timber.log.Timber.Forest.e(throwable)
    }
}
