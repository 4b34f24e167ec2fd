/*
 * Supplies a constant mock access token and builds refresh-token requests against the injected
 * service configuration, using a fixed client id, scope and refresh token.
 */
package mockauth

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest

/** A minimal [AuthState] that supplies a static mock access token. */
internal class MockTokenSource(private val serviceConfig: AuthorizationServiceConfiguration) : AuthState() {

  override fun createTokenRefreshRequest(): TokenRequest {
    // Builds a new request on each call.
    return TokenRequest.Builder(serviceConfig, "mockClientId").setGrantType("refresh_token").setScope("scope").setRefreshToken("refreshToken").build()
  }

  override fun getAccessToken(): String = "mockAccessToken"

  companion object
}
