package app.account

import app.auth.BrowserAuthConfig
import app.browser.ConfigSource
import app.browserconfig.BrowserConfig
import app.core2.ServiceNowManager

class BrowserMatcher(
    private val appConfigManager: ConfigSource,
    private val serviceNow: ServiceNowManager,
) {
    /**
     * Without an environment id, the default config is used. Otherwise the host's
     * authenticationBrowser is looked up when supported, falling back to the default if
     * unsupported or not found.
     */
    fun resolveBaseUrl(): BrowserConfig {
        val environmentId = serviceNow.environmentId
        return if (environmentId == null) {
            appConfigManager.defaultBrowserConfig()
        } else {
            if (appConfigManager.supportsAuthenticationBrowser()) {
                BrowserAuthConfig.find(
                    serviceNow.hostProperties?.getAuthenticationBrowser()
                )
                    ?.config
            } else null
        } ?: appConfigManager.defaultBrowserConfig() // Falls back to the default configuration.
    }

    /**
     * Same fallback rules, driven by externalBrowser. Never returns null, since a missing default
     * becomes an empty string.
     */
    fun resolveInstanceName(): String {
        val environmentId = serviceNow.environmentId
        return if (environmentId == null) {
            appConfigManager.defaultInstanceName().orEmpty()
        } else {
            if (appConfigManager.supportsExternalBrowser()) {
                BrowserAuthConfig.find(
                    serviceNow.hostProperties?.getExternalBrowser()
                )
                    ?.instanceName
            } else null
        } ?: appConfigManager.defaultInstanceName().orEmpty() // Falls back to the default instance name.
    }
}
