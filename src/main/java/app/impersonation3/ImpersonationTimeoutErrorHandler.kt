/*
 * onError callback for the alarm-triggered refresh; logs only the throwable, with no message.
 */
package app.impersonation3

import logging.Logger2

internal val ImpersonationTimeoutErrorHandler = { error: Throwable ->
    Logger2.AppLogger.error(error)
}
