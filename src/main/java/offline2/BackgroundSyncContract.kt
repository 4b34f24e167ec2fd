package offline2

import com.zennetec.sdk.offline.OfflineCacheRequestType

/**
 * Stops the background sync, telling whether the user cancelled it, and starts one for a cache
 * request.
 */
internal interface BackgroundSyncContract {
    fun stopBackgroundSync(isExplicitCancel: Boolean)
    fun startBackgroundSync(requestType: OfflineCacheRequestType)
}
