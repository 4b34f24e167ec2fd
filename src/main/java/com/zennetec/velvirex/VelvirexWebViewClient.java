/*
 * Extends AdaptiveAuthWebViewClient to forward WebView page events to a controller and to check
 * requests for failed authentication. Outside pre-login mode, request interception, URL overrides
 * and HTTP errors each ask ServicePortalReAuthManager for a ReAuthResult. On AuthLoop or
 * AuthNeedsInvalidation the URL is recorded in authFailedUrls, and on invalidation
 * InvalidAuthHandler is also called. The same map is passed into every later check. Start, finish
 * and override counts decide when a finished page is reported as the initial URL. Back-button
 * visibility is synced on history updates only after setDoUpdateVisitedHistoryEnabled(true).
 */
package com.zennetec.velvirex;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import torvivex.domain.WebViewClientNetworkTokenHandler;

import injection.AdaptiveAuthWebViewClient;

public class VelvirexWebViewClient extends AdaptiveAuthWebViewClient {
    private WebviewViewController webviewViewController;
    private InvalidAuthHandler invalidAuthHandler;
    private BackButtonVisibilityHandler backButtonVisibilityHandler;
    private ServicePortalReAuthManager servicePortalReAuthManager;
    private boolean doUpdateVisitedHistoryEnabled = false;
    /**
     * A concurrent map is used because shouldInterceptRequest can run off the UI thread while
     * other callbacks also write to it. It maps each failed URL to the time of its latest failure.
     */
    private Map<String, Date> authFailedUrls = new ConcurrentHashMap<>();
    /**
     * These three counters are never reset in this class and are read only in onPageFinished.
     */
    private int counterFinish = 0;
    private int counterOverLoad;
    private int counterStarted;
    /**
     * Stays null until a valid finish gets a non-null value back from isFavoritePageFinish.
     */
    private String initialUrl;
    private boolean isPreLogin = false;


    /**
     * @param webviewViewController The callback object to provide VelvirexWebViewClient events
     */
    public VelvirexWebViewClient(WebviewViewController webviewViewController, InvalidAuthHandler invalidAuthHandler, BackButtonVisibilityHandler backButtonVisibilityHandler, WebViewClientNetworkTokenHandler webViewClientNetworkTokenHandler, ServicePortalReAuthManager reAuthManager) {
        super(webViewClientNetworkTokenHandler);
        this.webviewViewController = webviewViewController;
        this.invalidAuthHandler = invalidAuthHandler;
        this.backButtonVisibilityHandler = backButtonVisibilityHandler;
        this.servicePortalReAuthManager = reAuthManager;
    }

    /**
     * A repeated URL only refreshes its timestamp and does not grow the map. The 101st distinct
     * URL triggers the clear, which also drops the entry just stored.
     */
    private void storeAuthFailedUrl(String url) {
        authFailedUrls.put(url, new Date());
        if (authFailedUrls.size() > 100) {
            // prevent this map to increase too much
            authFailedUrls.clear();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // super runs before the early return, so the base class sees every history update even
        // when syncing is disabled.
        super.doUpdateVisitedHistory(view, url, isReload);
        if (!doUpdateVisitedHistoryEnabled) {
            return;
        }

        // The button is shown only if it is not forced hidden and there is history to go back to;
        // the state is reset after either branch.
        if (!backButtonVisibilityHandler.isBackButtonHidden() && view.canGoBack()) {
            backButtonVisibilityHandler.webviewClientShowBackButton();
        } else {
            backButtonVisibilityHandler.webviewClientHideBackButton();
        }
        backButtonVisibilityHandler.resetBackButtonState();
    }

    public boolean isPreLogin() {
        return isPreLogin;
    }

    /** {@inheritDoc} */
    @Override
    public void onPageFinished(WebView view, String url) {
        webviewViewController.pageLoadingFinished();

        counterFinish++;
        // For example, one start, no overrides and one finish give 1 == 0 + 1, a valid load. Two
        // starts, one override and one finish give started 2 == 1 + 1, also valid.
        boolean finishEqualsOverLoadCount = counterFinish == counterOverLoad + counterStarted;
        boolean startedEqualsOverLoadCount = counterStarted == counterOverLoad + counterFinish;
        boolean isValidLoad = finishEqualsOverLoadCount || startedEqualsOverLoadCount;

        String originalUrl = null;

        // While initialUrl is null, every valid finish retries this branch and keeps whatever the
        // controller returns.
        if (initialUrl == null && isValidLoad) {
            originalUrl = view.getUrl();
            initialUrl = webviewViewController.isFavoritePageFinish(originalUrl);
        } else {
            // view.getUrl() may be null here.
            String currentUrl = view.getUrl();
            // The controller receives the URL only when the page is back on initialUrl; otherwise
            // it receives null, and its return value is ignored.
            if (currentUrl != null && currentUrl.equals(initialUrl)) {
                originalUrl = view.getUrl();
            }
            webviewViewController.isFavoritePageFinish(originalUrl);
        }
        super.onPageFinished(view, url);

    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Counted before the controller calls, so a finish triggered from within them already sees
        // this start.
        counterStarted++;
        webviewViewController.initializePage(url);
        webviewViewController.pageLoadingStarted(true, url);
    }

    /** {@inheritDoc} */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Pre-login pages skip the check; this overload of reAuthNeeded also receives the error
        // response.
        if ((request.getUrl() != null) && !isPreLogin()) {
            final String requestUrlString = request.getUrl().toString();
            ReAuthResult reAuthResult = servicePortalReAuthManager.reAuthNeeded(errorResponse, requestUrlString.toString(), authFailedUrls);
            switch (reAuthResult) {
                case AuthLoop:
                    storeAuthFailedUrl(requestUrlString);
                    break;
                case AuthNeedsInvalidation:
                    // The URL is stored before the callback, so the map already holds it if the
                    // callback triggers another check.
                    storeAuthFailedUrl(requestUrlString);
                    invalidAuthHandler.authInvalidCallback();
                    break;
                default:
                    break;
            }
        }
    }

    public void setDoUpdateVisitedHistoryEnabled(boolean doUpdateVisitedHistoryEnabled) {
        this.doUpdateVisitedHistoryEnabled = doUpdateVisitedHistoryEnabled;
    }

    public void setPreLogin(boolean preLogin) {
        isPreLogin = preLogin;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only non-null URLs outside pre-login are checked; everything else goes straight to the
        // base class.
        if ((request.getUrl() != null) && (!isPreLogin())) {
            final String requestUrlString = request.getUrl().toString();
            ReAuthResult reAuthResult = servicePortalReAuthManager.reAuthNeeded(requestUrlString, authFailedUrls);
            switch (reAuthResult) {
                case AuthLoop:
                    storeAuthFailedUrl(requestUrlString);
                    return super.shouldInterceptRequest(view, request);
                case AuthNeedsInvalidation:
                    storeAuthFailedUrl(requestUrlString);
                    invalidAuthHandler.authInvalidCallback();
                    // In Android's WebView API, returning null makes the WebView load the resource
                    // itself, bypassing the base class's interception for this request.
                    return null;
                default:
                    return super.shouldInterceptRequest(view, request);
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    /** {@inheritDoc} */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (!isPreLogin()) {
            // Counted before the null-URL check, so overrides with no URL still count toward the
            // page-load balance; pre-login overrides are not counted.
            counterOverLoad++;
            if (request.getUrl() == null) {
                return false;
            }
            final String requestUrlString = request.getUrl().toString();
            ReAuthResult reAuthResult = servicePortalReAuthManager.reAuthNeeded(requestUrlString, authFailedUrls);
            switch (reAuthResult) {
                case AuthLoop:
                    storeAuthFailedUrl(requestUrlString);
                    // let the webview load the URL itself
                    return false;
                case AuthNeedsInvalidation:
                    storeAuthFailedUrl(requestUrlString);
                    invalidAuthHandler.authInvalidCallback();
                    // block loading this URL
                    return true;
                default:
                    // move on
                    break;
            }
        }

        // Reached in pre-login mode and when re-auth reports nothing. Returning true keeps the
        // WebView from loading the URL after the controller takes it.
        if (webviewViewController.shouldLoadRequestExternal(view, request)) {
            final String url = request.getUrl().toString();
            webviewViewController.loadExternalUrl(url.toString());
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Driven only from doUpdateVisitedHistory: isBackButtonHidden is read first, then exactly one
     * show or hide call is made, followed by resetBackButtonState.
     */
    public interface BackButtonVisibilityHandler {
        void webviewClientHideBackButton();

        void webviewClientShowBackButton();

        void resetBackButtonState();

        boolean isBackButtonHidden();
    }

    /**
     * Called on the thread of whichever callback found AuthNeedsInvalidation, which for
     * shouldInterceptRequest can be off the UI thread.
     */
    public interface InvalidAuthHandler {
        void authInvalidCallback();
    }

    /**
     * The interface for the class that provides callback methods for VelvirexWebViewClient,
     * esp. to decide which URLs are handled in native (rather than webview) code.
     */
    public interface WebviewViewController {
        /**
         * Returns if the request should be handled outside the webview. In case false is returned
         * here super.shouldOverrideUrlLoading(...) is called instead.
         */
        boolean shouldLoadRequestExternal(WebView webView, WebResourceRequest request);

        /**
         * Handles the URL outside the WebView.
         */
        void loadExternalUrl(String url);

        /**
         * This is invoked when the WebViewClient is starting to load a page.
         */
        void pageLoadingStarted(boolean handleSimpleNow, String url);

        /**
         * This is invoked when the WebViewClient is starting to load a page, before pageLoadingStarted.
         */
        void initializePage(String url);

        /**
         * This is invoked when the WebViewClient finished loading a page. Opposite to
         * pageLoadingStarted.
         */
        void pageLoadingFinished();

        /**
         * On the first valid finish, the returned string becomes initialUrl. On later finishes it
         * is called with the current URL or null, and its return value is ignored.
         */
        String isFavoritePageFinish(String url);
    }
}
