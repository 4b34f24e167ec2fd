package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date
import logging.Logger2
import app.logging.RemoteLogoutLogger

class ForcedLogoutLogger(private val firebaseAnalytics: FirebaseAnalytics) : RemoteLogoutLogger {

    override fun setExtra(key: String, param: Bundle) {
        firebaseAnalytics.logEvent(key, param)
    }

    override fun logForcedLogout(logoutExplanation: String) {
        setExtra(USER_INITIATED_LOGOUT_BUNDLE_KEY,
                Bundle().apply {
                    // The explanation is prefixed so the reason reads as user initiated.
                    putString(LOGOUT_EXPLANATION_KEY, "User Initiated Logout: $logoutExplanation")
                    // Set the time that the event was logged
                    putLong(LOG_TIME_KEY, Date().time)
                })
    }

    /**
     * This returns the same Bundle that was logged, so the caller sees the exact values sent.
     */
    override fun sendForcedLogoutRemoteLog(
        logoutExplanation: String,
        errorMessage: String?
    ): Bundle {
        val logoutExplanationWithRemoteLog = "Forced Logout: $logoutExplanation"
        return Bundle().apply {
            putString(LOGOUT_EXPLANATION_KEY, logoutExplanationWithRemoteLog)
            // When errorMessage is null, the key is left out entirely.
            errorMessage?.let {
                putString(ERROR_MESSAGE_KEY, errorMessage)
            }
            // Milliseconds since the epoch, taken when the bundle is built.
            putLong(LOG_TIME_KEY, Date().time)
        }.also {
            setExtra(FORCED_LOGOUT_BUNDLE_KEY, it)
            // The same explanation text is also recorded as an exception, tagged with
            // appForcedALogout.
            Logger2.logException(Exception(logoutExplanationWithRemoteLog), appForcedALogout)
        }
    }

    companion object {
        // The timestamp that our log was logged
        private const val LOG_TIME_KEY = "log_time"

        // The event name of forced logout logs in Firebase.
        private const val FORCED_LOGOUT_BUNDLE_KEY = "forced_logout"

        // The event name of user-initiated logout logs in Firebase.
        private const val USER_INITIATED_LOGOUT_BUNDLE_KEY = "user_initiated_logout"

        // A key describing why the user was logged out
        private const val LOGOUT_EXPLANATION_KEY = "logout_explanation"

        // A key containing an error message, if the logout
        // was prompted by an error in some other operation
        private const val ERROR_MESSAGE_KEY = "error_message"
    }
}

const val appForcedALogout = "App forced a Logout"
