/*
 * Runs OfflineSyncManager.fetchIncrementalPayload as a WorkManager coroutine job and turns the
 * outcome into a Result.
 */
package com.zennetec.mobilesky.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.AppLogger
import offline.OfflineSyncManager

/**
 * [IncrementalOfflineSyncWorker] runs an incremental offline sync in the background.
 */
class IncrementalOfflineSyncWorker(
    appContext: Context,
    workParams: WorkerParameters,
    private val offlineRepository: OfflineSyncManager?
) : CoroutineWorker(appContext, workParams) {

    override suspend fun doWork(): Result {
        return try {
            // A null manager skips the fetch and still reports success, while any thrown Exception
            // is logged and reported as failure rather than retry.
            offlineRepository?.fetchIncrementalPayload()
            Result.success()
        } catch (e: Exception) {
            AppLogger.error(e, "Error in background incremental download task")
            Result.failure()
        }
    }
}
