package app.browser

public interface ConfigSource {
    val isLoggingEnabled: Boolean
    val schemeName: String
    val isDebugMode: Boolean
    /**
     * Null means no default instance is configured.
     */
    val defaultInstanceName: String?
    val defaultInstanceUrl: String?
    val isBlockMultiInstance: Boolean?
    val isBlockInstanceCreate: Boolean
    val authConfig: net.openid.appauth.browser.BrowserMatcher
    val isTrustedAppEnabled: Boolean
    val externalBrowserPackage: String?
}
