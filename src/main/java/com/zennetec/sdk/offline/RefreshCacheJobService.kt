/*
 * Runs a scheduled job that asks the sync delegate for its sync status and then reports the job as
 * finished. onCreate runs injection before any job starts. onStartJob subscribes on the IO
 * scheduler, handles the result on the main thread and keeps the subscription in a composite that
 * onDestroy disposes. Both success and failure call jobFinished without asking for a reschedule.
 */
package com.zennetec.sdk.offline

import android.app.job.JobParameters
import android.app.job.JobService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import offline.OfflineSyncManager

internal class RefreshCacheJobService : JobService() {

    /**
     * While this is null, onStartJob starts no work.
     */
    var delegate: OfflineSyncManager? = null

    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        dagger.android.AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the composite drops any fetch still running, so its callbacks do not run after
        // the service is destroyed.
        disposables.dispose()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        logger.d("onStartJob called")
        // With no delegate nothing is started, so false is returned and the job ends at once.
        delegate?.let {
            val disposable = it.fetchSyncStatus()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        finishJob(params)
                    },
                    { throwable: Throwable ->
                        jobFinished(params, false)
                        logger.d("enqueueGenerateOfflineCache request failed: %s", throwable.localizedMessage)
                        logger.e(throwable)
                    }
                )

            disposables.add(disposable)
        }
        // True tells the system that work continues after this returns, so jobFinished must be
        // called later, which both subscribe callbacks do.
        return delegate != null
    }

    private fun finishJob(params: JobParameters?) {
        jobFinished(params, false)
        logger.d("enqueueGenerateOfflineCache request succeeded")
    }

    /**
     * Returning false tells the system not to reschedule a job that it stops early.
     */
    override fun onStopJob(params: JobParameters?) = false

    private companion object {
        private val logger = timber.log.Timber.Forest
    }
}
