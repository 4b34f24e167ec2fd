/*
 * Holds one JavaScript evaluator per script environment, created from the provider the first time
 * scripts are loaded for that type. evaluate runs code in that evaluator and fails if scripts were
 * never loaded for the type.
 */
package app.documents

import app.logging.Logger2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Provider

class ScriptRepository(private val javascriptEvaluatorProvider: Provider<JsEnvironment>) {
    private val evaluators = HashMap<ScriptEnvironmentType, JsEnvironment>()
    private val disposables = CompositeDisposable()

    /**
     * Drops all evaluators, so evaluate fails for every type until scripts are loaded again.
     */
    fun clear() {
        evaluators.clear()
        disposables.clear()
    }

    fun hasEnvironment(scriptEnvironment: ScriptEnvironmentType): Boolean {
        return evaluators.containsKey(scriptEnvironment)
    }

    fun loadScripts(
        scriptEnvironment: ScriptEnvironmentType,
        scripts: String,
        jsBridges: List<JsBridge>? = null
    ): Completable {
        return Completable.defer {
            // Loading again for the same type reuses the existing evaluator and initializes it
            // again with the new scripts and bridges.
            val evaluator = evaluators.getOrPut(scriptEnvironment) { javascriptEvaluatorProvider.get() }
            Logger2.log("calling js evaluator from ScriptRepository with script env name: ${scriptEnvironment.jsEnvName}")
            return@defer evaluator.initEnvironment(scripts, jsBridges)
        }
    }

    fun evaluate(scriptEnvironment: ScriptEnvironmentType, script: String): Single<String> {
        // The evaluator is looked up at subscription time, so a load that completes before
        // subscribing is seen.
        return Single.defer {
            evaluators[scriptEnvironment]?.evaluateScript(script)
                ?: Single.error(Throwable("Evaluating a script when environment is not set"))
        }
    }
}
