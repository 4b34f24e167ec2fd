package app.notifications2

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.work.WorkManagerComponent
import com.zennetec.mobilesky.push.IncrementalOfflineSyncWorker
import com.zennetec.mobilesky.push.OfflineSyncWorker
import javax.inject.Inject

/**
 * Starts the offline downloads that push messages request, as WorkManager work, so they run even
 * when the app is in the background. A new request replaces one of the same kind still queued.
 */
class DataProvider @Inject constructor(private val context: Context) {

    fun startScheduledSync(token: String) {
        enqueue(SCHEDULED_SYNC_WORK, OneTimeWorkRequest.Builder(OfflineSyncWorker::class.java), token)
    }

    fun startIncrementalSync(token: String) {
        enqueue(INCREMENTAL_SYNC_WORK, OneTimeWorkRequest.Builder(IncrementalOfflineSyncWorker::class.java), token)
    }

    private fun enqueue(name: String, builder: OneTimeWorkRequest.Builder, token: String) {
        val request = builder.setInputData(Data.Builder().putString(KEY_TOKEN, token).build()).build()
        WorkManagerComponent.globalComponent.workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
    }

    private companion object {
        const val KEY_TOKEN = "token"
        const val SCHEDULED_SYNC_WORK = "offline_scheduled_sync"
        const val INCREMENTAL_SYNC_WORK = "offline_incremental_sync"
    }
}
