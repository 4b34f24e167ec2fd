/*
 * Creates AppAuth authorization request builders for the authorization-code flow, using the app's
 * client id and redirect URL.
 */
package app.account

import android.net.Uri
import app.core2.AppMetadata
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * A factory for [AuthorizationRequest.Builder].
 */
class AuthorizationRequestFactory(private val constants: AppMetadata) {

    fun buildAuthorizationRequest(
        authorizationServiceConfiguration: AuthorizationServiceConfiguration
    ): AuthorizationRequest.Builder {
        // Returns the builder unbuilt, so callers can add further settings before calling build().
        return AuthorizationRequest.Builder(
            authorizationServiceConfiguration,
            constants.clientId,
            "code",
            Uri.parse(constants.redirectUrl)
        )
    }
}
