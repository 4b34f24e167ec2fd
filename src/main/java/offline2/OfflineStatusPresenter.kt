/*
 * Links an activity's lifecycle to sync-status snackbars and to handling of network transitions.
 * At create it observes the sync manager's state twice: once to render status changes, and once to
 * dismiss the status snackbar for anything but a cache state. It also observes the network's
 * offline and online states, all bound to the activity through observe(activity). At resume it
 * renders the current status again and checks again whether to request going offline or to attach
 * the connection-gained banner.
 */
package offline2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.navigation3.LifecycleDispatcher
import app.offline4.GoOfflineSelectionHandler
import app.offline4.OfflineBannerHelper
import app.res.OfflineModeManager
import app.res.ViewIds
import app.upload3.AttachmentFeatureGate
import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars
import com.zennetec.mobilesky.utils.observeOnMainCompletable
import offline.OfflineSyncManager
import offline.SyncStatus
import logging.Logger2
import app.upload2.NetworkMonitor

class OfflineStatusPresenter(
    appCompatActivity: AppCompatActivity,
    private val offlineRepository: OfflineSyncManager?,
    val builder: OfflineStatusSnackbars,
    private val offlineModeTracker: OfflineModeManager,
    private val connectivityHelper: NetworkMonitor,
    private val onNetworkConnectivityLostUseCase: GoOfflineSelectionHandler,
    private val showNetworkConnectionGainedUseCase: OfflineBannerHelper,
    private val offlineTransitionFeatureConditionHelper: AttachmentFeatureGate,
) : LifecycleDispatcher<AppCompatActivity>(appCompatActivity) {
    /**
     * The callbacks are registered with the dispatcher built on this activity, so onCreate and
     * onResume receive that activity for the matching events.
     */
    init {
        addCallback(Lifecycle.Event.ON_CREATE, ::onCreate)
        addCallback(Lifecycle.Event.ON_RESUME, ::onResume)
    }

    /** Whether the app is in offline mode. */
    fun isOffline(): Boolean = offlineModeTracker.isOffline()

    /**
     * True only when offline upload is enabled, the app is not in offline mode and there is no
     * internet.
     */
    private fun shouldShowOfflineTransition(): Boolean = offlineTransitionFeatureConditionHelper.isOfflineUploadEnabled() && !offlineModeTracker.isOffline() && !connectivityHelper.hasInternet()

    /**
     * The go-offline completable is observed on the main thread, completion and errors are only
     * logged, and the subscription handle is not kept.
     */
    private fun requestConnectivityLossUpdate(activity: AppCompatActivity) {
        onNetworkConnectivityLostUseCase.goOfflineFor(activity)
            .observeOnMainCompletable()
            .subscribe(
                { Logger2.AppLogger.debug("OnNetworkConnectivityLostUseCase Completed") },
                { Logger2.AppLogger.error(it) },
            )
    }

    private fun shouldShowGainedSnackbar(networkIsLost: Boolean): Boolean = offlineTransitionFeatureConditionHelper.hasServerProperties() && !networkIsLost

    private fun shouldShowLostSnackbar(networkIsLost: Boolean): Boolean = offlineTransitionFeatureConditionHelper.hasServerProperties() && networkIsLost && !offlineModeTracker.isOffline()

    private fun observeConnectivity(activity: AppCompatActivity) {
        // Online attaches the connection-gained banner; offline dismisses the pending snackbar
        // only when server properties are present.
        connectivityHelper.onlineState.observe(activity) { online ->
            if (online) {
                showNetworkConnectionGainedUseCase.attach(activity)
            } else if (offlineTransitionFeatureConditionHelper.hasServerProperties() && !online) {
                builder.dismissPendingSnackbar()
            }
        }
    }

    private fun observeOfflineTransition(activity: AppCompatActivity) {
        connectivityHelper.offlineState
            .observe(activity) { networkIsLost ->
                handleConnectivity(activity, networkIsLost)
            }
    }

    private fun handleConnectivity(
        activity: AppCompatActivity,
        networkIsLost: Boolean,
    ) {
        // The first matching case wins. With offline upload enabled and no internet, the
        // go-offline flow runs even when networkIsLost is false. When none of the cases match,
        // nothing happens.
        when {
            shouldShowOfflineTransition() -> requestConnectivityLossUpdate(activity)
            shouldShowLostSnackbar(networkIsLost) -> requestConnectivityLossUpdate(activity)
            shouldShowGainedSnackbar(networkIsLost) -> builder.dismissCurrentSnackbar()
        }
    }

    /**
     * Holds the last rendered status, used only to compare status classes.
     */
    private var lastStatus: SyncStatus? = null

    private fun handleStatusChange(activity: AppCompatActivity, status: SyncStatus?) {
        // Renders only when the status class changes. Example: Done followed by Done is skipped,
        // while Done followed by Failure is rendered. Null always passes and clears lastStatus,
        // but renderStatus draws nothing for null.
        if (status == null || status::class != lastStatus?.let { it::class }) {
            lastStatus = status
            renderStatus(activity, status)
        }
    }

    private fun handleStatusNotAuthorized(status: SyncStatus?) {
        // Only a CacheState keeps the status snackbar; null and every other status dismiss it.
        val isValidStatus = when( status ) {
            null -> false
            is SyncStatus.CacheState -> true
            else -> false
        }
        if (!isValidStatus) {
            builder.dismissStatusSnackbar()
        }
    }

    private fun renderStatus(activity: AppCompatActivity, status: SyncStatus?) {
        // Does nothing when the activity has no root view or the status is null.
        activity.findViewById<View?>(ViewIds.rootView)?.let { root ->
            if (status != null) builder.showSyncStatus(status, root, activity)
        }
    }

    /**
     * Shows the offline-ready snackbar, but only when the activity has the root view.
     */
    fun hideSnackbar(activity: AppCompatActivity) {
        if (activity.findViewById<View?>(ViewIds.rootView) != null) {
            builder.showOfflineReadySnackbar(activity)
        }
    }

    fun onCreate(activity: AppCompatActivity) {
        // Two separate observers are attached to the same LiveData, so each one receives every
        // status value.
        offlineRepository?.getStateLiveData()?.observe(activity) { state ->
            handleStatusChange(activity,state)
        }
        offlineRepository?.getStateLiveData()?.observe(activity) { status ->
            handleStatusNotAuthorized(status)
        }
        observeOfflineTransition(activity)
        observeConnectivity(activity)
    }

    fun onResume(activity: AppCompatActivity) {
        // Null when there is no sync manager. The render here bypasses the lastStatus check and
        // does not update it.
        val currentStatus = offlineRepository?.getCurrentState()

        renderStatus(activity, currentStatus)

        // On resume, the go-offline request is repeated when the network is already marked offline
        // and the app is not yet in offline mode.
        if (offlineTransitionFeatureConditionHelper.hasServerProperties() && !offlineModeTracker.isOffline() && connectivityHelper.offlineState.isTrue) {
            requestConnectivityLossUpdate(activity)
        }
        // The banner is attached when the app is in offline mode, cannot work offline and the
        // network is online again.
        if (offlineTransitionFeatureConditionHelper.hasServerProperties() && offlineModeTracker.isOffline() && !offlineModeTracker.canWorkOffline() && connectivityHelper.onlineState.isTrue) {
            showNetworkConnectionGainedUseCase.attach(activity)
        }
    }
}
