/*
 * Derives three pieces of UI state as LiveData: a network banner state and a blocking-view
 * visibility, both from the stored session context, and a progress-bar visibility from the
 * initial-loading flag. The first two read the loading flag's current value when a new session
 * context arrives. They are therefore recomputed when the session changes, not when loading ends.
 * Each visibility value is either View.VISIBLE or View.GONE.
 */
package com.zennetec.nowchat.ui

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.NetworkConnectionState
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.repo.SessionContextDao

internal class SessionStateUIHandler(
    sessionContextDao: SessionContextDao,
    private val initialLoadingTracker: InitialLoadingTracker,
    private val resources: Resources,
    private val isDebug: Boolean,
) {
    /**
     * Observe the latest session
     */
    val networkStateBannerLiveData: LiveData<NetworkState> =
        sessionContextDao.getLiveData().map(::updateNetworkConnectionBanner)
    /**
     * Each mapping subscribes to sessionContextDao.getLiveData() separately.
     */
    val blockingViewVisibilityLiveData: LiveData<Int> =
        sessionContextDao.getLiveData().map(::updateBlockingView)

    val progressBarVisibilityLiveData: LiveData<Int> = initialLoadingTracker.isInitialLoadingLiveData.map { isInitialLoading -> updateProgressBar(isInitialLoading) }

    /**
     * A null loading value does not suppress blocking. Once loading is not true, a null session
     * context or any state other than CONNECTED blocks the screen.
     */
    private fun shouldShowBlockingScreen(sessionContext: SessionContext?): Boolean {
        // Do not block the screen while the initial load is in progress
        if (initialLoadingTracker.isInitialLoadingLiveData.value == true) return false
        // Block UI if network is not connected later
        return sessionContext?.networkConnectionState != NetworkConnectionState.CONNECTED
    }

    private fun updateBlockingView(sessionContext: SessionContext?): Int {
        return if (shouldShowBlockingScreen(sessionContext)) View.VISIBLE else View.GONE
    }

    private fun updateNetworkConnectionBanner(sessionContext: SessionContext?): NetworkState {

        // checking individual session states first before checking the whole
        val networkConnectionState = sessionContext?.networkConnectionState ?: NetworkConnectionState.CONNECTED
        // These null-to-CONNECTED defaults feed only the log text; the visibility decision below
        // uses the raw session values.
        val ambConnectionState = sessionContext?.ambState ?: AMBConnectionState.CONNECTED

        // Only NOT_CONNECTED is labelled "No Network" here, while the blocking check treats every
        // state other than CONNECTED as disconnected.
        val notConnected = networkConnectionState == NetworkConnectionState.NOT_CONNECTED
        val notificationNotConnected = ambConnectionState != AMBConnectionState.CONNECTED

        val logString = when {
            notConnected && notificationNotConnected -> "(No Network, No AMB)"
            notConnected -> "(No Network)"
            notificationNotConnected -> "(No AMB)"
            else -> ""
        }

        // Example: in a debug build with loading finished (false), network CONNECTED and ambState
        // null, the screen is not blocked, but null differs from CONNECTED, so the banner shows
        // the error. If the loading value is null, this debug branch stays off.
        val errorVisibility = when {
            // The blocking screen is shown
            shouldShowBlockingScreen(sessionContext) -> true
            // In debug mode, a missing AMB connection is reported once initial loading has finished
            isDebug && sessionContext?.ambState != AMBConnectionState.CONNECTED && initialLoadingTracker.isInitialLoadingLiveData.value == false -> true
            else -> false
        }

        val message = resources.getString(R.string.no_network_connection)

        // The warning is logged on every emission, with an empty suffix when nothing is
        // disconnected.
        NowChatLog.w("$message: $logString")
        // The error state carries the localized no-network message, while the success state
        // carries nothing.
        return if (errorVisibility) NetworkState.NetworkErrorState(message) else NetworkState.NetworkSuccessState
    }

    private fun updateProgressBar(isInitialLoading: Boolean): Int {
        return if (isInitialLoading) View.VISIBLE else View.GONE
    }
}
