/*
 * onError callback for the foreground refresh; logs the throwable with a fixed message.
 */
package app.impersonation3

import logging.Logger2

internal val ImpersonationRefreshErrorHandler = { error: Throwable ->
    Logger2.AppLogger.error(error, "Unable to refresh impersonation")
}
