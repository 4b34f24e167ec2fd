/*
 * Fetches the pre-auth supported-clients response as an RxJava Single by running a coroutine. It
 * gets a cached device network token for the base URL, calls the pre-auth endpoint at baseURL plus
 * a fixed path and wraps that call in a tracker start and stop under one method name.
 */
package app.mobile

import torvivex.domain.DeviceRegistrationManager
import app.core2.TrackingEvents
import com.zennetec.sdk.rest.responces.PreAuthResponse
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

class VerifyInstanceRestClient(
    private val restService: PreAuthRestService,
    private val deviceRegistrationManager: DeviceRegistrationManager,
    private val performanceTracker: Lazy<TrackingEvents>
) {
    companion object {
        private const val PRE_AUTH_METHOD_NAME = "pre_auth"
        private const val PRE_AUTH_PATH = "/api/now/sg/pre_auth"
    }

    /**
     * Fetches the list of supported clients
     * @param baseURL Service base url to generate device token specific to that service
     */
    fun getSupportedClients(baseURL: String): Single<PreAuthResponse> =
        rxSingle {
            // The token is made before tracking starts, so its time is outside the traced span.
            val deviceTDN = deviceRegistrationManager.generateCachedDeviceNetworkToken(baseURL)
            performanceTracker.get().trackStart(PRE_AUTH_METHOD_NAME)
            // baseURL is joined as is: a base of X gives X/api/now/sg/pre_auth, and a base ending
            // in a slash gives two slashes.
            val preAuthAbsoluteUrl = "$baseURL$PRE_AUTH_PATH"
            val preAuthResponse = restService.getSupportedClients(preAuthAbsoluteUrl, deviceTDN)
            // If the request throws, trackStop is skipped and the error goes to the Single.
            performanceTracker.get().trackStop(PRE_AUTH_METHOD_NAME)
            preAuthResponse
        }
}
