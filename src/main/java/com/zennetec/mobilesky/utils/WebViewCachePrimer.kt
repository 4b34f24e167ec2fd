package com.zennetec.mobilesky.utils

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import app.attachment.AuthenticatedWebViewProvider
import app.core2.ServerVersion
import app.homepage.HomepageLoadingCompleteTracker
import app.logging.Logger2
import app.res.CoroutineDispatchers
import app.res.OfflineModeManager
import app.upload2.NetworkMonitor
import web.WebViewClientDelegates
import javax.inject.Provider
import com.zennetec.sdk.rest.models.general.UrlModel
import injection.AdaptiveAuthWebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WebViewCachePrimer(
    private val authenticatedWebViewProvider: AuthenticatedWebViewProvider,
    private val apiVersion: ServerVersion,
    private val homepageLoadingCompleteTracker: HomepageLoadingCompleteTracker,
    private val adaptiveAuthWebViewClientProvider: Provider<AdaptiveAuthWebViewClient>,
    private val webviewClientDelegates: WebViewClientDelegates,
    private val offlineModeTracker: OfflineModeManager,
    private val connectivityHelper: NetworkMonitor,
    private val cachePrimerSiteProvider: DeepLinkRegistry,
    private val coroutineDispatchers: CoroutineDispatchers
) {
    @SuppressLint("SetJavaScriptEnabled")
    private suspend fun primeWebViewCache(rule: DeepLinkRegistry.Rule) {
        if (!rule.isApplicable(apiVersion)) {
            Logger2.log("skipping priming webview cache for ${rule.url}; not applicable for current instance")
            return
        }

        if (offlineModeTracker.isOffline) {
            Logger2.log("In offline mode - skipping priming webview cache for ${rule.url}")
            return
        }

        if (!connectivityHelper.hasInternet()) {
            Logger2.log("No network detected - skipping priming webview cache for ${rule.url}")
            return
        }

        // WebView setup and loading run on the main context, since the caller is on the IO
        // context.
        withContext(coroutineDispatchers.mainContext) {
            val targetWebView = authenticatedWebViewProvider.get()
            Logger2.log("Kicking off webview cache primer for ${rule.url} on $targetWebView")

            targetWebView.settings.javaScriptEnabled = true
            targetWebView.settings.domStorageEnabled = true
            targetWebView.settings.databaseEnabled = true

            val client = adaptiveAuthWebViewClientProvider.get()
            targetWebView.webViewClient = client
            client.initialize(targetWebView, webviewClientDelegates)

            val model = UrlModel(rule.url)
            targetWebView.loadUrl(model)
        }
    }

    fun observeHomepageLoading(lifecycleOwner: LifecycleOwner) {
        homepageLoadingCompleteTracker.loadingComplete.observe(lifecycleOwner) { isLoadingComplete ->
            logging.AppLogger.debug("Loading complete: $isLoadingComplete")
            if (isLoadingComplete) {
                // Every true emission starts a new pass over all rules in a scope not tied to the
                // lifecycle owner.
                CoroutineScope(coroutineDispatchers.ioContext).launch {
                    cachePrimerSiteProvider.getRules().forEachIndexed { index, rule ->
                        // don't delay the first request
                        if (index > 0) {
                            // Rules after the first are spaced 2000 ms apart, so three rules start
                            // at 0, 2 and 4 seconds plus each rule's own run time.
                            delay(2000)
                        }
                        primeWebViewCache(rule)
                    }

                }
            }
        }
    }

}
