package app.veldavex

import android.content.Context
import io.reactivex.rxjava3.core.Completable

class ClientScriptLoader {
    /**
     * Scripts bundled in the client_scripts
     * assets directory.
     */
    enum class LocalScript(
        val scriptPath: String
    ) {
        CLIENT_SCRIPT_EXECUTOR(scriptPath = "client_scripts/client_script_executor.js"),
        SCRIPT_INCLUDE_RESPONSE_EXECUTOR(scriptPath = "client_scripts/script_include_response_executor.js")
    }

    /**
     * Script cache in the form of hash map where the
     * key is the enum value and the value is the
     * contents of the script.
     */
    private val scriptCache = mutableMapOf<LocalScript, String>()

    /**
     * Guards scriptCache, which loading and rendering may touch from different threads.
     */
    private val cacheLock = Object()

    private fun loadScriptAssets(context: Context) {
        for (script in LocalScript.values()) {
            // A missing asset throws from open, failing the Completable and so the preparation
            // chain.
            val scriptContents = context.assets
                .open(script.scriptPath)
                .bufferedReader()
                .use { it.readText() }

            synchronized(cacheLock) {
                scriptCache[script] = scriptContents
            }
        }
    }

    /**
     * Loads all scripts in the assets directory
     * into the cache.
     */
    fun loadScripts(context: Context): Completable {
        // Deferred: nothing is read from assets until the Completable is subscribed.
        return Completable.fromAction {
            loadScriptAssets(context)
        }
    }

    fun renderScript(script: LocalScript, params: Map<String, String>): String {
        var scriptContents = ""
        synchronized(cacheLock) {
            // Returns an empty script when loadScripts has not cached this entry yet.
            scriptContents = scriptCache[script] ?: return ""
        }

        for (param in params) {
            // Plain textual replacement of "$key"; e.g. {"inputName" to "priority"} turns
            // "$inputName" into "priority", and a key that is a prefix of another also hits the
            // longer placeholder.
            scriptContents = scriptContents.replace("\$${param.key}", param.value)
        }
        return scriptContents
    }
}
