package state

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * Fresh AppAuth states for an environment's authorization server.
 */
object AuthStateFactory {

    /**
     * A new, unauthorized state for [configuration]; [needsTokenRefresh] marks its tokens for
     * refresh on the first use.
     */
    @JvmStatic
    fun create(configuration: AuthorizationServiceConfiguration, needsTokenRefresh: Boolean): AuthState =
        AuthState(configuration).apply { this.needsTokenRefresh = needsTokenRefresh }
}
