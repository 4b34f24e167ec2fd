/*
 * A WebView client that hands every navigation to LinkManager and DeepLinkNavigator instead of
 * letting the WebView load it. It also emits an event each time a page finishes and serves cached
 * responses while offline. Both shouldOverrideUrlLoading overloads funnel into openLink.
 * shouldInterceptRequest consults OfflineModeManager and then OfflineSyncManager on each resource
 * request.
 */
package app.cell

import torvivex.domain.WebViewClientNetworkTokenHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import app.res.OfflineModeManager
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.rest.models.general.UrlModel
import injection.AdaptiveAuthWebViewClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import offline.MimeStreamInfo
import offline.OfflineSyncManager
import timber.log.Timber

internal class LinkWebViewClient(
    private val offlineRepository: OfflineSyncManager,
    private val offlineModeTracker: OfflineModeManager,
    private val linkManager: LinkManager,
    private val linkHandlingResultRouter: DeepLinkNavigator,
    private val fragmentStackManager: ScreenStack?,
    webViewClientNetworkTokenHandler: WebViewClientNetworkTokenHandler,
) : AdaptiveAuthWebViewClient(webViewClientNetworkTokenHandler), DefaultLifecycleObserver {
    /**
     * Hidden behind pageFinishedEvents so subscribers can observe but not emit; a PublishSubject
     * delivers only to subscribers present when a page finishes.
     */
    private val pageFinishedSubject = PublishSubject.create<Any>()

    val pageFinishedEvents: Observable<Any> = pageFinishedSubject.hide()

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return openLink(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return openLink(view, url)
    }

    private fun openLink(view: WebView, url: String): Boolean {
        // Link resolution runs on the IO scheduler and navigation on the main thread; errors are
        // only logged.
        linkManager
            .handleUrlModel(view.context, UrlModel(url))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber.Forest::e,
                onSuccess = { linkHandlingResult: LinkManager.LinkHandlingResult ->
                    linkHandlingResultRouter.navigateInStack(
                        result = linkHandlingResult,
                        fragmentStackManager = fragmentStackManager,
                        originalUrl = url,
                    )
                },
            )
        // Returns true before resolution finishes, so the WebView itself never loads the URL, and
        // any page change comes from the navigator.
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageFinishedSubject.onNext(Any())
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        // While online, every request goes through the superclass unchanged.
        if (!offlineModeTracker.isOffline) {
            return super.shouldInterceptRequest(view, request)
        }

        // A null request yields the string "null", which matches neither prefix and is looked up
        // in the cache as is.
        val url = request?.url.toString()
        if (

            url.startsWith(
                "data:",
            ) || url.startsWith("file://")
        ) {
            return super.shouldInterceptRequest(view, request)
        }
        // On a cache hit, the stored stream is served with its MIME type and charset; on a miss,
        // the superclass handles the request.
        val entry: MimeStreamInfo? = offlineRepository.getCacheEntry(url)
        return if (entry != null) {
            WebResourceResponse(entry.getMimeType(), entry.getCharset(), entry.getStream())
        } else {
            super.shouldInterceptRequest(view, request)
        }
    }
}
