package app.notifications2

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.core2.ServiceNowManager
import com.zennetec.mobilesky.push.IncrementalOfflineSyncWorker
import com.zennetec.mobilesky.push.OfflineSyncWorker
import offline.OfflineSyncManager

/**
 * Makes the offline sync workers that DataProvider enqueues, each with the sync manager of the
 * session current when it runs (null without one): the scheduled download here, the incremental
 * one through IncrementalSyncWorkerFactory. Other workers are left to the next factory.
 */
class OfflineSyncWorkerFactory : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        OfflineSyncWorker::class.java.name ->
            OfflineSyncWorker(appContext, workerParameters, offlineRepository())
        IncrementalOfflineSyncWorker::class.java.name ->
            IncrementalSyncWorkerFactory(offlineRepository()).createWorker(appContext, workerClassName, workerParameters)
        else -> null
    }

    private fun offlineRepository(): OfflineSyncManager? = ServiceNowManager.getInstance()?.sessionComponent
}
