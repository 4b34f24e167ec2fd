/*
 * Builds WorkManager workers by class name, creating an IncrementalOfflineSyncWorker with the held
 * sync manager when the name matches.
 */
package app.notifications2

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.zennetec.mobilesky.push.IncrementalOfflineSyncWorker
import offline.OfflineSyncManager

class IncrementalSyncWorkerFactory(private var offlineRepository: OfflineSyncManager?) :
    WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Any other class name returns null, which lets WorkManager fall back to its other ways of
        // creating the worker.
        return if (workerClassName == IncrementalOfflineSyncWorker::class.java.name) {
            return IncrementalOfflineSyncWorker(appContext, workerParameters, offlineRepository)
        } else null
    }

}
