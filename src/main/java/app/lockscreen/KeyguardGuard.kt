/*
 * Forces logout when the device has no secure lock screen or the injected manager reports that its
 * feature is absent.
 */
package app.lockscreen

import android.app.KeyguardManager
import android.content.res.Resources
import app.core2.ServiceNowManager
import app.core2.StringIds
import app.logging.RemoteLogoutLogger
import java.security.GeneralSecurityException

class KeyguardGuard(private val keyguardManager: KeyguardManager, private val resources: Resources, private val serviceNow: ServiceNowManager, private val firebaseLogger: RemoteLogoutLogger,) {
    @Throws(GeneralSecurityException::class)
    fun enforceSecureDevice() {
        // Either condition alone triggers the logout. A remote log is sent first, then the user is
        // logged out with the localized message, and finally the exception stops the caller.
        if (!keyguardManager.isKeyguardSecure || !serviceNow.hasFeature()) {
            val error = "PIN-less device detected, logging the user out"
            firebaseLogger.sendForcedLogoutRemoteLog(error)
            serviceNow.logoutActiveWithMessage(resources.getString(StringIds.pinlessDeviceLogoutMessage))
            throw GeneralSecurityException(error)
        }
    }
}
