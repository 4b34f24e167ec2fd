package app.account

import android.text.TextUtils
import com.zennetec.sdk.auth.AuthenticationManager
import java.net.HttpURLConnection
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Helper to apply the CSRF User token.
 */
class CsrfTokenHelper(private val authenticationManager: AuthenticationManager) {

    /**
     * Sets the CSRF token on the request if the token is present.
     *
     * @param requestBuilder The builder to apply the token to.
     */
    fun applyCsrfToken(requestBuilder: Request.Builder): Request.Builder {
        val token = authenticationManager.csrfToken
        // A null or empty token adds nothing.
        if (!token.isNullOrEmpty()) {
            requestBuilder.addHeader("X-UserToken", token)
        }
        return requestBuilder
    }

    /**
     * Refreshes the CSRF if available.
     *
     * @param response Response from an API request that may have a refreshed CSRF token.
     * @return whether the token has been updated
     */
    fun refreshCsrfToken(response: Response): Boolean {
        // Only a 401 can refresh the token. A new token is taken only when it is non-empty and
        // differs from the one the request sent.
        if (!response.isSuccessful && response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            val freshToken = response.header("X-UserToken-Response")
            val oldToken = response.header("X-UserToken-Request")
            if (!TextUtils.isEmpty(freshToken) && freshToken != oldToken) {
                Timber.w("Updating csrf token")
                // The stored token is replaced before reporting the update.
                authenticationManager.setCsrfToken(freshToken)
                return true
            }
        }
        return false
    }

    companion object
}
