/*
 * Prepares a JavaScript environment and runs client scripts in it, using readyStateSubject to tell
 * callers when running is allowed. prepare reads the stored CLIENT_SCRIPTS body and initializes
 * the evaluator with the network, client and translation bridges. It then loads the bundled asset
 * scripts and pushes READY. executeScript waits for the first READY, adds the per-call bridges and
 * resets the environment. It then evaluates the given script and the rendered executor script,
 * waits until the network bridge has no pending results, and fails unless the executor returned
 * "1".
 */
package app.veldavex

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import app.documents.JsBridge
import app.documents.JsEnvironment
import app.documents.ScriptEnvironmentType
import app.documents.ScriptManager
import app.logging.Logger2
import app.providers.ClientBridge
import app.providers.ServerCallBridge
import app.providers.TranslationCacheBridge
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.subscribeBy

class ClientScriptRunner constructor(
    private val jsEvaluator: JsEnvironment,
    private val networkBridge: ServerCallBridge,
    private val clientBridge: ClientBridge,
    private val scriptStorageManager: ScriptManager,
    private val translationCacheBridge: TranslationCacheBridge,
    private val mainLooper: Looper,
    private val clientScriptExecutorProvider: ClientScriptLoader
) {
    /**
     * A BehaviorSubject replays its latest value, so executeScript subscribing after prepare
     * finished sees READY at once; before any emission it simply waits.
     */
    private val readyStateSubject: BehaviorSubject<ClientScriptState> = BehaviorSubject.create()
    /**
     * Returns the subject itself, not a read-only view, so holders can also push states into it.
     */
    val readyState: BehaviorSubject<ClientScriptState>
        get() = readyStateSubject

    private fun fetchVeldaVex(): Single<String> {
        return Single.fromCallable { readVeldaVex() }

    }

    /**
     * With no stored entity this yields "", and the environment is initialized with an empty
     * script.
     */
    private fun readVeldaVex(): String {
        val scriptEntity = scriptStorageManager.getScriptEntity(ScriptEnvironmentType.CLIENT_SCRIPTS)
        return scriptEntity?.script ?: ""
    }

    private fun emitReady() {
        readyStateSubject.onNext(ClientScriptState.READY)
    }

    /**
     * defer calls resetEnvironment again on every resubscription, so retry(3) allows four attempts
     * in all; if all fail, ERROR is pushed and the chain completes normally, so the later
     * evaluation steps still run.
     */
    private fun loadCompletable(): Completable {
        return Completable.defer {
            jsEvaluator.resetEnvironment()
        }.retry(3)
        .onErrorResumeNext {
            readyStateSubject.onNext(ClientScriptState.ERROR)
            Completable.complete()
        }
    }

    /**
     * Disposes the network bridge and starts destroy without keeping the subscription; a destroy
     * error is only logged through Timber.
     */
    @SuppressLint("CheckResult")
    fun initialize() {
        networkBridge.dispose()
        jsEvaluator.destroy().subscribeBy(onError = Timber::e)
    }

    /**
     * retry(3) resubscribes the whole chain: it re-reads the script, pushes PREPARING again and
     * re-initializes, so observers can see ERROR then PREPARING for up to four attempts.
     */
    fun prepare(context: Context): Completable {
        return fetchVeldaVex()
            .doOnSubscribe {
                readyStateSubject.onNext(ClientScriptState.PREPARING)
            }
            .flatMapCompletable { veldaVex ->
                if (mainLooper.isCurrentThread) {
                    // Both branches make the same initEnvironment call with the same three
                    // bridges; only the logged text differs.
                    Logger2.log("calling js evaluator from main thread")
                    jsEvaluator.initEnvironment(veldaVex, listOf(networkBridge, clientBridge, translationCacheBridge))
                } else {
                    Logger2.log("calling js evaluator from not main thread")
                    // Off the main thread the init is part of this chain; its errors reach the
                    // ERROR handling below, and preparation waits for it.
                    jsEvaluator.initEnvironment(veldaVex, listOf(networkBridge, clientBridge, translationCacheBridge))
                }
            }
            .andThen(clientScriptExecutorProvider.loadScripts(context))
            .doOnComplete { emitReady() }
            .doOnError { readyStateSubject.onNext(ClientScriptState.ERROR) }
            .retry(3)
    }

    /**
     * take(1) reacts to the first READY only; ERROR is filtered out rather than failing this
     * Completable, so it stays pending until some READY arrives.
     */
    fun executeScript(
        script: String,
        scriptVariables: ScriptVariables,
        inputValueBridge: JsBridge,
        parameterUiBridge: JsBridge,
        scriptErrorEvent: io.reactivex.rxjava3.subjects.PublishSubject<ScriptError>,
        scriptLogBridge: JsBridge,
        scopeBridge: JsBridge
    ): Completable {

        // Waits for the ready state, then runs the script followed by the bundled executor script
        return readyState
            .filter { it == ClientScriptState.READY }
            .take(1)
            .doOnSubscribe { networkBridge.dispose() }
            .flatMapCompletable {
                // These per-call bridges are added before each run, ahead of the environment
                // reset.
                val jsBridges: List<JsBridge> = listOf(
                    inputValueBridge,
                    parameterUiBridge,
                    scriptLogBridge,
                    scopeBridge,
                )

                jsEvaluator.addJsBridges(jsBridges)
                    .andThen(loadCompletable())
                    .andThen(Completable.defer {
                        jsEvaluator.evaluateScript(script)
                            .toObservable()
                            .ignoreElements()
                    })
                    .andThen(Completable.defer {
                        // renderScript replaces "$inputName" and "$codeSuccess" in the cached
                        // executor text; with inputName "qty", "$inputName" becomes qty. If the
                        // cache has no entry yet, the evaluated script is "".
                        jsEvaluator.evaluateScript(
                            clientScriptExecutorProvider.renderScript(ClientScriptLoader.LocalScript.CLIENT_SCRIPT_EXECUTOR, hashMapOf(
                                "inputName" to scriptVariables.inputName,
                                "codeSuccess" to "1"
                            ))
                        )
                            .doOnSuccess {
                                // The debug error is sent at once, before pending network calls
                                // drain; the same result fails the Completable later.
                                if(it != "1") {
                                    scriptErrorEvent.onNext(ScriptDebugError(it))
                                }
                            }
                            .flatMapCompletable {
                                Completable.defer {
                                    // waits for pending network results until none are left
                                    fun bgTaskQueue(): Completable {
                                        // Each round merges the current pending results and then
                                        // polls again, so results added while earlier ones ran are
                                        // also awaited; it ends once the list is empty.
                                        val pendingResults = networkBridge.getPendingResults()
                                        return if(pendingResults.isEmpty()) {
                                            Completable.complete()
                                        } else{
                                            Completable.merge(networkBridge.getPendingResults()).andThen(
                                                Completable.defer {
                                                    bgTaskQueue()
                                                }
                                            )
                                        }
                                    }
                                    return@defer bgTaskQueue()
                                }.andThen(
                                    // a result other than "1" is an error message
                                    Completable.defer {
                                        // The executor's result string itself becomes the
                                        // exception message.
                                        if(it == "1") {
                                            return@defer Completable.complete()
                                        } else {
                                            return@defer Completable.error(Exception(it))
                                        }
                                    })
                            }
                    })
            }
    }

    companion object
}
