/*
 * Schedules and cancels one persisted JobScheduler job that runs RefreshCacheJobService. The fixed
 * job id means a new schedule replaces any earlier one and cancel targets it.
 */
package offline

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.zennetec.sdk.offline.RefreshCacheJobService
import java.util.Date
import logging.Logger2

private const val REFRESH_CACHE_JOB_ID = 6437298

class RefreshCacheScheduler(private val jobScheduler: JobScheduler) {
    private var jobBuilder: JobInfo.Builder? = null

    /**
     * The job waits at least millisUntilRefresh and requires networkType. currentTimeMillis is
     * used only for the log, so 1000 and 60000 log a time 61000 ms after the epoch.
     */
    fun scheduleRefresh(context: Context, networkType: Int, millisUntilRefresh: Long, currentTimeMillis: Long) {
        val jobInfo = JobInfo.Builder(
            REFRESH_CACHE_JOB_ID,
            ComponentName(context, RefreshCacheJobService::class.java)
        ).setPersisted(true)
            .setMinimumLatency(millisUntilRefresh)
            .setRequiredNetworkType(networkType)
        jobBuilder = jobInfo
        if (JobScheduler.RESULT_SUCCESS == jobScheduler.schedule(jobInfo.build())) {
            Logger2.info(
                "Scheduled a job to refresh the cache sometime after %s",
                Date(currentTimeMillis + millisUntilRefresh)
            )
        }
    }

    fun cancelRefresh() {
        Logger2.info("Canceled any existing jobs to refresh the cache")
        // Cancelling an id with no scheduled job has no effect.
        jobScheduler.cancel(REFRESH_CACHE_JOB_ID)
    }
}
