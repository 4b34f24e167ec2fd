/*
 * Turns an indoor positioning SDK's callbacks into coroutine flows. startTracking gets a location
 * manager from the injected provider, then registers one listener for locations and one for
 * orientation. Each callback launches a coroutine in the given scope, which converts the reading
 * and emits it on the matching shared flow. stop removes both listeners from the same manager, so
 * it relies on startTracking having run first.
 */
package indoormap.location

import android.os.Bundle
import com.alrirex.android.sdk.IALocation
import com.alrirex.android.sdk.IALocationListener
import com.alrirex.android.sdk.IALocationManager
import com.alrirex.android.sdk.IALocationRequest
import com.alrirex.android.sdk.IAOrientationListener
import com.alrirex.android.sdk.IAOrientationRequest
import indoorlocation.AlriRexLocationManagerProvider
import indoorlocation2.IndoorHeading
import indoorlocation2.IndoorLocation
import indoorlocation2.IndoorLocation.Companion.fromIALocation
import indoorlocation2.LocationSourceConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class AlriRexLocationProvider(
    private val alriRexLocationManagerProvider: AlriRexLocationManagerProvider,
    private val locationProviderType: LocationSourceConfig.ApiCredentials,
    private val coroutineScope: CoroutineScope,
) : LocationProvider {
    /**
     * This is assigned only in startTracking, so calling stop before any start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iaLocationManager: IALocationManager

    /**
     * With the default settings there is no replay and no buffer: emit suspends until every
     * current collector takes the value, and values emitted while nothing collects are dropped.
     */
    private val _locations = MutableSharedFlow<IndoorLocation>()
    override val locations: SharedFlow<IndoorLocation> = _locations

    private val _headings = MutableSharedFlow<IndoorHeading>()
    override val headings: SharedFlow<IndoorHeading> = _headings

    private val iaLocationListener: IALocationListener = object : IALocationListener {
        override fun onLocationChanged(iaLocation: IALocation) {
            // Emitting inside a launched coroutine keeps the SDK callback from waiting on
            // collectors, since emit may suspend.
            coroutineScope.launch {
                _locations.emit(iaLocation.fromIALocation())
            }
        }

        // Status changes are ignored; only position updates reach the flow.
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }
    }

    private val iaOrientationListener: IAOrientationListener = object : IAOrientationListener {
        override fun onHeadingChanged(timeStamp: Long, heading: Double) {
            coroutineScope.launch {
                _headings.emit(IndoorHeading(heading))
            }
        }

        // Quaternion updates are ignored; only the heading value is published.
        override fun onOrientationChange(timeStamp: Long, quaternion: DoubleArray?) {
        }
    }

    private fun createLocationRequest(): IALocationRequest {
        return IALocationRequest.create().apply {
            fastestInterval = -1
            smallestDisplacement = -1f
        }
    }

    private fun createOrientationRequest() = IAOrientationRequest(10.0, 10.0)

    override fun stop() {
        iaLocationManager.removeLocationUpdates(iaLocationListener)
        iaLocationManager.unregisterOrientationListener(iaOrientationListener)
    }

    override fun startTracking() {
        // If no manager can be created, the failure is rethrown here, before any listener is
        // registered.
        val locationManager = alriRexLocationManagerProvider.createLocationManager(locationProviderType).getOrThrow()
        iaLocationManager = locationManager
        iaLocationManager.requestLocationUpdates(createLocationRequest(), iaLocationListener)
        iaLocationManager.registerOrientationListener(createOrientationRequest(), iaOrientationListener)
    }

    companion object
}
