package app.browser

public interface ConfigSource {
    val isLoggingEnabled: Boolean
    val configFileName: String
    val isDebugMode: Boolean
    /**
     * Null means no default instance is configured.
     */
    val defaultInstanceName: String?
    val defaultInstanceUrl: String?
    val isBlockMultiInstance: Boolean
    val isBlockInstanceCreate: Boolean
    val authConfig: n10.c
    val isTrustedAppEnabled: Boolean?
    val externalBrowserPackage: String?
}
