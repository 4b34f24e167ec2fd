/*
 * Each call builds a new ScriptLogBridge, with its own random session id, around the one shared
 * ClientScriptLogger.
 */
package app.clientscript

class ScriptLogBridgeFactory(
    private val clientScriptLogger: ClientScriptLogger,
) {
    fun createScriptLogBridge(): ScriptLogBridge {
        return ScriptLogBridge(clientScriptLogger)
    }
}
