/*
 * Runs a scheduled offline cache download from WorkManager, using a token from the input data and
 * the Manual request type.
 */
package com.zennetec.mobilesky.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zennetec.sdk.offline.OfflineCacheRequestType
import logging.AppLogger
import offline.OfflineSyncManager

class OfflineSyncWorker(
    appContext: Context,
    workParams: WorkerParameters,
    private val offlineRepository: OfflineSyncManager?
) : CoroutineWorker(appContext, workParams) {

    // This method is called when the work is executed
    override suspend fun doWork(): Result {
        val token = inputData.getString("token")

        return try {
            // Logs only whether a token is present and masks its value.
            AppLogger.info("Start fetching with token: %s", if (token == null) "{null}" else "***")

            offlineRepository?.loadOfflineCache(
                { onDownloadDone() },
                { onDownloadError(it) },
                false, token, OfflineCacheRequestType.Manual
            )

            // Success is returned as soon as loadOfflineCache returns, and also when the
            // repository is null; the download's own outcome reaches only the log callbacks below.
            Result.success()
        } catch (e: Exception) {
            AppLogger.error(e, "Error in background scheduled download task")
            Result.failure()
        }
    }

    private fun onDownloadDone() {
        AppLogger.info("offline download done")
    }

    private fun onDownloadError(e: Throwable) {
        AppLogger.error(e, "Error downloading scheduled offline cache")
    }
}
