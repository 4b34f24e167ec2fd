package com.zennetec.mobilesky.utils

import android.content.Context
import android.net.Uri
import app.account.BrowserMatcher
import app.browser.BrowserLauncher
import app.browser.CustomTabsOptions
import app.browser.EmailSender
import app.core2.StringIds
import app.deeplink.DeepLinkParser
import app.deeplink.MobileDeepLink
import app.res.ResourceIds3
import app.upload2.UrlHostParser
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import java.util.NoSuchElementException
import javax.inject.Provider

/**
 * [LinkManager] contains entry points to handle and open navigated link based on impacted user
 * scenarios.
 *
 * Responsibilities:
 *   1. [LinkManager] handles and drives the navigation action if link is of scenario:
 *    - Link is a Mobile Deep Link
 *    - Link is of a different environment
 *    - Link is of an external source
 *   2. In case link is a url of the current environment or a deep link of the current
 *    environment it emits instructions for App to handle the scenario.
 */
@Suppress("TooManyFunctions")
class LinkManager(
    // Helpers
    private val externalBrowserManager: BrowserLauncher,
    private val externalEmailManager: EmailSender,
    private val deepLinkAppHandler: DeepLinkRouter,
    // Providers
    private val customTabsOptions: Provider<CustomTabsOptions>,
    // Handlers
    private val linkManagerAlertHandler: DialogPresenter,
    // Utils
    private val deepLinkParser: DeepLinkParser,
    private val urlUtils: UrlHostParser,
    private val intentFactory: IntentFactory,
    // Repos
    private val serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    private val browserMatcherProvider: Provider<BrowserMatcher>,
) {

    /**
     * Set through setPreLoginActive; while true, external links are returned to the caller instead
     * of being opened in a browser, and deep links of the current host are launched directly.
     */
    private var preLoginActive = false

    /**
     * Checks run in a fixed order: tel:, mailto:, app-handled URLs, URL validity, then deep link
     * parsing. A tel: or mailto: link never reaches the validity check.
     */
    private fun resolveUrl(
        urlModel: UrlModel,
        context: Context
    ): SingleSource<out LinkHandlingResult> {
        val url = urlModel.fullUrl
        // Handle Phone Call Actions
        if (url.startsWith("tel:")) {
            deepLinkAppHandler.dialNumber(context, url)
            return Single.just(LinkHandlingResult(isHandled = true))
        }
        // Handle Email Event
        if (url.startsWith("mailto:")) {
            externalEmailManager.sendEmail(
                context,
                url,
                null,
                null,
                null,
                errorMessage = ResourceIds3.appName,
                chooserTitle = ResourceIds3.emailSubject
            )
            return Single.just(LinkHandlingResult(isHandled = true))
        }
        // Handle known Deep Link Mobile Events
        if (deepLinkAppHandler.handleUrl(context, url)) {
            return Single.just(LinkHandlingResult(isHandled = true))
        }
        if (!urlModel.isValidUrl()) {
            // Invalid Url: Show Notice dialog
            linkManagerAlertHandler.showNoticeDialog(context)
            return Single.just(LinkHandlingResult(isHandled = true))
        }
        // An empty parse result becomes NoSuchElementException through toSingle, which handleError
        // reads as "not a deep link". Any other error is passed through.
        return deepLinkParser.parseDeepLink(urlModel.getUri())
            .map { openMobileDeepLink(it, urlModel, context, url) }
            .toSingle().onErrorResumeNext { handleError(it, urlModel, context, url) }
    }

    /**
     * Only NoSuchElementException is treated as a normal non-deep-link outcome. A same-host URL is
     * left to the app, and an external URL is either returned (pre-login) or opened in the
     * browser.
     */
    private fun handleError(
        it: Throwable,
        urlModel: UrlModel,
        context: Context,
        url: String
    ): Single<LinkHandlingResult> = when (it) {
        // Handle link matching with current host environment
        is NoSuchElementException -> when {
            // The host check comes before preLoginActive, so a same-host URL is never reported as
            // an ExternalLink, even before login.
            urlModel.isUrlHostSameAsEnvironment() -> Single.just(
                LinkHandlingResult(isHandled = false)
            )
            // Handle external navigated link
            preLoginActive -> Single.just(
                LinkHandlingResult(isHandled = false, externalLink = ExternalLink(url))
            )
            // Handle external navigated link
            else -> {
                launchExternalBrowser(context, url)
                Single.just(LinkHandlingResult(isHandled = true))
            }
        }
        else -> Single.error(it)
    }

    /**
     * Branch order matters. A link that is not a custom-scheme match is always handled here,
     * whatever the host. Only a custom-scheme match on the current host after login is returned
     * unhandled for the app to route.
     */
    private fun openMobileDeepLink(
        mobileDeepLink: MobileDeepLink,
        urlModel: UrlModel,
        context: Context,
        url: String
    ): LinkHandlingResult = when {
        // A Firebase link without a custom-scheme match is handed to the system as a plain view
        // intent.
        mobileDeepLink.isFirebaseLink && !mobileDeepLink.isCustomSchemeMatch -> {
            context.startActivity(intentFactory.viewUrlIntent(url))
            LinkHandlingResult(isHandled = true)
        }

        mobileDeepLink.isFirebaseLink.not() && !mobileDeepLink.isCustomSchemeMatch -> {
            val uri = Uri.parse(url)
            MobileDeepLinkActivity.launch(context, uri)
            LinkHandlingResult(isHandled = true)
        }
        // Before login, or for another environment's host, the deep link screen is launched here
        // because the app cannot route it in place.
        preLoginActive || !urlModel.isUrlHostSameAsEnvironment() -> {
            val uri = Uri.parse(url)
            MobileDeepLinkActivity.launch(context, uri)
            LinkHandlingResult(isHandled = true)
        }
        else -> {
            LinkHandlingResult(isHandled = false, mobileDeepLink = mobileDeepLink)
        }
    }

    fun handleUri(context: Context, uri: Uri): Single<LinkHandlingResult> {
        return handleUrlModel(context, UrlModel(uri.toString()))
    }

    fun handleUrlModel(context: Context, urlModel: UrlModel): Single<LinkHandlingResult> {
        // defer keeps the tel:/mailto:/dialog side effects from running until subscription, and
        // runs them again on each subscription.
        return Single.defer { resolveUrl(urlModel, context) }
    }

    fun handleUrl(context: Context, url: String): Single<LinkHandlingResult> {
        return handleUrlModel(context, UrlModel(url))
    }

    fun isMobileDeepLink(url: String) = deepLinkParser.isSupported(Uri.parse(url))

    fun launchExternalBrowser(context: Context, fullUrl: String) {
        externalBrowserManager.openInExternalBrowser(
            context,
            customTabsOptions.get(),
            fullUrl,
            StringIds.browserFallbackTitle,
            serverPropertiesRepo.get()?.shouldHandleAppLinkWithIntent() == true,
            browserMatcherProvider.get().resolveInstanceName()
        )
    }

    fun setPreLoginActive(active: Boolean) {
        this.preLoginActive = active
    }

    /**
     * True only for a same-environment host that the deep link parser does not match.
     */
    fun shouldOpenExternally(url: String) = urlUtils.isSameHostAsEnvironment(url) &&
        !deepLinkParser.matches(Uri.parse(url))

    /**
     * Checks whether a requested URL should be blocked from redirecting within the SDK's
     * internal webview.
     *
     * This method blocks redirects when the requested url is not a deep link and:
     * 1. The current host and the requested host are the same.
     * 2. The requested host is a subdomain of one of the known platform domains.
     * 3. The requested host ends with the current host, or equals the current host once its
     * last segment is removed.
     *
     * @param requestedUrl The full URL the webview is attempting to load.
     * @param preLoginUrlHost The host value of the environment before login
     * @return `true` if the redirect should be blocked;
     * `false` if the redirect should be allowed to proceed
     */
    fun shouldBlockRedirect(
        requestedUrl: String?,
        preLoginUrlHost: String?
    ): Boolean {
        val requestedUrlHost = Uri.parse(requestedUrl).host
        val isSameHostWithSubdomain = isSameHostFamily(preLoginUrlHost, requestedUrlHost)
        return (
            preLoginUrlHost == requestedUrlHost ||
                isPlatformHost(requestedUrl) == true ||
                isSameHostWithSubdomain
            ) && !deepLinkParser.matches(
            Uri.parse(requestedUrl)
        )
    }

    /**
     * Example: with preLoginUrlHost "a.com", both "x.a.com" and "a.com.au" match, the second
     * because it drops its last segment. The endsWith check has no dot boundary, so "xa.com" also
     * matches. A null on either side gives false.
     */
    private fun isSameHostFamily(preLoginUrlHost: String?, requestedUrlHost: String?): Boolean {
        return if (preLoginUrlHost != null && requestedUrlHost != null) {
            requestedUrlHost.endsWith(preLoginUrlHost, ignoreCase = false) ||
                requestedUrlHost.substringBeforeLast(".") == preLoginUrlHost
        } else {
            false
        }
    }

    /**
     * The bare domain is excluded. For example, "platform-one.example" gives false and
     * "x.platform-one.example" gives true. A null URL or host gives false.
     */
    private fun isPlatformHost(url: String?): Boolean {
        val host = Uri.parse(url).host
        val validEndings = listOf(".platform-one.example", ".platform-two.example")
        return validEndings.any { validEnding ->
            host?.endsWith(validEnding, ignoreCase = false) == true &&
                host != validEnding.substring(1)
        }
    }

    /**
     * isMobileDeepLink defaults from mobileDeepLink, so it is true only when a MobileDeepLink is
     * passed, unless it is set explicitly.
     */
    data class LinkHandlingResult(
        val isHandled: Boolean,
        val mobileDeepLink: MobileDeepLink? = null,
        val isMobileDeepLink: Boolean = mobileDeepLink != null,
        val externalLink: ExternalLink? = null
    )

    data class ExternalLink(val url: String)

    companion object {
        @JvmField
        val maxDepth = 8
    }
}
