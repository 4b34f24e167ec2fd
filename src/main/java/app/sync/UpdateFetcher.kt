package app.sync

import app.devicetoken.DeviceToken

/**
 * Suspending fetches; each result is wrapped in a kotlin Result.
 */
interface UpdateFetcher {
    suspend fun getDeviceToken(): Result<DeviceToken>
    suspend fun getToken(): Result<String>
    suspend fun refreshToken(): Result<Unit>
}
