/*
 * Builds OkHttp clients whose application interceptors add headers, attach CSRF and Authorization
 * credentials, and copy Set-Cookie values into the WebView CookieManager. Only requests whose host
 * matches the base URL's host get the instance headers and credentials; requests to other hosts
 * pass through unchanged. The auth interceptor reads and writes the CSRF token and token state in
 * AuthTokenRepo, and reports lost authorization through the NowChat callback. Each get() call
 * builds a new client from getBuilder().
 */
package com.zennetec.nowchat.di

import android.webkit.CookieManager
import torvivex.domain.NetworkTokenResponseHandler.Companion.isPaDenial
import app.browser.CookieStore2
import app.browser.OkHttpConfigurer
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.GuestSessionInterceptor
import com.zennetec.nowchat.repo.AuthTokenRepo
import okhttp3.ConnectionSpec
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.closeQuietly
import java.util.concurrent.TimeUnit

class OkHttpClientProvider(
    private val authorizationHeader: javax.inject.Provider<String>,
    private val nowChat: dagger.Lazy<NowChat>,
    private val authTokenRepo: AuthTokenRepo,
    private val baseUrlProvider: javax.inject.Provider<String>,
    private val cookieDirector: CookieStore2,
    private val mamOkHttpClientBuilderSetter: OkHttpConfigurer,
    private val connectionSpecs: List<@JvmSuppressWildcards ConnectionSpec>?,
    private val guestSessionInterceptor: GuestSessionInterceptor
) : javax.inject.Provider<OkHttpClient> {

    /**
     * Accept is set with header(), which replaces any existing value, while the instance and
     * callback headers use addHeader(), so a name already on the request gains a second value.
     */
    private val defaultHeadersInterceptor = Interceptor { chain ->
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.header("Accept", "application/json")

        if (isInstanceUrl(chain.request().url)) {
            requestBuilder.addHeader("X-End-User", "true")
            requestBuilder.addHeader("X-User-Activity", "true")
            requestBuilder.addHeader("X-AuthorizeByCookieFirst", "true")
        }
        nowChat.get().nowChatCallback?.provideCustomHttpHeaders()?.forEach { header ->
            requestBuilder.addHeader(header.key, header.value)
        }
        chain.proceed(requestBuilder.build())
    }

    /**
     * Predicates that treat a failure other than a plain 401 as lost authorization: a 403 on a
     * consumerAccount path ending in sync, a 400, 401 or 403 on any cs_message path, or any
     * response that isPaDenial() accepts.
     */
    private val customAuthErrorResponses = listOf(
        { request: Request, response: Response ->
            return@listOf (request.url
                .encodedPath
                .contains("cs/consumerAccount") &&
                    request.url.encodedPath.endsWith("sync")) &&
                    response.code == 403
        },
        { request: Request, response: Response ->
            return@listOf request
                .url
                .encodedPath
                .contains("cs_message") &&
                    (response.code == 403 ||
                            response.code == 401 ||
                            response.code == 400)
        },
        { _: Request, response: Response ->
            return@listOf response.isPaDenial()
        }
    )

    private val authInterceptor = Interceptor { chain ->
        val requestBuilder = chain.request().newBuilder()

        if (!isInstanceUrl(chain.request().url)) {
            return@Interceptor chain.proceed(requestBuilder.build())
        }

        addCsrfUserToken(requestBuilder)

        // Add in Authorization: header when one is available.
        val auth = authorizationHeader.get()
        if (auth != null) {
            requestBuilder.header("Authorization", auth)
        }

        var response = chain.proceed(requestBuilder.build())

        // There is at most one retry, because the retried response is not checked for another
        // token. A second 401 falls through to the invalidation check below.
        if (!response.isSuccessful && response.code == 401) {
            // If the server sent a new X-UserToken that differs from the one in the
            // outgoing request, set it and retry.
            val newCsrfToken = response.header("X-UserToken-Response")
            val csrfTokenRequest = response.header("X-UserToken-Request")

            if (newCsrfToken != null && newCsrfToken != csrfTokenRequest) {
                authTokenRepo.csrfUserToken = newCsrfToken
                // The old X-UserToken is dropped so the retried request carries only the new one.
                requestBuilder.removeHeader("X-UserToken")
                addCsrfUserToken(requestBuilder)
                // The first response's body is closed before proceeding again, so its connection
                // is released for the retry.
                response.body?.closeQuietly()
                response = chain.proceed(requestBuilder.build())
            }
        }

        // Token state changes only here. A 401 or a custom auth error marks it INVALID and calls
        // authBecameInvalid, a success marks it VALID, and any other failure, such as a 500,
        // leaves it as it was.
        if (!response.isSuccessful &&
            (response.code == 401 || isCustomAuthError(requestBuilder.build(), response))
        ) {
            NowChatLog.d("Network: 401, calling auth invalidated callback")
            authTokenRepo.tokenState = AuthTokenRepo.TokenState.INVALID
            nowChat.get().nowChatCallback.authBecameInvalid()
        } else if (response.isSuccessful) {
            authTokenRepo.tokenState = AuthTokenRepo.TokenState.VALID
        }

        response
    }

    private val cookieInterceptor = Interceptor {
        val response = it.proceed(it.request())
        // Cookies are stored in the WebView CookieManager under the prior response's request URL;
        // with no prior response they are stored under this response's request URL.
        response.headers("Set-Cookie")?.forEach { cookie ->
            val prior = response.priorResponse
            val priorReq = prior?.request
            var priorUrl = if ((prior != null && priorReq != null)) priorReq.url else response.request.url
            CookieManager.getInstance().setCookie(priorUrl.toString(), cookie)
        }
        response
    }

    override fun get(): OkHttpClient {
        return getBuilder().build()
    }

    private fun addCsrfUserToken(requestBuilder: Request.Builder): Request.Builder {
        val csrfUserToken = authTokenRepo.csrfUserToken
        if (csrfUserToken != null) {
            requestBuilder.addHeader("X-UserToken", csrfUserToken)
        }
        return requestBuilder
    }

    /**
     * Stops at the first predicate that matches and returns false when none do.
     */
    private fun isCustomAuthError(request: Request, response: Response): Boolean {
        var result = false
        for (customAuthErrorResponse in customAuthErrorResponses) {
            if (customAuthErrorResponse.invoke(request, response)) {
                result = true
                break
            }
        }
        return result
    }

    private fun isInstanceUrl(instanceUrl: HttpUrl): Boolean {
        // Only hosts are compared, so scheme, port and path may differ. If the base URL does not
        // parse, the elvis turns the right side into false, which no host string equals, so the
        // result is false.
        return instanceUrl.host == baseUrlProvider.get().toHttpUrlOrNull()?.host ?: false
    }

    /**
     * Returns the same instance used by this provider's clients, so it updates the same
     * AuthTokenRepo.
     */
    fun getAuthInterceptor(): Interceptor {
        return authInterceptor
    }

    fun getBuilder(): OkHttpClient.Builder {
        // Application interceptors run in the order added. defaultHeadersInterceptor shapes the
        // request before authInterceptor sees it, and cookieInterceptor, added last, is innermost
        // and stores cookies from every attempt, including the auth retry.
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .cookieJar(cookieDirector.cookieJar)

            .addInterceptor(defaultHeadersInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(guestSessionInterceptor)
            .addInterceptor(cookieInterceptor)

        // Runs after the settings above, so its changes to the builder apply on top of them.
        mamOkHttpClientBuilderSetter.configureBuilder(builder, cookieDirector.cookieJar)

        // When the list is null, the builder keeps OkHttp's default connection specs.
        connectionSpecs?.let { builder.connectionSpecs(it) }

        return builder
    }
}
