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
    /**
     * Whether phone calls and texts may start even when sharing to other apps is blocked.
     */
    val isPhoneAllowed: Boolean
    /**
     * The sign-in help page opened when sign-in cannot start; null when none is configured.
     */
    val helpUrl: String?
}
