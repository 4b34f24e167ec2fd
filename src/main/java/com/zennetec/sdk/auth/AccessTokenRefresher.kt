package com.zennetec.sdk.auth

import app.logging.RemoteLogoutLogger
import android.text.TextUtils
import app.core2.AppComponent
import app.core2.ServiceNowManager
import okhttp3.Request
import kotlin.jvm.internal.Ref
import logging.AppLogger
import net.openid.appauth.AuthorizationException
import app.upload2.CrashReporter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * AppAuth-specific implementation of access token refresher
 */
class AccessTokenRefresher(
    private val authenticationManager: AuthenticationManager,
    private val serviceNow: ServiceNowManager,
    private val firebaseLogger: RemoteLogoutLogger,
    private val crashlyticsUtils: CrashReporter,
    private val logoutExplanation: String,
    private val environment: AppComponent
) {

    companion object {
        private const val AUTH_HEADER = "Authorization"
        private const val BEARER_FORMAT = "Bearer %s"
        private const val ERROR_INVALID_REFRESH_TOKEN = 2007

        /**
         * Format a token string in Bearer header format used
         */
        @JvmStatic
        fun bearerValue(accessToken: String?): String = String.format(BEARER_FORMAT, accessToken)

        fun attachAuthorization(accessToken:String?, request: Request): Request {
            val builder = request.newBuilder()
            builder.removeHeader(AUTH_HEADER)
            // The header is always removed first. A null or empty token leaves the request with no
            // Authorization header at all.
            if (accessToken != null && !TextUtils.isEmpty(accessToken))
                builder.addHeader(AUTH_HEADER, bearerValue(accessToken))
            return builder.build()
        }

        /**
         * Retrieve the bearer token from a request
         */
        fun extractBearerToken(request: Request): String {
            // Strips the "Bearer " prefix, for example "Bearer abc " becomes "abc". A missing
            // header gives "".
            return request.header(AUTH_HEADER)?.let { header ->
                header.replace(String.format(BEARER_FORMAT, ""), "").trim { it <= ' ' }
            } ?: ""
        }
    }

    /**
     * @return The request with the refreshed access token or null if refresh failed
     */
    fun refreshAccessToken(request: Request,
                           shouldUseNewToken:Boolean): Request? {
        // Acquire the lock to avoid concurrent refresh requests
        synchronized(this) {
            // Don't return until the countdown is reduced to zero
            val countDownLatch = CountDownLatch(1)
            // Let's determine if the token has already been refreshed
            val oldToken = extractBearerToken(request)
            // Holds the result written by the callback so it can be read after the latch is
            // released.
            val sdkRefreshedToken = Ref.ObjectRef<String?>()
            // Maybe force refresh
            if (shouldUseNewToken) {
                // Expiring the state forces AppAuth to use the refresh token even if the current
                // access token still looks valid.
                authenticationManager.expireAuthState()
            }
            authenticationManager.refreshAccessToken { newAccessToken, newIdToken, ex ->
                // Handle error response from OAuth server
                if (ex != null) {
                    // Only an OAuth token error with code 2007 logs the user out. Other errors are
                    // just recorded and the method returns null.
                    if (ex.type == AuthorizationException.TYPE_OAUTH_TOKEN_ERROR && ex.code == ERROR_INVALID_REFRESH_TOKEN) {
                        crashlyticsUtils.logException(ex, "OAuth token error response from server - logging out")
                        logoutAndNotify()
                    } else {
                        crashlyticsUtils.setCustomKey("AuthExType", ex.type.toString())
                        crashlyticsUtils.setCustomKey("AuthExCode", ex.code.toString())
                        crashlyticsUtils.logException(ex, "Other OAuth error response")
                    }
                } else if (newAccessToken != null) {
                    sdkRefreshedToken.element = newAccessToken
                } else {
                    crashlyticsUtils.log("Auth token and exception both null from AppAuth - this shouldn't happen")
                }
                // Counted down on every path, so the waiting thread is released on both success
                // and failure.
                countDownLatch.countDown()
            }
            // Wait for the completion callback to fire or timeout with 15s delay
            countDownLatch.await(15, TimeUnit.SECONDS)

            // Verify that the new access token is different from the old one before proceeding
            val token = sdkRefreshedToken.element

            // The result is also null if the callback has not fired within 15 seconds. A token
            // equal to the old one means nothing was refreshed, so retrying would not help.
            if (token == null || token == oldToken) {
                if (sdkRefreshedToken.element == oldToken) {
                    AppLogger.w("New token same as old - returning null")
                }
                return null
            } else {
                // Everything seems good: Clone original request and set new access token
                return attachAuthorization(token, request).newBuilder().build()
            }
        }
    }

    private fun logoutAndNotify() {
        // Logs out the active environment with a message. If this refresher belongs to a different
        // environment, only that one is logged out.
        if (serviceNow.getEnvironment() == environment) {
            serviceNow.logoutActiveWithMessage(logoutExplanation)
        } else {
            serviceNow.logoutOne(InstanceSwitchReason.AsyncInstanceLogout, environment)
        }
        firebaseLogger.sendForcedLogoutRemoteLog(logoutExplanation)
    }
}
