package mockauth

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest

/** A minimal [AuthState] that supplies a static mock access token. */
internal class MockTokenSource(private val serviceConfig: AuthorizationServiceConfiguration) : AuthState() {

  /**
   * Builds a refresh request against the given configuration with the fixed client id
   * "mockClientId", so no real client registration is needed.
   */
  override fun e(): TokenRequest {
    return TokenRequest.Builder(serviceConfig, "mockClientId").h("refresh_token").l("scope").k("refreshToken").a()
  }

  /**
   * Always returns the same literal string; no token is ever fetched or refreshed.
   */
  override fun g(): String = "mockAccessToken"

  companion object
}
