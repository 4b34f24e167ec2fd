/*
 * Wraps a DeviceRegistrationManager for UI callers, exposing its calls as a fire-and-forget
 * coroutine, an Rx Completable or a direct static check.
 */
package app.environments

import torvivex.domain.DeviceRegistrationManager
import com.zennetec.torvivex.domain.preauth.model.DeviceTrustPreAuth
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxCompletable

class DeviceTrustUIManager(private val deviceRegistrationManager: DeviceRegistrationManager) {

    fun deleteAdaptiveAuthCachedData(environmentUrl: String) {
        // The new scope is tied to no lifecycle, so callers get no completion or error signal.
        CoroutineScope(Dispatchers.IO).launch {
            deviceRegistrationManager.saveClientEnvironment(environmentUrl)
        }
    }

    fun saveAdaptiveAuthPreAuthParameters(deviceTrustPreAuth: DeviceTrustPreAuth?): Completable {
        // The save runs only when the returned Completable is subscribed.
        return rxCompletable {
            deviceRegistrationManager.saveDeviceTrustPreAuth(deviceTrustPreAuth)
        }
    }

    fun isPreAuthValid(deviceTrustPreAuth: DeviceTrustPreAuth?): Boolean {
        return DeviceRegistrationManager.isDeviceTrusted(deviceTrustPreAuth)
    }
}
