package app.account

import app.auth.AuthConfigs
import app.browser.ConfigSource
import net.openid.appauth.browser.BrowserMatcher as AuthBrowserMatcher
import app.core2.ServiceNowManager

class BrowserMatcher(
    private val appConfigManager: ConfigSource,
    private val serviceNow: ServiceNowManager,
) {
    /**
     * Without an environment id, the default matcher is used. Otherwise the host's
     * authenticationBrowser package is matched, falling back to the default when it is blank.
     */
    fun resolveBaseUrl(): AuthBrowserMatcher {
        val environmentId = serviceNow.environmentId
        return if (environmentId == null) {
            appConfigManager.authConfig
        } else {
            AuthConfigs.browserPackage(
                serviceNow.hostProperties?.getAuthenticationBrowser()
            )
                ?.let { browser -> AuthBrowserMatcher { it.packageName == browser } }
        } ?: appConfigManager.authConfig // Falls back to the default configuration.
    }

    /**
     * The external browser package, by the same fallback rules, driven by externalBrowser. Never
     * returns null, since a missing default becomes an empty string.
     */
    fun resolveInstanceName(): String {
        val environmentId = serviceNow.environmentId
        return if (environmentId == null) {
            appConfigManager.externalBrowserPackage.orEmpty()
        } else {
            AuthConfigs.browserPackage(
                serviceNow.hostProperties?.getExternalBrowser()
            )
        } ?: appConfigManager.externalBrowserPackage.orEmpty() // Falls back to the default browser package.
    }
}
