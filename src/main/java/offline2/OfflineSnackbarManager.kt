/*
 * Holds two flags that decide whether a sync-status snackbar appears: updateUser governs
 * in-progress statuses, and userShownResult governs finished ones.
 */
package offline2

import offline.SyncStatus
import logging.Logger2

class OfflineSnackbarManager {
    private var updateUser = false
    private var userShownResult = true

    fun onDownloadStarted() {
        Logger2.AppLogger.info("New download started; updateUser = TRUE; userShownEndResult = false")
        updateUser = true
        userShownResult = false
    }

    fun reset() {
        updateUser = false
        userShownResult = true
    }

    fun setUpdateUser(value: Boolean) {
        updateUser = value
    }

    fun setUserShownResult(value: Boolean) {
        userShownResult = value
    }

    /**
     * A null status counts as ended. Example: after onDownloadStarted, a Done status returns true
     * until setUserShownResult(true), and an in-progress status returns true while updateUser
     * stays true.
     */
    fun shouldShowSnackbar(status: SyncStatus?): Boolean {
        val statusEnded = status is SyncStatus.Done || status is SyncStatus.Failure || (status == null)
        val show = (statusEnded && !userShownResult) || (!statusEnded && updateUser)

        Logger2.AppLogger.info(
            "Should show snackbar? %s status: %s, updateUser: %s, userShownResult: %s, ",
            if (show) "TRUE" else "FALSE",
            status?.toString() ?: "(null)",
            if (updateUser) "TRUE" else "FALSE",
            if (userShownResult) "TRUE" else "FALSE"
        )
        return show
    }
}
