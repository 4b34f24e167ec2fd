/*
 * Runs an offline cache download as a foreground service, either starting a new download or
 * resuming an earlier one, and shows its progress in a notification with id 1.
 * setOfflineRepository, reachable through LocalBinder, supplies the OfflineSyncManager.
 * onStartCommand then reads the companion flags, starts or resumes the download and observes the
 * manager's state LiveData with the service as owner. Completion or failure leads to stopSelf, and
 * onDestroy clears the shared flags so the next start begins fresh.
 */
package com.zennetec.mobilesky.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars
import com.zennetec.sdk.offline.OfflineCacheRequestType
import com.zennetec.sdk.offline.error.OfflineCacheError
import app.livedata.BooleanLiveData
import logging.AppLogger
import offline.OfflineSyncManager
import offline.SyncStatus
import res.R

class OfflineBackgroundSyncService: LifecycleService() {

    lateinit var offlineSnackbarBuilder: OfflineStatusSnackbars
    lateinit var notificationManager: NotificationManagerCompat
    private val binder: IBinder = LocalBinder()
    val syncState = BooleanLiveData()
    /**
     * Set only when the service stops itself, so onDestroy can tell its own stop from one it did
     * not request.
     */
    private var stopRequested = false
    private var offlineRepository: OfflineSyncManager? = null

    /**
     * Process-wide flags shared by every instance and read from outside; they are set before the
     * service starts and reset in onDestroy.
     */
    companion object {
        private var running = false
        private var forceRefresh = false
        private var resumeSync = false
        private var syncToken: String? = null

        fun isRunning() = running
        fun isForceRefresh() = forceRefresh
        fun setResumeSync(resume: Boolean){
            resumeSync = resume
        }

        fun setForceRefresh(force: Boolean){
            forceRefresh = force
        }
    }

    private fun createNotification(notifText: String): Notification {
        val context = application
        val notificationChannelId: String = context.getString(R.string.silent_snackbar_channel_id)
        val intent = Intent(this, LaunchActivity::class.java)
        val notificationIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )

        val builder = NotificationCompat.Builder(this, notificationChannelId)
            .setOnlyAlertOnce(true)
            .setContentTitle(notifText)
            .setSmallIcon(R.drawable.ic_stat_ic_notification)
            .setContentIntent(notificationIntent)
        return builder.build()
    }

    /**
     * Read during construction from the superclass dispatcher, which already exists by then, so
     * LiveData observers registered with this service drop off once it reaches DESTROYED.
     */
    override val lifecycle: Lifecycle = currentLifecycle()

    private fun requestStop() {
        stopRequested = true
        stopSelf()
    }

    /**
     * Handles states for a resumed download: it stops on Done or on an incremental fetch failure,
     * and only refreshes the notification while cache state updates arrive.
     */
    private fun onOfflineStateChanged(status: SyncStatus) {
        when {
            status is SyncStatus.Done -> requestStop()

            status is SyncStatus.Failure.IncrementalCacheFetchFailed ->
                requestStop()

            status is SyncStatus.CacheState ->
                showNotification(R.string.downloading_updates)
        }
    }

    private fun onSyncSuccess() {
        AppLogger.info("Successfully synced offline cache in background")
        requestStop()
    }

    /**
     * Stops first, then tells the user that offline mode is disabled, but only for a download
     * timeout; other errors are just logged.
     */
    private fun onSyncError(e: Throwable) {
        AppLogger.warn("Attempted to sync offline cache in background but it failed: ${e.message}")
        requestStop()

        if (e is OfflineCacheError.OfflineCacheDownloadTimedOut) {
            offlineSnackbarBuilder.showDisabledSnackbar()
        }
    }

    /**
     * Handles states for a new download: it updates the notification text but never stops the
     * service, because stopping comes from the loadOfflineCache callbacks.
     */
    private fun onResumedState(status: SyncStatus) {
        when {
            status is SyncStatus.Done ->
                showNotification(R.string.download_complete)

            status is SyncStatus.Failure.GeneralFailure ->
                showNotification(R.string.offline_general_error)

            status is SyncStatus.CacheState ->
                showNotification(R.string.downloading_updates)
        }
    }

    @SuppressLint("MissingPermission")
    private fun showNotification(@StringRes resId: Int) {
        val notificationText = getString(resId)
        val notification = createNotification(notificationText)

        // Reuses id 1, the foreground notification's id, so the new text replaces the ongoing
        // notification instead of adding another; nothing is posted when the user has disabled
        // notifications.
        if (notificationManager.areNotificationsEnabled()){
            notificationManager.notify(1, notification)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        super.onBind(intent)
        return binder
    }

    override fun onDestroy() {
        AppLogger.info("onDestroy")

        // A destroy the service did not request itself is reported to the manager as an error with
        // no cause.
        if (!stopRequested) {
            offlineRepository?.handleError(null)
        }

        resumeSync = false
        forceRefresh = false
        running = false
        syncToken = null
        // notificationManager is only assigned in onStartCommand, so a service that was bound but
        // never started has nothing to cancel.
        if (::notificationManager.isInitialized) {
            notificationManager.cancel(1)
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A second start while a sync is running only keeps the service sticky and leaves the
        // download unchanged.
        if (running) {
            AppLogger.info("Already running")
            return START_STICKY
        }

        AppLogger.info("Starting offline background sync")
        running = true
        notificationManager = NotificationManagerCompat.from(this)

        val notificationText = getString(R.string.syncing_offline_data)
        startForeground(1,createNotification(notificationText))

        if(resumeSync){
            offlineRepository?.resumeCacheDownload()

            //only post the state of the service if resuming previous sync
            offlineRepository?.stateLiveData?.observe(this) { status ->
                onOfflineStateChanged(status)
            }

        } else {
            syncState.value = true

            val requestType = intent?.getParcelableExtra<OfflineCacheRequestType>("key_offline_cache_request_type")
            offlineRepository?.prepareCacheDownload()
            // The fallback runs when this chain evaluates to null, which includes a repository
            // that was never set, and stops the service at once.
            offlineRepository?.loadOfflineCache(
                { onSyncSuccess() },
                { onSyncError(it) },
                forceRefresh,
                syncToken,
                requestType
            ) ?: run {
                AppLogger.warn("Attempted to sync offline cache in background but offline repository was null")
                requestStop()
            }

            //only post data for the new syncs
            offlineRepository?.stateLiveData?.observe(this) { status ->
                onResumedState(status)
            }
        }

        return START_STICKY
    }

    fun setOfflineRepository(repository: OfflineSyncManager?) {
        offlineRepository = repository
    }

    inner class LocalBinder : Binder() {
        fun getService() : OfflineBackgroundSyncService {
            // Return this instance of service so clients can call public methods
            return this@OfflineBackgroundSyncService
        }
    }

}
