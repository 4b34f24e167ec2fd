/*
 * Declares the calls for reporting forced logouts remotely; the send call's error message defaults
 * to null.
 */
package app.logging

import android.os.Bundle

/**
 * Logger for forced logout events.
 */
interface RemoteLogoutLogger {
  fun sendForcedLogoutRemoteLog(logoutExplanation: String, errorMessage: String? = null): Bundle?
  fun setExtra(key: String, param: Bundle)
  fun logForcedLogout(logoutExplanation: String)
}
