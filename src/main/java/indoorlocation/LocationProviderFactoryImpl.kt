/*
 * Chooses the LocationProvider implementation for a LocationSourceConfig: a simulated route read
 * from assets, the AlriRex SDK with API credentials, or a no-op provider when unspecified. Each
 * provider except the no-op one is bound to the caller's coroutine scope.
 */
package indoorlocation

import android.content.res.AssetManager
import app.config.ConfigSource
import indoorlocation2.LocationSourceConfig
import indoormap.location.AlriRexLocationProvider
import indoormap.location.LocationProvider
import indoormap.location.NoOpLocationProvider
import indoormap.location.SimulatedLocationProvider
import kotlinx.coroutines.CoroutineScope

class LocationProviderFactoryImpl(
    private val alriRexLocationManagerProvider: AlriRexLocationManagerProvider,
    private val assetManager: AssetManager,
    private val indoorMapDefaultConfigurationProvider: ConfigSource,
) : LocationProviderFactory {
    /**
     * The when has no else branch, so these three cases cover the config type. Every branch
     * returns success, and an exception thrown by a provider constructor propagates to the caller
     * instead of becoming a failed Result.
     */
    override fun createLocationProvider(locationProviderType: LocationSourceConfig, coroutineScope: CoroutineScope): Result<LocationProvider> =
        when (locationProviderType) {
            is LocationSourceConfig.SimulatedSource ->
                Result.success(
                    SimulatedLocationProvider(
                        assetManager = assetManager,
                        simulatedRouteFileName = locationProviderType.fileName,
                        indoorMapDefaultConfigurationProvider = indoorMapDefaultConfigurationProvider,
                        coroutineScope = coroutineScope,
                    )
                )

            is LocationSourceConfig.ApiCredentials ->
                Result.success(
                    AlriRexLocationProvider(
                        alriRexLocationManagerProvider,
                        locationProviderType,
                        coroutineScope = coroutineScope
                    )
                )

            is LocationSourceConfig.Unspecified -> Result.success(NoOpLocationProvider())
        }
}
