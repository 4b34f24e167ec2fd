/*
 * Keeps each script environment's scripts, version and variables current, and caches the last
 * applied version and variables in memory. applyEnvironment compares an incoming environment with
 * those cached values. A new version makes it fetch the scripts, from bundled assets or by
 * download, then save them and refresh the cache. New variables alone are saved and cached. The
 * cache is filled from storage or assets at construction, and the two subjects emit a type
 * whenever its version or variables are cached.
 */
package app.documents

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.dynamic_menu.ScriptEnvironment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Provider
import app.upload2.AssetReader
import app.upload2.Hashes

class ScriptManager(
    private val scriptDao: ScriptEnvironmentRepository,
    private val scriptDownloader: Provider<ScriptDownloader>,
    private val assetManagerHelper: AssetReader,
    private val hashUtils: Hashes
) {
    /**
     * Emits on each cacheEntity call. That includes the calls made during init, before anyone can
     * subscribe, and a PublishSubject does not replay those emissions.
     */
    private val versionSubject: PublishSubject<ScriptEnvironmentType> = PublishSubject.create()
    private val scriptSubject: PublishSubject<ScriptEnvironmentType> = PublishSubject.create()
    /**
     * Holds the last known version and serialized variables per type. A missing key reads as null
     * in the comparisons.
     */
    private val versions: HashMap<ScriptEnvironmentType, String?> = HashMap()
    private val variables: HashMap<ScriptEnvironmentType, String?> = HashMap()

    val versionUpdates: PublishSubject<ScriptEnvironmentType>
        get() = versionSubject

    val variableUpdates: PublishSubject<ScriptEnvironmentType>
        get() = scriptSubject

    init {
        restoreCache()
    }

    /**
     * Deferred so the comparison against the cached values happens at subscription time rather
     * than at call time.
     */
    fun applyEnvironment(scriptEnvironmentType: ScriptEnvironmentType, scriptEnvironment: ScriptEnvironment?): Completable {
        return Completable.defer {
            loadEnvironment(scriptEnvironment, scriptEnvironmentType)
        }
    }

    private fun loadEnvironment(
        environment: ScriptEnvironment?,
        scriptEnvironmentType: ScriptEnvironmentType
    ): Completable {
        if (environment == null) return Completable.complete()

        // For asset-backed types, the version from the environment is replaced with a hash of the
        // bundled file names. A change in the asset list is therefore what triggers a reload.
        if (scriptEnvironmentType.useLocal) {
            val version = computeVersion(scriptEnvironmentType) ?: return Completable.error(Throwable("Unable to generate version from filenames"))
            environment.version = version
        }

        // Despite their names, both values are true when the incoming value equals the cached one.
        // A differing version leads to a full script reload. Otherwise, differing variables alone
        // are saved, and if both match nothing is done. A null JsonElement turns into the text
        // "null", and that text is what gets compared and stored.
        val versionChanged = isVersionUnchanged(scriptEnvironmentType, environment.version)
        val variablesChanged = isVariablesUnchanged(scriptEnvironmentType, environment.scriptVariables)
        if (!versionChanged) {
            // The cache is updated only after saveScripts completes. A failed download or save
            // leaves the old version cached, so a later call with the same environment tries
            // again.
            return downloadScripts(environment, scriptEnvironmentType)
                .map { ScriptEntity(scriptEnvironmentType.jsEnvName, environment.version, it, environment.scriptVariables.toString()) }
                .flatMapCompletable { scriptEntity ->
                    return@flatMapCompletable scriptDao.saveScripts(scriptEntity).andThen(saveEntity(scriptEntity))
                }
        } else if (!variablesChanged) {
            // Persists the variables first, then caches them and emits on variableUpdates.
            return scriptDao.saveEnvironment(scriptEnvironmentType.jsEnvName, environment.scriptVariables.toString())
                .andThen(updateVariables(scriptEnvironmentType, environment.scriptVariables.toString()))
        }
        return Completable.complete()
    }

    private fun downloadScripts(
        environment: ScriptEnvironment,
        jsEnvironmentType: ScriptEnvironmentType
    ) = Single.defer { fetchScripts(jsEnvironmentType, environment) }

    private fun isVariablesUnchanged(
        jsEnvironmentType: ScriptEnvironmentType,
        scriptVariables: JsonElement?
    ) = variables[jsEnvironmentType] == scriptVariables.toString()

    private fun isVersionUnchanged(
        jsEnvironmentType: ScriptEnvironmentType,
        version: String?
    ) = versions[jsEnvironmentType] == version

    private fun fetchScripts(
        jsEnvironmentType: ScriptEnvironmentType,
        environment: ScriptEnvironment
    ): Single<String> {
        // Asset-backed types read every file in their directory. Other types download the
        // environment's script list, with null entries removed and a null list treated as empty.
        return if (jsEnvironmentType.useLocal) {
            loadLocalScriptsDeferred(jsEnvironmentType)
        } else {
            scriptDownloader.get().downloadAll(environment.scripts?.filterNotNull() ?: emptyList())
        }
    }

    // Local scripts are versioned by a hash of their file names.
    private fun computeVersion(jsEnvironmentType: ScriptEnvironmentType): String? {
        // joinToString uses ", " as separator, so ["a.js", "b.js"] hashes the text "a.js, b.js". A
        // missing directory or a null listing gives a null version.
        val directory = jsEnvironmentType.localScriptsDirectory ?: return null
        val files = assetManagerHelper.listAssets(directory) ?: return null
        return hashUtils.md5Hex(files.joinToString())
    }

    /**
     * Remote types come straight from storage. Asset-backed types are rebuilt from assets on each
     * call: every file is followed by a blank line, and the stored variables are used, or empty
     * text if there are none.
     */
    fun getScriptEntity(jsEnvironmentType: ScriptEnvironmentType): ScriptEntity? {
        if (!jsEnvironmentType.useLocal) {
            return scriptDao.findScripts(jsEnvironmentType.jsEnvName)
        }

        val joinedScripts = StringBuilder()
        val directory = jsEnvironmentType.localScriptsDirectory ?: ""
        assetManagerHelper.listAssets(directory)?.let { fileList ->
            for (file in fileList) {
                joinedScripts.append(assetManagerHelper.readAssetText(directory, file)).append("\n\n")
            }
        }

        val version = computeVersion(jsEnvironmentType)
        val scriptVariables = getStoredVariables(jsEnvironmentType) ?: ""
        return ScriptEntity(jsEnvironmentType.jsEnvName, version, joinedScripts.toString(), scriptVariables)
    }

    private fun loadLocalScriptsDeferred(jsEnvironmentType: ScriptEnvironmentType) = Single.defer {
        readLocalScripts(jsEnvironmentType)
    }

    private fun readLocalScripts(jsEnvironmentType: ScriptEnvironmentType): Single<String> {
        // Fails when the type has no directory or the listing is null. An empty listing succeeds
        // with empty text.
        val directory = jsEnvironmentType.localScriptsDirectory ?: return Single.error(Throwable("Local script directory missing!"))
        val fileList = assetManagerHelper.listAssets(directory) ?: return Single.error(Throwable("No files found in local script directory!"))
        val joinedScripts = StringBuilder()

        for (file in fileList) {
            joinedScripts.append(assetManagerHelper.readAssetText(directory, file)).append("\n\n")
        }
        return Single.just(joinedScripts.toString())
    }

    private fun restoreCache() {
        // If any type is asset-backed, every type goes through getScriptEntity, so remote types
        // still come from storage and asset types from assets. Otherwise all stored rows are
        // loaded. Rows whose environment name matches no type are skipped in cacheEntity.
        if (ScriptEnvironmentType.entries.any { it.useLocal }) {
            for (jsEnvironmentType in ScriptEnvironmentType.entries) {
                getScriptEntity(jsEnvironmentType)?.let { scriptEntity -> cacheEntity(scriptEntity) }
            }
            return
        }

        for (entity in scriptDao.getAllScripts()) {
            cacheEntity(entity)
        }
    }

    private fun cacheEntity(scriptEntity: ScriptEntity) {
        val type = ScriptEnvironmentType.fromJsEnvName(scriptEntity.scriptEnvironment) ?: return
        versions[type] = scriptEntity.version
        variables[type] = scriptEntity.scriptVariables
        versionSubject.onNext(type)
    }

    /**
     * fromAction delays the caching until the preceding save in the andThen chain has completed.
     */
    private fun saveEntity(scriptEntity: ScriptEntity): Completable {
        return Completable.fromAction {
            cacheEntity(scriptEntity)
        }
    }

    private fun updateVariables(
        jsEnvironmentType: ScriptEnvironmentType,
        scriptVariables: String
    ): Completable {
        return Completable.fromAction {
            storeVariables(jsEnvironmentType, scriptVariables)
        }
    }

    private fun storeVariables(jsEnvironmentType: ScriptEnvironmentType, scriptVariables: String) {
        variables[jsEnvironmentType] = scriptVariables
        scriptSubject.onNext(jsEnvironmentType)
    }

    /**
     * Clears the in-memory caches and storage but emits nothing on either subject.
     */
    fun clearAll() {
        versions.clear()
        variables.clear()
        scriptDao.clear()
    }

    /**
     * Reads straight from storage, not from the in-memory variables map.
     */
    fun getStoredVariables(jsEnvironmentType: ScriptEnvironmentType): String? {
        return scriptDao.getScriptVars(jsEnvironmentType.jsEnvName)
    }
}
