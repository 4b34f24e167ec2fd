/*
 * Clears two session cookies for a URL in the WebView cookie store by overwriting each one with an
 * empty value and an expiry at the Unix epoch. A null URL is ignored.
 */
package com.zennetec.velvirex.reAuth

import android.webkit.CookieManager

internal class ReAuthCookieRemover(private val webkitCookieManager: CookieManager) {

    private val JSESSIONID_KEY = "JSESSIONID"
    private val GLIDE_USER_ACTIVITY_KEY = "glide_user_activity"

    private fun removeCookie(
        cookieManager: CookieManager,
        url: String,
        name: String
    ) {
        cookieManager.setCookie(url, "$name=; Expires=Wed, 01 Jan 1970 00:00:00 GMT")
    }

    fun removeAuthCookies(url: String?) {
        if (url == null) return
        removeCookie(webkitCookieManager, url, JSESSIONID_KEY)
        removeCookie(webkitCookieManager, url, GLIDE_USER_ACTIVITY_KEY)
    }
}
