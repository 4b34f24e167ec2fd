/*
 * Registers this device through a Retrofit service that is built for each call against the given
 * instance URL. A Firebase trace times each registration.
 */
package app.adaptiveauth

import app.device.DeviceInfo
import app.ids.FirebaseTracing
import com.google.gson.annotations.SerializedName
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import torvivex.domain.NetworkTokenInterceptor

/**
 * Calls the instance's device-trust endpoints. registerDevice sends this device's details with
 * the network token made from the one-time secret and returns the device secret the instance
 * issues.
 */
class AdaptiveAuthRestClient(
    private val retrofitBuilder: Retrofit.Builder,
    private val deviceInfo: DeviceInfo,
    private val firebaseTracing: FirebaseTracing,
) {

    suspend fun registerDevice(environmentUrl: String, networkToken: String): String {
        // Retrofit needs a base URL that ends in a slash, so one is added when it is missing; the
        // relative endpoint path then resolves under that URL.
        val baseUrl = if (environmentUrl.endsWith("/")) environmentUrl else "$environmentUrl/"
        val api = retrofitBuilder.baseUrl(baseUrl).build().create(DeviceRegistrationApi::class.java)
        firebaseTracing.startFirebaseTracing(TRACE_REGISTER_DEVICE)
        // The finally block stops the trace whether the call returns, throws or is cancelled.
        try {
            return api.registerDevice(networkToken, deviceInfo).result.secret
        } finally {
            firebaseTracing.stopTrace(TRACE_REGISTER_DEVICE)
        }
    }

    internal interface DeviceRegistrationApi {
        @POST("api/now/preauth/device/register")
        suspend fun registerDevice(
            @Header(NetworkTokenInterceptor.NETWORK_TOKEN_HEADER) networkToken: String,
            @Body deviceInfo: DeviceInfo,
        ): DeviceRegistrationResponse
    }

    /**
     * The response body is read as a result object holding a secret string, and registerDevice
     * returns only that secret.
     */
    internal data class DeviceRegistrationResponse(@SerializedName("result") val result: DeviceSecret)

    internal data class DeviceSecret(@SerializedName("secret") val secret: String)

    private companion object {
        const val TRACE_REGISTER_DEVICE = "adaptive_auth_register_device"
    }
}
