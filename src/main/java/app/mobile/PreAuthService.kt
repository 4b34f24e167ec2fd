package app.mobile

import com.zennetec.sdk.rest.responces.PreAuthResponse

/**
 * Pre-authentication of an instance: the answer the instance gives before sign-in.
 */
interface PreAuthService {
    suspend fun preAuth(url: String, networkToken: String, snMobileProperties: String? = null): PreAuthResponse
}
