/*
 * Attaches a cached device network token as a header to outgoing OkHttp requests and then passes
 * every response to NetworkTokenResponseHandler. In intercept the order is fixed: requests whose
 * path is on DENY_LIST go out untouched. Otherwise the token lookup blocks the calling thread
 * through runBlocking, and any exception falls back to sending the original request. Failures
 * while handling the response are logged and swallowed, so the response is still returned to the
 * caller.
 */
package torvivex.domain

import kotlinx.coroutines.runBlocking
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkTokenInterceptor internal constructor(
    private val deviceRegistrationManager: DeviceRegistrationManager,
    private val networkTokenResponseHandler: NetworkTokenResponseHandler,
) : Interceptor {

    /**
     * A null token leaves the request unchanged.
     */
    private fun withNetworkToken(request: Request, token: String?): Request =
        token?.let { request.withNetworkToken(it) } ?: request

    private fun handleAttachingNetworkToken(chain: Interceptor.Chain): Response {
        if (isOnDenyList(chain.request())) {
            AppLogger.info("URL on DenyList, skipping adding NetworkToken")
            return chain.proceed(chain.request())
        }

        val request = try {
            val networkToken = runBlocking { deviceRegistrationManager.generateCachedDeviceNetworkToken() }
            withNetworkToken(chain.request(), networkToken)
        } catch (e: Exception) {
            AppLogger.warning(e, "Exception fetching NetworkToken - proceeding without it")
            chain.request()
        }

        return chain.proceed(request)
    }

    private fun handleNetworkTokenError(response: Response) {
        try {
            runBlocking {
                networkTokenResponseHandler.handle(
                    response = response
                )
            }
        } catch (e: Exception) {
            AppLogger.error(e, "Exception handling NetworkToken error")
        }
    }

    private fun isOnDenyList(request: Request): Boolean {
        // Leading slashes are trimmed so "/api/now/sg/pre_auth" matches the list entry
        // "api/now/sg/pre_auth"; matching is exact, not by prefix.
        val encodePath = request.url.encodedPath.trimStart('/')

        return DENY_LIST.contains(encodePath)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = handleAttachingNetworkToken(chain)
        handleNetworkTokenError(response)
        return response
    }

    companion object {
        const val NETWORK_TOKEN_HEADER = "glide_tdn_tkn"

        private val DENY_LIST = listOf(
            "api/now/sg/pre_auth",
            "api/now/preauth/device/register",
        )
    }
}
