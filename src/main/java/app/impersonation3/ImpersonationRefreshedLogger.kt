/*
 * Completion callback for the alarm-triggered refresh; logs success at debug level.
 */
package app.impersonation3

import logging.Logger2

internal val ImpersonationRefreshedLogger = { Logger2.AppLogger.debug("Impersonation session refreshed") }
