/*
 * Shows a "go online" snackbar when an activity attaches while the offline conditions hold.
 * Choosing its action starts an outbox sync with the background trigger and logs any error.
 */
package app.offline4

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import app.offline4.OutboxSyncCoordinator.SyncTriggerMethod.BackgroundTrigger
import app.res.OfflineModeManager
import app.res.ViewIds
import javax.inject.Provider
import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import logging.Logger

class OfflineBannerHelper(
    private val providerServerPropertiesRepo: Provider<ServerPropertiesPreferences>,
    private val offlineModeTracker: OfflineModeManager,
    private val offlineSnackbarBuilder: OfflineStatusSnackbars,
    private val onGoOnlineSelected: OutboxSyncCoordinator
) {
    /**
     * True only when the server properties repo is present with offline enabled, the tracker
     * reports offline, and it isn't the case that offline mode is off while the device can still
     * work offline. A null repo gives false.
     */
    private fun checkBannerConditions(): Boolean = providerServerPropertiesRepo.get()?.let { repo ->
        repo.isOfflineEnabled
                && offlineModeTracker.isOffline
                && !(!offlineModeTracker.isOfflineEnabled && offlineModeTracker.canWorkOffline())
    } ?: false

    private fun shouldShowBanner(): Boolean = checkBannerConditions()

    private fun showOfflineSnackbar(activity: AppCompatActivity) {
        // Nothing is shown if the activity has no snackbar root view.
        activity.findViewById<View>(ViewIds.offlineSnackbarRoot)?.let { root ->
            offlineSnackbarBuilder.showGoOnlineSnackbar(root) { syncController ->
                onGoOnlineSelected.triggerSync(activity, syncController, BackgroundTrigger).subscribe(
                    { /* no-op */},
                    { throwable ->
                        Logger.error(throwable)
                    }
                )
            }
        }
    }

    fun attach(activity: AppCompatActivity) {
        if (shouldShowBanner()) {
            showOfflineSnackbar(activity)
        }
    }
}
