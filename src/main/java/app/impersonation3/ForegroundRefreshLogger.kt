/*
 * Completion callback for the foreground refresh; logs success at info level.
 */
package app.impersonation3

import logging.Logger2

internal val ForegroundRefreshLogger = { Logger2.AppLogger.info("Impersonation refreshed on foreground") }
