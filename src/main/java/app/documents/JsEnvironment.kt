/*
 * Runs JavaScript in a headless WebView taken from a provider, first evaluating a stored set of
 * environment scripts once per fresh page. initEnvironment swaps in a new WebView, stores the
 * scripts and registers bridges; resetEnvironment re-registers the bridges and loads a blank page;
 * evaluateScript then runs the environment scripts if needed and returns the script's result
 * string. All four fields are shared state, written inside Completables subscribed on
 * mainThreadScheduler. initEnvironment must complete before evaluateScript, which otherwise
 * errors, and destroy returns the object to that uninitialized state.
 */
package app.documents

import android.annotation.SuppressLint
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.CompletableSubject
import io.reactivex.rxjava3.subjects.SingleSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider
import logging.AppLogger
import app.logging.Logger2
import io.reactivex.rxjava3.kotlin.subscribeBy

class JsEnvironment(private val webViewProvider: Provider<WebView>, private val mainLooper: Looper, private val mainThreadScheduler: Scheduler) {
    /**
     * Null until initEnvironment runs and again after destroy; evaluateScript errors while it is
     * null.
     */
    private var webView: WebView? = null
    /**
     * True once the environment scripts have run in the current page; init, reset and destroy
     * clear it so the next evaluation runs them again.
     */
    private var environmentReady = false
    private var environmentScripts: String? = null
    /**
     * Bridges registered by initEnvironment, remembered by name so resetEnvironment can remove and
     * re-add them.
     */
    private val jsBridges = mutableListOf<JsBridge>()

    /**
     * Clears the WebView, ready flag and scripts, but leaves jsBridges as they are; evaluateScript
     * fails until initEnvironment runs again.
     */
    fun destroy(): Completable = Completable.fromAction {
        webView?.destroy()
        webView = null
        environmentReady = false
        environmentScripts = null
    }
    .subscribeOn(mainThreadScheduler)

    @SuppressLint("CheckResult", "JavascriptInterface")
    fun initEnvironment(environmentScripts: String?, jsBridges: List<JsBridge>?): Completable {
        return Completable.fromAction {
            Logger2.log("initOrResetJavascriptEnvironment starting on thread: ${Thread.currentThread().name}")
            // Stored only; the scripts are evaluated lazily by the first evaluateScript call.
            this.environmentScripts = environmentScripts

            // Destroy existing instance to properly wipe the javascript environment like vars and whatnot.
            webView?.destroy()

            Logger2.log("creating headless javascript env webview")
            // A new instance from the provider on each call, so globals from earlier scripts do
            // not carry over.
            webView = webViewProvider.get()

            Logger2.log("setting headless javascript env webview to not use cache")
            webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE

            // The new WebView has not run the environment scripts yet, so the next evaluation must
            // run them.
            environmentReady = false
            jsBridges?.forEach { jsBridge ->
                webView?.addJavascriptInterface(jsBridge, jsBridge.name)
            }
            // Replaces rather than appends, so a later reset handles only this WebView's bridges;
            // a null list leaves it empty.
            this.jsBridges.clear()
            this.jsBridges.addAll(jsBridges ?: listOf())
        }
        .doOnComplete {
            Logger2.log("Successfully reset js environment")
        }
        .doOnError { error ->
            Logger2.log("Error resetting js environment: ${error.message}")
        }
        .subscribeOn(mainThreadScheduler)
    }

    @SuppressLint("CheckResult")
    fun resetEnvironment(): Completable {
        // If we are already running along on the main thread of the main looper,
        // then we are good. Run along with our resetEnvironmentCompletable.
        val resetEnvironmentCompletable = Completable.fromAction {
            // Each remembered bridge is removed by name, then the next step adds the same objects
            // back.
            jsBridges.forEach { jsBridge ->
                webView?.removeJavascriptInterface(jsBridge.name)
            }
        }
        .subscribeOn(mainThreadScheduler)
        .andThen(Completable.defer { attachJsBridges(jsBridges) }.subscribeOn(mainThreadScheduler))
        .andThen(
            Completable.defer {
                // A new listener on each reset, because its subject can terminate only once; the
                // deferred block is subscribed on Schedulers.io while the WebView calls are moved
                // back to the main scheduler.
                val pageLoadedListener = PageLoadListener()
                Completable.fromAction {
                    // The client is set before loadUrl so the blank page's finish or error
                    // callback reaches this listener and ends the chain.
                    webView?.webViewClient = pageLoadedListener
                    webView?.loadUrl("about:blank")
                    // Loading the blank page drops state the environment scripts set, so they must
                    // run again before the next script.
                    environmentReady = false
                }.subscribeOn(mainThreadScheduler).andThen ( pageLoadedListener.loadCompletable )
            }.subscribeOn(Schedulers.io())
        )
                .doOnComplete {
            AppLogger.info("Successfully reset js environment")
        }.doOnError {
            AppLogger.info("Error resetting js environment")
        }


        // Called on the main looper thread, the chain is returned as is; otherwise it is wrapped
        // so that a separate subscription forwards its completion or error to the caller.
        return if (mainLooper.isCurrentThread) {
            resetEnvironmentCompletable
        } else {
            Completable.create { emitter ->
                resetEnvironmentCompletable
                    .subscribeBy(
                        onError = { error ->
                            emitter.onError(error)
                        },
                        onComplete = {
                            emitter.onComplete()
                        }
                    )
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun attachJsBridges(jsBridges: List<JsBridge>?): Completable {
        // One Completable per bridge, each on the main scheduler, merged so the result completes
        // after all are added; a null list completes at once.
        return jsBridges?.map { jsBridge ->
            Completable.fromAction {
                webView?.addJavascriptInterface(jsBridge, jsBridge.name)
            }.subscribeOn(mainThreadScheduler)
        }?.let {
            Completable.merge(it)
        } ?: Completable.complete()
    }

    @SuppressLint("CheckResult")
    fun addJsBridges(jsBridges: List<JsBridge>?): Completable = Completable
        .defer {
            // With no WebView this completes without adding anything; bridges added here are not
            // stored in jsBridges, so resetEnvironment neither removes nor re-adds them.
            webView?.let {
                if (mainLooper.isCurrentThread) {
                    attachJsBridges(jsBridges)
                } else {
                    Completable.create {
                        attachJsBridges(jsBridges)
                            .subscribe({
                                it.onComplete()
                            }) { error ->
                                it.onError(error)
                            }
                    }
                }
            } ?: Completable.complete()
        }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun evaluateWithEnvironment(webView: WebView, script: String, environmentScripts: String): Single<String> {
        return Completable.defer {
            // The first evaluation after init or reset enables JavaScript and waits for the
            // environment scripts' callback before running the caller's script.
            if (!environmentReady) {
                val completableSubject = CompletableSubject.create()

                webView.settings.javaScriptEnabled = true
                // The environment scripts' result is ignored; only the callback's arrival marks
                // the page ready.
                webView.evaluateJavascript(environmentScripts) { result ->
                    AppLogger.debug("Webview ready for use")
                    environmentReady = true
                    completableSubject.onComplete()
                }
                completableSubject
            } else {
                Completable.complete()
            }
        }.andThen(
            Single.defer {
                val singleSubject = SingleSubject.create<String>()

                webView.evaluateJavascript(script) { result ->
                    if (result == null || result.isEmpty() || result == "null") {
                        val errorMessage  = "Error running script. Received result: $result"
                        AppLogger.error(errorMessage)
                        singleSubject.onError(Throwable(errorMessage))
                    } else {
                        singleSubject.onSuccess(result)
                    }
                }

                singleSubject
            }
        )
            .subscribeOn(mainThreadScheduler)
    }

    /**
     * Returns the script's JSON-encoded result string, or an error as described in
     * evaluateWithEnvironment.
     */
    fun evaluateScript(script: String): Single<String> = Single.defer<String> {
        // Fails at once if initEnvironment has not run, or if destroy has cleared the WebView or
        // the scripts. The fields are read on the main thread.
        val webView = this.webView ?: return@defer Single.error(Throwable("Evaluating script in an uninitialized webview"))
        val environmentScripts = this.environmentScripts ?: return@defer Single.error(Throwable("Evaluating script when environment scripts are not set"))
        // If we are in the main thread, then we are good. Run this separately
        return@defer if (mainLooper.isCurrentThread) {
            evaluateWithEnvironment(webView, script, environmentScripts)
        } else {
            Single.create { emitter ->
                evaluateWithEnvironment(webView, script, environmentScripts)
                    .subscribe({
                        emitter.onSuccess(it)
                    }) { error ->
                        emitter.onError(error)
                    }
            }
        }
    }.subscribeOn(mainThreadScheduler)

    companion object
}
