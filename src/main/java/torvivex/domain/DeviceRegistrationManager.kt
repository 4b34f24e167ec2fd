/*
 * Handles device registration for adaptive authentication and the storage of device-trust
 * settings. Registration builds a network token from a one-time secret and registers with the REST
 * client. It then saves the returned secret as the stored ClientIdentifier and makes a device
 * token from it. Later calls rebuild tokens from that stored identifier. Device-trust flags and
 * the web-view timeout are kept in separate repositories.
 */
package torvivex.domain

import app.adaptiveauth.AdaptiveAuthRestClient
import app.auth2.ClientIdentifierRepository
import app.auth.ClientIdentifier
import logging.AppLogger
import app.di9.NetworkTokenProvider
import com.zennetec.torvivex.domain.preauth.model.DeviceTrustPreAuth
import kotlinx.coroutines.runBlocking
import lanlera.WebViewTimeoutRepository

class DeviceRegistrationManager(
    private val networkTokenProvider: NetworkTokenProvider,
    private val clientIdentifierRepository: ClientIdentifierRepository,
    private val adaptiveAuthRestClient: AdaptiveAuthRestClient,
    private val webViewTimeoutRepository: WebViewTimeoutRepository,
    private val deviceTrustEnabledRepository: DeviceTrustEnabledRepository,
) {

    suspend fun saveClientEnvironment(environmentUrl: String) {
        // Removes any stored client identifier for the given environment URL.
        clientIdentifierRepository.delete(environmentUrl)
    }

    suspend fun generateCachedDeviceNetworkToken(environmentUrl: String? = null): String? {
        val clientIdentifier =
            clientIdentifierRepository.get(environmentUrl) ?: return null
        return networkTokenProvider.generateToken(clientIdentifier)
    }

    suspend fun createNetworkToken(
        oneTimeSecret: String,
        clientToAppMappingId: String,
    ): String {
        // The one-time secret is used for this token only and is never saved.
        val clientIdentifier = ClientIdentifier(
            secret = oneTimeSecret,
            mappingId = clientToAppMappingId
        )
        return networkTokenProvider.generateToken(
            clientIdentifier = clientIdentifier
        )
    }

    suspend fun isDeviceTrustEnabled(): Boolean {
        return deviceTrustEnabledRepository.isDeviceTrustEnabled()
    }

    /**
     * Blocks the calling thread until the suspending check finishes.
     */
    fun isDeviceTrustEnabledBlocking(): Boolean = runBlocking { return@runBlocking isDeviceTrustEnabled() }

    suspend fun registerDevice(
        environmentUrl: String,
        oneTimeSecret: String,
        clientToAppMappingId: String,
    ): String {
        val networkToken = createNetworkToken(oneTimeSecret = oneTimeSecret, clientToAppMappingId = clientToAppMappingId)
        // The server returns a new secret that replaces the one-time secret from here on.
        val secret = adaptiveAuthRestClient.registerDevice(environmentUrl, networkToken)
        AppLogger.info("Device registered")

        return saveDeviceAndGenerateDeviceNetworkToken(secret, clientToAppMappingId)
    }

    suspend fun saveDeviceAndGenerateDeviceNetworkToken(secret: String, clientToAppMappingId: String): String {
        val clientIdentifier = ClientIdentifier(secret = secret, mappingId = clientToAppMappingId)
        // Saved before the token is generated, so generateCachedDeviceNetworkToken can find it
        // later.
        clientIdentifierRepository.save(clientIdentifier)
        AppLogger.info("Client saved")
        val deviceNetworkToken = networkTokenProvider.generateToken(clientIdentifier)
        return deviceNetworkToken
    }

    suspend fun saveDeviceTrustPreAuth(deviceTrust: DeviceTrustPreAuth?) {
        // A null deviceTrust passes null to both repositories.
        deviceTrustEnabledRepository.setEnabled(deviceTrust?.enabled)
        webViewTimeoutRepository.save(deviceTrust?.webViewTokenTimeout)
    }

    companion object {

        fun isDeviceTrusted(deviceTrust: DeviceTrustPreAuth?): Boolean {
            // True only when trust is enabled and the token is explicitly invalid. A null
            // deviceTokenValid, or a null deviceTrust, gives false.
            if (deviceTrust?.enabled == true && deviceTrust.deviceTokenValid == false) {
                return true
            }
            return false
        }
    }
}
