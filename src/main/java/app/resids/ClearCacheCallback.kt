/*
 * Bridges the Mapbox file-source callback to a suspended coroutine, resuming it once with either
 * the cache size after clearing or a failure.
 */
package app.resids

import com.mapbox.mapboxsdk.offline.OfflineManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ClearCacheCallback internal constructor(
    private val continuation: Continuation<Result<Double>>,
    private val storage: OfflineStorage
) : OfflineManager.FileSourceCallback {
    /**
     * The size is read after clearing, so it reflects what remains on disk.
     */
    override fun onSuccess() {
        continuation.resume(Result.success(storage.getCacheSize()))
    }

    /**
     * The message is wrapped in an Error so it reaches callers as Result.failure.
     */
    override fun onError(message: String) {
        continuation.resume(Result.failure(Error(message)))
    }
}
