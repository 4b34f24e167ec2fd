/*
 * Starts and stops OfflineBackgroundSyncService, which runs the offline background download, and
 * decides when a running sync must be cut short. Starting works only when the service is not
 * running. It sets the service's static force-refresh and resume flags, tells the snackbar manager
 * a download began, and launches the shared intent as a foreground service. From construction on,
 * every network change is checked: a running sync that was not forced is stopped when the gating
 * checks fail. Stopping binds to the service and waits for its sync state to become true before it
 * stops the service and unbinds.
 */
package offline2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.Observer
import app.core2.ServiceNowManager
import app.livedata.BooleanLiveData
import app.res.OfflineModeManager
import com.zennetec.mobilesky.push.OfflineBackgroundSyncService
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.offline.OfflineCacheRequestType
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import javax.inject.Provider
import offline.OfflinePreferences2
import offline.OfflineSyncManager
import logging.Logger2
import app.upload2.NetworkMonitor

class OfflineBackgroundSyncManager(
    context: Context,
    private val offlineUserPreferences: Provider<OfflinePreferences2>,
    private val serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    private val connectivityHelper: NetworkMonitor,
    private val serviceNow: ServiceNowManager,
    private val offlineForegroundServiceFacade: ForegroundServiceStarter,
    private val offlineSnackbarManager: OfflineSnackbarManager,
    private val offlineModeTracker: OfflineModeManager,
    private val offlineRepository: Provider<OfflineSyncManager>,
    private val appseeAnalyticsProvider: Provider<AppseeAnalytics>,
) : BackgroundSyncContract {
    /**
     * The application context is used to start, bind and stop the service, so neither the
     * forever-observer nor the service connections hold an activity context.
     */
    val appContext = context.applicationContext
    /**
     * One intent is shared: startBackgroundSync writes the request-type extra onto it, so the last
     * extra stays on it for later starts and for stopService.
     */
    private val serviceIntent = Intent(appContext, OfflineBackgroundSyncService::class.java)

    /**
     * The network observer is registered as soon as the manager is built, and it is never removed
     * here.
     */
    init {
        observeNetworkChanges()
    }

    /**
     * The checks run in order, and the first failing one logs its reason and returns false. The
     * network condition is checked only when every earlier check passes. The first check returns
     * false unless serviceNow.isMockEnvironment() is true.
     */
    private fun canRunBackgroundSync(): Boolean = when {
        !serviceNow.isMockEnvironment() -> {
            Logger2.AppLogger.debug("Offline background sync attempt ignored due to not authorized")
            false
        }

        offlineModeTracker.isOffline() -> {
            Logger2.AppLogger.debug("Offline background sync attempt ignored due to offline mode")
            false
        }

        !serverPropertiesRepo.get().isScheduledDownloadEnabled -> {
            Logger2.AppLogger.debug("Offline background sync attempt ignored due to not enabled on server")
            false
        }

        !offlineUserPreferences.get().getBackgroundDownloadingEnabled() -> {
            Logger2.AppLogger.debug("Offline background sync attempt ignored due to not enabled by user")
            false
        }

        else -> isNetworkConditionMet()
    }

    /**
     * Because && binds tighter than ||, this is true when the Wi-Fi-only preference is off, or
     * when Wi-Fi is connected and the network is unmetered. Example: Wi-Fi-only on, Wi-Fi
     * connected, metered true gives false.
     */
    private fun isNetworkConditionMet(): Boolean = (!offlineUserPreferences.get()
        .getBackgroundDownloadOverWiFiOnly() || (connectivityHelper.isWifiConnected()) && !connectivityHelper.isNetworkMetered())
        .also {
            if (!it) {
                Logger2.AppLogger.debug("Offline background sync attempt ignored due to data connection/preference")
            }
        }

    private fun observeNetworkChanges() {
        connectivityHelper.networkLiveData
            .observeForever {
                // Null network values are ignored. A sync started through startBackgroundSync has
                // force refresh set, so it is never stopped here. Stops from this path are not
                // explicit, so they record no cancel event.
                if (it != null && OfflineBackgroundSyncService.isRunning() && !OfflineBackgroundSyncService.isForceRefresh() && !canRunBackgroundSync()) {
                    stopBackgroundSync(false)
                }
            }
    }

    /**
     * Only explicit cancels are recorded, and only when the provider returns an analytics
     * instance.
     */
    private fun trackCancelDownload(isExplicitCancel: Boolean) {
        val analytics = appseeAnalyticsProvider.get()
        if (isExplicitCancel && analytics != null) {
            analytics.trackEventName(AppseeAnalytics.AnalyticsEvent.CANCEL_DOWNLOAD.eventString)
        }
    }

    override fun stopBackgroundSync(isExplicitCancel: Boolean) {
        // Returns early so that no binding is attempted when there is nothing to stop.
        if (!OfflineBackgroundSyncService.isRunning()) {
            Logger2.AppLogger.info("No background sync to cancel")
            return
        }
        // Each stop request gets its own connection. If the service's syncState is already true,
        // the service is stopped at once; otherwise the connection waits for that state to turn
        // true.
        val connection = object : ServiceConnection {
            private var syncState: BooleanLiveData? = null
            private val observer =
                Observer<Boolean> {
                    // The observer sees every value but acts only on true, then releases itself so
                    // it runs once.
                    if (it) {
                        appContext.stopService(serviceIntent)
                        trackCancelDownload(isExplicitCancel)
                        release()
                    }
                }

            // Removes the observer, drops the LiveData reference and unbinds this connection,
            // ending the stop request.
            private fun release() {
                syncState?.removeObserver(observer)
                syncState = null
                appContext.unbindService(this)
            }

            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // The cast expects the in-process LocalBinder returned by
                // OfflineBackgroundSyncService; any other binder throws ClassCastException.
                val binder = service as OfflineBackgroundSyncService.LocalBinder
                syncState = binder.getService().syncState
                if (binder.getService().syncState.isTrue) {
                    appContext.stopService(serviceIntent)
                    trackCancelDownload(isExplicitCancel)
                    release()
                } else {
                    binder.getService().syncState.observeForever(observer)
                }
            }

            // The observer is removed and the connection unbound here as well, so cleanup also
            // happens when the service disconnects.
            override fun onServiceDisconnected(arg0: ComponentName) {
                syncState?.removeObserver(observer)
                syncState = null
                appContext.unbindService(this)
            }
        }
        // The flags leave out BIND_AUTO_CREATE, so the bind only connects to a service that
        // already exists and never creates a new one.
        appContext.bindService(
            Intent(appContext, OfflineBackgroundSyncService::class.java),
            connection,
            Context.BIND_IMPORTANT
        )
    }

    /**
     * Does nothing while the service is running. Setting force refresh keeps the network observer
     * from stopping this sync, and resume is cleared before the start.
     */
    override fun startBackgroundSync(requestType: OfflineCacheRequestType) {
        if (!OfflineBackgroundSyncService.isRunning()) {
            OfflineBackgroundSyncService.setForceRefresh(true)
            OfflineBackgroundSyncService.setResumeSync(false)
            offlineSnackbarManager.onDownloadStarted()
            serviceIntent.putExtra("key_offline_cache_request_type", requestType)
            offlineForegroundServiceFacade.startForegroundService(appContext, serviceIntent)
        }
    }

    /**
     * The stop is asynchronous through the binding, while the snackbar flags are reset right away,
     * before the service has stopped.
     */
    fun resetBackgroundSync() {
        stopBackgroundSync(isExplicitCancel = false)
        offlineSnackbarManager.reset()
    }
}
