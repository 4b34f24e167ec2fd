/*
 * Keeps the loaded JS scripts in step with the script storage manager. At construction it
 * subscribes to the manager's version and variable update streams, and each emitted environment
 * type triggers a reload. Client scripts are loaded with four JS bridges, and their variables are
 * then pushed through the offline script service. The UI rules script is instead rebuilt with its
 * variables written into its source. applyLibrary only writes environments into the manager;
 * loading happens solely through these subscriptions.
 */
package app.documents

import app.metadata.MetadataJsBridge
import com.zennetec.sdk.rest.models.dynamic_menu.ScriptsLibrary
import io.reactivex.rxjava3.core.Completable
import app.storage3.KeyValueRepository
import offline.DatabaseJsBridge
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.subscribeBy

class MobileScriptSync(
    private val scriptRepository: ScriptRepository,
    private val scriptStorageManager: ScriptManager,
    private val localGlideJSDataBridge: DatabaseJsBridge,
    private val metadataBridge: MetadataJsBridge,
    private val documentBridge: DocumentStoreBridge,
    private val keyValStorageBridge: KeyValueRepository,
    private val mobileScriptApi: OfflineScriptService,
) {

    /**
     * Both subscriptions are made once and their Disposables are not kept, so they last as long as
     * the streams do.
     */
    init {
        // listen for changes in script controller
        scriptStorageManager.versionUpdates.subscribeBy(
            onError = {
                Timber.e(it)
            },
            onNext = {
                when (it) {
                    // CLIENT_SCRIPTS and any other type reach the else branch, so they are stored
                    // but never loaded by this class.
                    ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS -> applyVeldaVex()
                    ScriptEnvironmentType.MOBILE_UI_RULES -> applyMisaLio()
                    else -> Unit
                }
            }
        )

        // listen for changes in variable controller
        scriptStorageManager.variableUpdates.subscribeBy(
            onError = {
                Timber.e(it)
            },
            onNext = {
                when (it) {
                    // A client script variable change only re-sends the variables and does not
                    // reload the scripts.
                    ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS -> pushVeldaVex()
                    // UI rules variables are inlined into the script source, so a variable change
                    // rebuilds and reloads the whole script.
                    ScriptEnvironmentType.MOBILE_UI_RULES -> applyMisaLio()
                    else -> Unit
                }
            }
        )
    }

    /**
     * Get Client Script variables from script storage manager controller and send them native via applyScriptVariables
     */
    private fun pushVeldaVex() {
        // apply the stored client script variables
        applyScriptVariables(scriptStorageManager.getStoredVariables(ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS))
            .subscribeBy(
                onError = {
                    Timber.e(it)
                }
            )
    }

    // fails when the script result reports an error
    private fun applyScriptVariables(scriptVariables: String?) =
        mobileScriptApi.applyScriptVariables(scriptVariables)
            .flatMapCompletable { mobileScriptResult: MobileScriptResult ->
                if (mobileScriptResult.code == MobileScriptResultCode.Error) {
                    // Only an Error code becomes a failure, which the callers log through their
                    // onError; every other code completes.
                    Completable.error(Throwable("Error applying script variables"))
                } else {
                    Completable.complete()
                }
            }

    /**
     * Get Client Scripts from controller and load them with the bridges (Glide, Metadata, Document and KeyVal), then pass script variables to native
     */
    private fun applyVeldaVex() {
        val env = ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS
        // When nothing is stored for this environment, the method returns without loading or
        // logging.
        val scriptEntity = scriptStorageManager.getScriptEntity(env) ?: return
        // andThen subscribes to the variable call only after loading completes, so a load failure
        // skips applying the variables.
        scriptRepository.loadScripts(
            env,
            scripts = scriptEntity.script,
            jsBridges = listOf(
                localGlideJSDataBridge,
                metadataBridge,
                documentBridge,
                keyValStorageBridge
            )
        )
            .andThen(
                applyScriptVariables(scriptEntity.scriptVariables)
            ).subscribeBy(onError = {
                Timber.e(it)
            })
    }

    private fun applyMisaLio() {
        val env = ScriptEnvironmentType.MOBILE_UI_RULES

        // When no entity is stored, nothing is loaded.
        val scriptEntity = scriptStorageManager.getScriptEntity(env) ?: return

        // the UI rules script is prefixed with its variables
        var script = "let scriptVariablesMobileMisaLio = ${scriptEntity.scriptVariables};"
        // For example, variables {"a":1} give a source starting "let scriptVariablesMobileMisaLio
        // = {"a":1};" and then the script; a null variables string is templated as the literal
        // text null.
        script += scriptEntity.script

        // Unlike the client scripts, this call passes no bridge list.
        scriptRepository.loadScripts(env, script)
            .subscribeBy(onError = {
                Timber.e(it)
            })
    }

    fun clearScripts() {
        scriptStorageManager.clearAll()
    }

    /**
     * The environments are written in order: UI rules, CLIENT_SCRIPTS, then MOBILE_CLIENT_SCRIPTS.
     * Each step has onErrorComplete, so one failure neither stops the later steps nor fails the
     * returned Completable. A null library passes null for all three environments.
     */
    fun applyLibrary(scriptsLibrary: ScriptsLibrary?): Completable =
        scriptStorageManager.applyEnvironment(
            scriptEnvironmentType = ScriptEnvironmentType.MOBILE_UI_RULES,
            scriptEnvironment = scriptsLibrary?.mobileMisaLio
        ).onErrorComplete()
            .andThen(
                scriptStorageManager.applyEnvironment(
                    scriptEnvironmentType = ScriptEnvironmentType.CLIENT_SCRIPTS,
                    scriptEnvironment = scriptsLibrary?.veldaVex
                ).onErrorComplete()
            ).andThen(
                scriptStorageManager.applyEnvironment(
                    scriptEnvironmentType = ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS,
                    scriptEnvironment = scriptsLibrary?.mobileVeldaVex
                ).onErrorComplete()
            )
}
