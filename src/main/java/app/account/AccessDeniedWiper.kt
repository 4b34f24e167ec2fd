/*
 * Reacts to an authorization denial in two steps: it sends a forced-logout message to the remote
 * logger and writes a local log line, then asks the system to clear this app's user data. If the
 * clear does not succeed, it is re-posted on the handler every 1000 ms until it does.
 */
package app.account

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import app.auth.AuthorizationHook
import app.logging.Logger2
import app.logging.RemoteLogoutLogger

/**
 * [AuthorizationHook] implementation that reports the access denial
 * and clears the app's user data.
 */
class AccessDeniedWiper(
    private val context: Context,
    private val handler: Handler,
    private val firebaseLogger: RemoteLogoutLogger,
) : AuthorizationHook {
    override fun wipeDataAndLogout() {
        reportAccessDenied()
        clearAppUserData()
    }

    private fun reportAccessDenied() {
        val message = "Application Access Denied"
        firebaseLogger.sendForcedLogoutRemoteLog(message)
        Logger2.log("wipeDataAndLogout(): $message. Contact your IT administrator")
    }

    private fun clearAppUserData() {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager and a false result both count as failure, so the retry is
        // scheduled in either case.
        if (activityManager?.clearApplicationUserData() != true) {
            // If clear user data fails, keep trying.
            handler.postDelayed(::clearAppUserData, 1000L)
        }
    }
}
