/*
 * Abstract storage for script entities and per-environment script variables, both keyed by an
 * environment string, with Completable saves.
 */
package app.documents

import io.reactivex.rxjava3.core.Completable

abstract class ScriptEnvironmentRepository {
    abstract fun findScripts(scriptEnvironment: String): ScriptEntity?
    abstract fun saveScripts(scripts: ScriptEntity): Completable
    abstract fun getScriptVars(scriptEnvironment: String): String?
    abstract fun saveEnvironment(scriptEnvironment: String, scriptVars: String): Completable
    abstract fun clear()
    abstract fun getAllScripts(): List<ScriptEntity>
}
