package com.zennetec.sdk.offline.error

/**
 * Failures of the offline mobile scripts that callers tell apart.
 */
sealed class MobileScriptError(message: String) : Throwable(message) {

    /** Syncing the offline write-backs into the offline cache failed. */
    object SyncOfflineCacheFailure : MobileScriptError("Syncing the offline cache failed")
}
