/*
 * Turns one WebView page load into a one-shot Completable: a finished page completes it, while an
 * SSL, resource or HTTP error fails it. JsEnvironment installs a fresh instance before loading a
 * page and waits on loadCompletable. A subject terminates only once, so each error callback checks
 * that it is still open before failing it.
 */
package app.documents

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import io.reactivex.rxjava3.subjects.CompletableSubject
import io.reactivex.rxjava3.core.Completable
import web.WebViewClientBase

internal class PageLoadListener : WebViewClientBase() {
    private val loadSubject = CompletableSubject.create()
    /**
     * Hidden so callers can only observe the load, not complete or fail it themselves.
     */
    val loadCompletable: Completable = loadSubject.hide()

    override fun onPageFinished(view: WebView?, url: String?) {
        loadSubject.onComplete()
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // Without this check a second terminal event, such as an error after the page finished,
        // would go to RxJava's global error handler.
        if (!loadSubject.hasComplete() && !loadSubject.hasThrowable()) loadSubject.onError(Throwable("Error loading webview $error"))
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // An error on any request before the page finishes fails the whole load.
        if (!loadSubject.hasComplete() && !loadSubject.hasThrowable()) loadSubject.onError(Throwable("Error loading webview $error"))
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (!loadSubject.hasComplete() && !loadSubject.hasThrowable()) loadSubject.onError(Throwable("Error loading webview $errorResponse"))
    }
}
