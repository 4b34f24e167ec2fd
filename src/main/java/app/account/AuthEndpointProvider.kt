/*
 * Builds the OAuth authorization and token endpoint URIs from the environment URL. The
 * authorization URI gets query parameters appended in a fixed order: the reauth or logout flag,
 * then the client type on tablets only, then a cached device network token when one is available.
 */
package app.account

import torvivex.domain.DeviceRegistrationManager
import android.net.Uri
import app.core2.AppComponent
import kotlinx.coroutines.runBlocking

class AuthEndpointProvider(
    private val clientTypeRequestHeader: String,
    private val environment: AppComponent,
    private val deviceRegistrationManager: DeviceRegistrationManager,
) {
    fun buildAuthEndpointUri(reauthEndpoint: Boolean): Uri {
        // path() replaces whatever path the environment URL had, while its scheme and host are
        // kept.
        val builder: Uri.Builder = Uri.parse(environment.environmentURL).buildUpon()
            .path("oauth_auth.do")
        return builder
            .appendReauthFlag(reauthEndpoint)
            .appendClientType()
            .appendNetworkToken()
            .build()
    }

    fun buildTokenEndpointUri(): Uri {
        val builder: Uri.Builder = Uri.parse(environment.environmentURL).buildUpon()
            .path("oauth_token.do")
        return builder.build()
    }

    private fun Uri.Builder.appendClientType() = apply {
        if (environment.isTablet) {
            appendQueryParameter("client_type", clientTypeRequestHeader)
        }
    }

    private fun Uri.Builder.appendReauthFlag(reauthEndpoint: Boolean) = apply {
        // true yields reauth=true and false yields logoutfirst=true, so exactly one of the two is
        // always added.
        val reauthParamKey = if (reauthEndpoint) "reauth" else "logoutfirst"
        appendQueryParameter(reauthParamKey, "true")
    }

    private fun Uri.Builder.appendNetworkToken() = apply {
        // runBlocking blocks the calling thread until the suspend call returns, and a null token
        // adds no parameter.
        val ntnt = runBlocking {
            deviceRegistrationManager.generateCachedDeviceNetworkToken(
                environment.environmentURL
            )
        }
        if (ntnt != null) {
            appendQueryParameter("glide_tdn_tkn", ntnt)
        }
    }
}
