/*
 * Keeps cookies in one java.net.CookieManager and shares it with OkHttp through WebCookieJar, so
 * cookies saved from OkHttp responses appear in the list, and clearing affects later requests.
 */
package app.browser

import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpCookie
import java.net.URI

/**
 * CookieManager 기반 쿠키 저장소.
 */
internal class CookieManagerCookieStore : CookieStore2 {

    /**
     * ACCEPT_ORIGINAL_SERVER rejects cookies whose domain does not match the responding host.
     */
    private val cookieManager: CookieManager = CookieManager().apply {
        setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
    }

    override val cookieJar: WebCookieJar = WebCookieJar(
        okhttp3.JavaNetCookieJar(cookieManager)
    )

    override val cookies: List<HttpCookie?>
        get() = cookieManager.cookieStore.cookies

    override fun remove(uri: URI, cookie: HttpCookie) {
        cookieManager.cookieStore.remove(uri, cookie)
    }

    override fun clearCookies() {
        cookieManager.cookieStore.removeAll()
    }
}
