/*
 * Adds the guest session identifier as a request header on each OkHttp call made without an
 * authorization header. Otherwise it strips that header and clears the matching cookie, both in
 * the injected cookie store and in the WebView cookie manager. Both providers and the lazy NowChat
 * are read on every request, so a change in login state takes effect on the next call.
 */
package com.zennetec.nowchat.network

import android.webkit.CookieManager
import app.browser.CookieStore2
import javax.inject.Provider
import com.zennetec.nowchat.NowChat
import okhttp3.Response
import okhttp3.Interceptor
import java.net.HttpCookie
import java.net.URI

class GuestSessionInterceptor(
    private val authorizationHeader: Provider<String?>,
    private val nowChat: dagger.Lazy<NowChat>,
    private val cookieDirector: CookieStore2,
    private val baseUrlProvider: Provider<String>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // This is null while no session start information exists, which sends the request down the
        // clearing branch.
        val guestSessionIdentifier = nowChat.get().startSessionInformation?.guestSessionIdentifier
        val requestBuilder = chain.request().newBuilder()
        if (authorizationHeader.get() == null && guestSessionIdentifier != null) {
            requestBuilder.addHeader(KEY_HEADER_GUEST_SESSION_IDENTIFIER, guestSessionIdentifier)
        } else {
            // An authorization header is present or there is no guest session identifier.
            requestBuilder.removeHeader(KEY_HEADER_GUEST_SESSION_IDENTIFIER)
            // Runs on every request that takes this branch, not only once.
            removeGuestSessionIdentifierCookie()
        }
        return chain.proceed(requestBuilder.build())
    }

    private fun removeGuestSessionIdentifierCookie() {
        val baseUrl = baseUrlProvider.get()
        // Deleting the cookie by creating a new cookie with the same name and an empty value.
        cookieDirector.remove(URI(baseUrl), HttpCookie(GUEST_SESSION_IDENTIFIER_COOKIE_KEY, ""))
        // Also clear the cookie in the WebView cookie manager.
        CookieManager.getInstance().setCookie(
            baseUrlProvider.get(),
            getEmptyGuestSessionIdentifierCookieValue(),
        )
    }

    /**
     * Produces "guest_session_identifier=", a cookie string whose value is empty.
     */
    private fun getEmptyGuestSessionIdentifierCookieValue(): String =
        "$GUEST_SESSION_IDENTIFIER_COOKIE_KEY="

    companion object {
        private const val KEY_HEADER_GUEST_SESSION_IDENTIFIER =
            "Guest-Session-Identifier"

        private const val GUEST_SESSION_IDENTIFIER_COOKIE_KEY = "guest_session_identifier"
    }
}
