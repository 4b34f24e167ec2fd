package offline2

import com.zennetec.sdk.offline.OfflineCacheRequestType

/**
 * Receives dismissals, with whether they were an explicit cancel, and cache requests.
 */
internal interface BackgroundSyncContract {
    fun onDismissed(isExplicitCancel: Boolean)
    fun onCacheRequest(requestType: OfflineCacheRequestType)
}
