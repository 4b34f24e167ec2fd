/*
 * Asks the ServiceNowManager singleton, when getInstance returns one, to force a logout for an
 * instance URL.
 */
package app.notifications2

import app.core2.ServiceNowManager

class SilentPushLogoutDelegate {
    fun logoutInstance(instanceUrl: String) {
        ServiceNowManager.getInstance()?.forceLogout(instanceUrl)
    }
}
