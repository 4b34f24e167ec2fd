/*
 * Builds the AppAuth state for a service configuration, and returns a MockTokenSource instead of a
 * real AuthState when mocking is requested.
 */
package auth

import mockauth.MockTokenSource
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration

abstract class AuthServiceFactory {

    companion object {
        @JvmStatic
        fun create(serviceConfig: AuthorizationServiceConfiguration, isMocked: Boolean): AuthState {
            return if (!isMocked) {
                AuthState(serviceConfig)
            } else {
                MockTokenSource(serviceConfig)
            }
        }
    }
}
