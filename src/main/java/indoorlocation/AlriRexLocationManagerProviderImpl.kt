/*
 * Creates the AlriRex SDK location manager from an API key and secret, backed by
 * SecureAlriRexStorage, and locks it indoors using the configured route mode.
 */
package indoorlocation

import android.content.Context
import androidx.core.os.bundleOf
import app.config.ConfigSource
import com.alrirex.android.sdk.IALocationManager
import indoorlocation2.LocationSourceConfig

class AlriRexLocationManagerProviderImpl(
    private val context: Context,
    private val secureAlriRexStorage: SecureAlriRexStorage,
    private val indoorMapDefaultConfigurationProvider: ConfigSource,
) : AlriRexLocationManagerProvider {

    override fun createLocationManager(locationProviderType: LocationSourceConfig.ApiCredentials): Result<IALocationManager> =
        runCatching {
            // Any exception from create or lockIndoors is caught and returned as a failed Result
            // instead of being thrown.
            IALocationManager.create(
                context,
                bundleOf(
                    "com.alrirex.android.sdk.intent.extras.apiKey" to locationProviderType.apiKey,
                    "com.alrirex.android.sdk.intent.extras.apiSecret" to locationProviderType.apiSecret
                ),
                secureAlriRexStorage
            ).also { it.lockIndoors(indoorMapDefaultConfigurationProvider.routeMode.alriRexSdkValue) }
        }
}
