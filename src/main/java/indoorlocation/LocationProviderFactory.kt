/*
 * Maps a location source config to a LocationProvider for the given scope, reporting the outcome
 * as a Result.
 */
package indoorlocation

import indoorlocation2.LocationSourceConfig
import indoormap.location.LocationProvider
import kotlinx.coroutines.CoroutineScope

interface LocationProviderFactory {
    fun createLocationProvider(locationProviderType: LocationSourceConfig, coroutineScope: CoroutineScope): Result<LocationProvider>
}
