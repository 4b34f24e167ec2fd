/*
 * Receives server call requests from web view JavaScript, posts them to the mobile REST API on the
 * io scheduler, and hands each response back to JavaScript by rendering and evaluating a
 * response-executor script keyed by the call's callback uuid. Each in-flight call holds a
 * CompletableSubject in pendingCallbacks, which is guarded by lock. That subject is completed and
 * removed when the call ends, whether it succeeds, fails or is disposed. getPendingResults lets
 * callers wait on the calls still open, and dispose cancels every running call.
 */
package app.providers

import android.webkit.JavascriptInterface
import app.veldavex.ClientScriptLoader
import app.documents.JsBridge
import app.documents.JsEnvironment
import app.mobile.MobileApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.CompletableSubject

class ServerCallBridge(
    private val javascriptEvaluator: JsEnvironment,
    private val restService: MobileApi,
    private val gson: Gson,
    private val localScript: ClientScriptLoader
) : JsBridge {
    private val subscriptions = CompositeDisposable()

    /**
     * Keyed by callback uuid and touched only inside synchronized(lock), because execute and the
     * doFinally cleanup can run on different threads.
     */
    private val pendingCallbacks = HashMap<String, CompletableSubject>()

    private val lock = Object()

    /**
     * Receives the parameters of a Server Call from JS.
     *
     *
     * 1. Parse and validate parameters
     * 2. Call REST API
     * 3. Execute response handler in JS
     */
    @JavascriptInterface
    fun execute(serverCallParams: String) {
        val params = gson.fromJson(serverCallParams, JsonObject::class.java)

        val callbackUuidElem = params[MOBILE_CALLBACK_UUID_PARAM]
        val callbackUuid = if (callbackUuidElem == null || callbackUuidElem.isJsonNull) null else callbackUuidElem.asString
        // A call without a callback uuid is dropped, since its response could not be routed back
        // to JavaScript.
        if (callbackUuid == null) {
            return
        }

        val scopeElement = params[MOBILE_SCOPE_PARAM]
        val scope = if (scopeElement == null || scopeElement.isJsonNull) null else scopeElement.asString

        // The uuid and a non-empty scope are stripped so that only the call's own parameters are
        // posted; an empty scope string stays in the body and is also passed on as the scope.
        params.remove(MOBILE_CALLBACK_UUID_PARAM)

        if (scope != null && scope.isNotEmpty()) {
            params.remove(MOBILE_SCOPE_PARAM)
        }

        synchronized(lock) {
            val callback = CompletableSubject.create()
            pendingCallbacks[callbackUuid] = callback
        }

        restService.postMobileScriptInclude(params, scope)
            .subscribeOn(Schedulers.io())
            .map {
                // The result looks like {"statusCode":200,"response":{...}}, or for a failure
                // {"statusCode":500,"errorResponse":"..."}.
                val output = JsonObject()
                output.addProperty("statusCode", it.code())
                val body = it.body()
                if (body != null) {
                    output.add("response", body)
                }
                val errBody = it.errorBody()
                if (errBody != null) {
                    // The error body content is read out as text and sent on.
                    val errString = errBody.string()
                    if (errString != null) {
                        output.addProperty("errorResponse", errString)
                    }
                }
                return@map output
            }
            .flatMapCompletable {
                val responseExecutor = localScript.renderScript(
                    ClientScriptLoader.LocalScript.SCRIPT_INCLUDE_RESPONSE_EXECUTOR, mapOf(
                        "uuid" to callbackUuid,
                        "scriptIncludeResponse" to gson.toJson(it),
                        "successCode" to "0"
                    )
                )

                // Evaluation failures become completion, so a broken script does not turn a
                // finished REST call into an error.
                javascriptEvaluator.evaluateScript(responseExecutor).ignoreElement().onErrorComplete()
            }
            .doFinally {
                // doFinally runs on completion, error or disposal, so the entry is always removed
                // and anyone waiting on it is released.
                synchronized(lock) {
                    pendingCallbacks.remove(callbackUuid)?.onComplete()
                }
            }
            .subscribeBy(onError = {}, onComplete = {})
            .also { subscriptions.add(it) }
    }

    fun dispose() {
        subscriptions.dispose()
    }

    fun getPendingResults(): List<Completable> {
        return synchronized(lock) {
            // The copied list of hidden views lets callers wait on the subjects without being able
            // to complete them.
            pendingCallbacks.values.map { it.hide() }
        }
    }

    /**
     * Name to be used as JS global variable name when accessing from js.
     */
    override val name: String
        get() = "MobileServerBridge"

    companion object {
        private const val MOBILE_CALLBACK_UUID_PARAM = "CallbackUuid"
        private const val MOBILE_SCOPE_PARAM = "Scope"
    }
}
