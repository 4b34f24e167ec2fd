/*
 * Compares the session cookies in the app's cookie store for the current environment with the
 * cookie header the WebView cookie manager holds for that URL, and deletes the account when
 * CookieSyncChecker finds no matching session cookies. getMatchingCookies picks stored cookies
 * whose domain appears in the environment URL. getWebViewCookie reads the WebView side, and
 * checkSessionSync joins the two.
 */
package app.attachment

import android.webkit.CookieManager
import app.core2.ServiceNowManager
import com.zennetec.mobilesky.utils.CookieSyncChecker
import logging.Logger2
import java.net.HttpCookie

class SessionSyncChecker(
    private val serviceNow : ServiceNowManager,
    private val webkitCookieManager: CookieManager,
) {

    private fun getMatchingCookies(environmentUrl : String) : List<HttpCookie> {
        try {
            val allCookies = serviceNow.environment.cookieStore.cookies.filterNotNull()
            val allMatchingCookies = mutableListOf<HttpCookie>()

            for (cookie in allCookies) {
                val domain = cookie.domain
                if (environmentUrl.contains(domain)) {
                    allMatchingCookies.add(cookie)
                }
            }
            return allMatchingCookies
        } catch (e: NullPointerException) {
            Logger2.AppLogger.e(e)
            return emptyList()
        }
    }

    private fun getWebViewCookie(environmentUrl : String) : String? {
        return webkitCookieManager.getCookie(environmentUrl)
    }

    // Check webview session health and log user out if webview out of sync
    fun checkSessionSync() {
        // The environment id serves as the URL for both the WebView lookup and the domain match.
        val environmentUrl = serviceNow.environmentId

        if (environmentUrl == null) {
            Logger2.AppLogger.d("Environment URL is null. Skipping webview session out of sync check.")
            return
        }

        val webViewCookie = getWebViewCookie(environmentUrl)
        val parsedWebViewCookie = CookieSyncChecker.parseCookieHeader(webViewCookie)
        val matchingCookies = getMatchingCookies(environmentUrl)

        if (!CookieSyncChecker.haveMatchingSessionCookies(matchingCookies, parsedWebViewCookie)) {
            Logger2.AppLogger.d("WebView session is out of sync.\nLogout")
            // The raw WebView cookie header, which may be null, is passed along when the account
            // is deleted.
            serviceNow.deleteAccount(webViewCookie)
        }
    }
}
