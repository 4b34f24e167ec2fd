package app.sync

import app.devicetoken.DeviceToken
import kotlin.Unit as a0_2
import kx.o_2

/**
 * Suspending fetches; each result is wrapped in o_2 from kx.
 */
interface UpdateFetcher {
    suspend fun fetchUpdate(): o_2<DeviceToken>
    suspend fun fetchMessage(): o_2<String>
    suspend fun fetchStatus(): o_2<a0_2>
}
