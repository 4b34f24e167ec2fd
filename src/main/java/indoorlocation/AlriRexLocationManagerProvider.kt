package indoorlocation

import com.alrirex.android.sdk.IALocationManager
import indoorlocation2.LocationSourceConfig

/**
 * Builds an AlriRex location manager from API credentials, reporting failure as a Result.
 */
interface AlriRexLocationManagerProvider {
    fun createLocationManager(locationProviderType: LocationSourceConfig.ApiCredentials): Result<IALocationManager>
}
