package com.zennetec.velvirex

import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceResponse
import java.util.Date
import java.util.Locale
import logging.Logger2

/**
 * Encapsulates the logic for re-authentication when a 401 is received by looking at the headers in the response.
 */
class ServicePortalReAuthManager {
    /** Number of milliseconds to query back into recent service portal auth failure urls in order to detect auth loops. */
    private val authLoopDetectionThresholdMillis = 1000L

    /** When these paths are detected, a portal re-authentication http 401 redirect should be assumed.  */
    private val possibleTimeoutPaths = listOf("amb_login.do")

    /**
     * Determines whether the error is the result of a 401 response or a session timeout redirect, and whether a re-auth
     * should be attempted.
     *
     * @param errorResponse The response containing status code and headers
     * @param url The URL of the error
     * @param authFailedUrls A recent history of urls with auth failures.
     * @return ReAuthResult where AuthLoop means re-auth process was tried in a recent window of time and was not resolved, AuthNeedsInvalidation means a re-auth needs to occur, and NoActionNeeded means the current state is valid and no re-auth is needed.
     */
    fun reAuthNeeded(errorResponse: WebResourceResponse, url: String, authFailedUrls: Map<String, Date>): ReAuthResult {
        // A 401 tagged with this header is not treated as a portal session failure.
        val isFromUserTokenResponseInterceptor = errorResponse.responseHeaders.get("X-UserToken-Response") != null

        // A 401 or timeout path was returned from the server based on
        // the webresourceresponse
        val reauthRequired = isSessionTimeoutRedirect(url) || (errorResponse.statusCode == 401 && !isFromUserTokenResponseInterceptor)

        // Check to see if this request has been reloaded recently
        // If it hasn't, we should try to reload once again
        return if (!reauthRequired) {
            // Neither a timeout path nor an untagged 401, so the caller does nothing.
            ReAuthResult.NoActionNeeded
        } else if (isAuthLoop(url, authFailedUrls)) {
            Logger2.AppLogger.d("Re-auth multiple 401/timeout occurred within the auth loop window.  Not requesting re-auth.")
            ReAuthResult.AuthLoop
        } else {
            Logger2.AppLogger.info("Re-auth detected http redirect, attempting to refresh token and reload")
            ReAuthResult.AuthNeedsInvalidation
        }
    }

    /**
     * Determines whether the url is a session timeout redirect and whether a re-auth should be attempted.
     *
     * @param url The URL of the error
     * @param authFailedUrls A recent history of urls with auth failures.
     * @return ReAuthResult where AuthLoop means re-auth process was tried in a recent window of time and was not resolved, AuthNeedsInvalidation means a re-auth needs to occur, and NoActionNeeded means the current state is valid and no re-auth is needed.
     */
    fun reAuthNeeded(url: String, authFailedUrls: Map<String, Date>): ReAuthResult {
        // Only the timeout path is checked here, because this overload has no response status or
        // headers.
        return if (isSessionTimeoutRedirect(url)) {
            if (isAuthLoop(url, authFailedUrls)) {
                Logger2.AppLogger.d("Re-auth multiple 401/timeout occurred within the auth loop window.  Not requesting re-auth.")
                ReAuthResult.AuthLoop
            } else {
                Logger2.AppLogger.info("Re-auth detected http error/redirect, attempting to refresh token and reload")
                ReAuthResult.AuthNeedsInvalidation
            }
        } else {
            ReAuthResult.NoActionNeeded
        }
    }

    /**
     * Returns true only if an auth failure has been observed for the same failing url within the detection threshold.  We want to avoid back-to-back
     * auth failures and get into a looping situation.
     *
     * @param failingUrl The url that's been requested
     * @param authFailedUrls  A recent history of urls with auth failures.
     * @return True if an auth loop has already occurred for the failing url.
     */
    private fun isAuthLoop(failingUrl: String, authFailedUrls: Map<String, Date>): Boolean {
        // With the 1000 ms threshold, a failure recorded at now minus 800 ms falls inside the
        // window, while one at now minus 1500 ms does not.
        val recentMillis = Date().time - authLoopDetectionThresholdMillis
        val recentThreshold = Date(recentMillis)

        // The url must match the recorded key exactly, so a changed query string counts as a
        // different url.
        return authFailedUrls.containsKey(failingUrl) && recentThreshold.before(authFailedUrls[failingUrl])
    }

    /**
     * @param url The url that was redirected to, or returned from the server
     * @return True only if the last path segment of the url is a known timeout path
     */
    private fun isSessionTimeoutRedirect(url: String?): Boolean {
        // Null and empty urls are never treated as timeouts.
        if (TextUtils.isEmpty(url)) {
            return false
        }

        val segments = Uri.parse(url).pathSegments

        if (segments == null || segments.isEmpty()) {
            return false
        }

        // The comparison uses only the last path segment, case-insensitively, so
        // ".../AMB_LOGIN.do" matches and the query string is ignored.
        val lastPathElement = segments[segments.size - 1].lowercase(Locale.ROOT)
        val timeoutDetected = possibleTimeoutPaths.contains(lastPathElement)

        if (timeoutDetected) {
            Logger2.AppLogger.verbose("Re-auth timeout redirect detected")
        }

        return timeoutDetected
    }
}
