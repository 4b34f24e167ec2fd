/*
 * OkHttp interceptor that adds session headers to every request: a cookie-first authorization
 * flag, the CSRF user token when one is present, and an interactive-session marker.
 */
package app.account

import app.impersonation2.ImpersonationManager
import okhttp3.Interceptor
import okhttp3.Response

class SessionHeaderInterceptor2(
    private val csrfUserTokenHelper: CsrfTokenHelper,
    private val impersonationRepository: dagger.Lazy<ImpersonationManager>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        // Impersonation requests and the impersonation session endpoint authorize by cookie first,
        // unless the request carries a 'Reauth-Token' header.
        val useCookieFirst = impersonationRepository.get().isImpersonating ||
            chain.request().url
                .encodedPath == "/api/now/sg/impersonation/session"

        val hasReauthToken = !chain.request().header("Reauth-Token").isNullOrEmpty()
        // The lazy impersonation manager is resolved on each request. For example, while
        // impersonating, a request with a non-empty Reauth-Token gets "false", and without one it
        // gets "true".
        requestBuilder.header(
            "X-AuthorizeByCookieFirst",
            (useCookieFirst && !hasReauthToken).toString()
        )
        csrfUserTokenHelper.applyCsrfToken(requestBuilder)
        requestBuilder.header("X-Interactive-Session", "true")
        return chain.proceed(requestBuilder.build())
    }

    companion object
}
