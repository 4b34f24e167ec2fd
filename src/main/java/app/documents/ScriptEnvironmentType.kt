/*
 * Lists the JavaScript script environments. Each has its environment name, a mutable flag for
 * loading scripts from bundled assets, and the asset directory used when that flag is set.
 */
package app.documents

enum class ScriptEnvironmentType(
    val jsEnvName: String,
    var useLocal: Boolean,
    val localScriptsDirectory: String?
) {
    MOBILE_UI_RULES("mobile-ui-rules", false, "js/mobileClientUIruleScripts"),
    MOBILE_CLIENT_SCRIPTS("mobile-client-scripts", false, "js/mobileVeldaVex"),
    CLIENT_SCRIPTS("client-scripts", false, "js/veldaVex"),
    OFFLINE_V1_SCRIPTS("offline-v1", false, null);

    companion object {
        /**
         * Returns null for a name that matches no entry.
         */
        fun fromJsEnvName(envName: String): ScriptEnvironmentType? {
            return entries.find { it.jsEnvName == envName }
        }
    }
}
