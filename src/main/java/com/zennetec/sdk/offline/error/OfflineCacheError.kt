package com.zennetec.sdk.offline.error

/**
 * Failures of an offline cache download that callers tell apart.
 */
sealed class OfflineCacheError(message: String, cause: Throwable?) : Exception(message, cause) {

    /** The generated cache could not be fetched within the allowed attempts; the last failure is the cause. */
    class OfflineCacheDownloadTimedOut(cause: Throwable?) : OfflineCacheError("Offline cache download timed out", cause)
}
