/*
 * Builds offline-sync snackbars through CustomSnackbarFactory. Some are shown straight onto a
 * given view, and others are posted to SnackbarAlertGrouper, which decides when they appear.
 * showSyncStatus asks OfflineSnackbarManager whether to show anything. It sends pending feature
 * errors to the detailed error presenter and otherwise picks one snackbar per SyncStatus, and the
 * dismissal callbacks write back into the same manager flags. As the OfflineSyncView, the class
 * turns sync results, network state and the outbox count into specific snackbars. Three mutable
 * fields track the status, pending and current snackbars, so that later calls can dismiss them.
 */
package com.zennetec.mobilesky.ui.offline

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.CustomSnackbarFactory
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.mobilesky.utils.observeOnMainCompletable
import com.zennetec.sdk.offline.OfflineCacheRequestType
import com.zennetec.sdk.rest.models.actions.AlertModel
import app.core3.AlertSnackbarHelper
import app.error.ErrorSnackbarPresenter
import app.livedata.SingleEventLiveData2
import app.snackbar.SnackbarAlertGrouper
import app.navigation3.SettingsNavigator
import offline.OfflineSyncManager
import offline.SyncStatus
import offline2.BackgroundSyncContract
import offline2.DetailedErrorFactory
import offline2.OfflineSnackbarManager
import res.R
import app.state.ThemeColors
import app.ui.Severity
import app.offline4.OfflineSyncCoordinator

/**
 * Handles snackbar and UI-status side effects for offline sync.
 *
 * This class owns the snackbar/view layer for the offline sync flow: building
 * offline status snackbars, showing outbox-related notifications, delegating
 * detailed sync errors to the offline detailed error flow, and propagating
 * dismissal information into [OfflineSnackbarManager].
 */
@Suppress("LongParameterList")
class OfflineStatusSnackbars internal constructor(
    private val context: Context,
    private val offlineController: BackgroundSyncContract,
    private val offlineRepository: OfflineSyncManager?,
    private val bottomTabsController: TabMenuController,
    private val outboxSyncManager: OfflineSyncViewModel,
    private val snackbarManager: OfflineSnackbarManager,
    private val detailedErrorHandler: ErrorSnackbarPresenter,
    private val detailedErrorFactory: DetailedErrorFactory,
    private val networkHelper: NetworkHelper,
    private val messageManager: SnackbarAlertGrouper,
    private val onGoOfflineSelectedUseCase: OfflineSyncCoordinator,
    private val themeColors: javax.inject.Provider<ThemeColors>,
    private val alarmManagerProvider: javax.inject.Provider<AlarmManager>,
    private val customSnackbarWrapper: CustomSnackbarFactory,
) : OfflineSyncFragment.OfflineSyncView {
    /**
     * Set by the current-snackbar callback while the no-network snackbar is visible and cleared
     * again on its dismissal; dismissCurrentSnackbar reads it.
     */
    private var currentSnackbar: Snackbar? = null
    /**
     * Holds the completing-sync snackbar from its onShown until its onDismissed; hideProgress
     * dismisses it before retrying.
     */
    private var pendingSnackbar: Snackbar? = null
    /**
     * Last snackbar shown by showSyncStatus; each call dismisses the previous one and replaces the
     * field, so at most one status snackbar is tracked.
     */
    private var statusSnackbar: Snackbar? = null

    /**
     * Used by showResult for REQUEST_FAILED when no network is available; the go-back action runs
     * no code of its own.
     */
    private fun showSyncErrorSnackbar(activity: AppCompatActivity) {
        customSnackbarWrapper.createShortFromResId(
            R.string.background_sync_offline_not_available,
            Severity.ERROR,
            themeColors.get()
        )
            .setActionResource(R.string.background_sync_go_back) { }.apply {
                // Anchored to the activity's snackbar_container, not to a view passed in by the
                // caller.
                show(activity.findViewById<View>(R.id.snackbar_container))
            }
    }

    /**
     * The retry action runs the sync again through hideProgress.
     */
    private fun showRequestFailedSnackbar(activity: AppCompatActivity) {
        customSnackbarWrapper.createShortFromResId(
            R.string.background_sync_request_failed,
            Severity.ERROR,
            themeColors.get()
        )
            .setActionResource(R.string.background_sync_retry) { hideProgress() }.apply {
                // Reached from showResult for REQUEST_FAILED only while the network helper reports
                // a connection.
                show(activity.findViewById<View>(R.id.snackbar_container))
            }
    }

    /**
     * Snackbar for SyncStatus.Failure.GeneralFailure; it receives the status callback, so its
     * dismissal updates the manager flags.
     */
    private fun buildSyncFailedSnackbar(callback: Snackbar.Callback): CustomSnackbar {
        return customSnackbarWrapper.createShortFromResId(
            R.string.background_sync_failed,
            Severity.ERROR,
            themeColors.get()
        )
            .setActionResource(R.string.background_sync_retry) {
                // Retry starts a manual background sync directly, the same call that retry()
                // makes.
                offlineController.startBackgroundSync(OfflineCacheRequestType.Manual)
            }.setCallback(callback)
    }

    /**
     * Builds the SyncStatus.Done snackbar. On API S and above, when exact alarms cannot be
     * scheduled, it is a warning whose action opens the exact-alarm settings; in every other case
     * it is a success message with an empty dismiss action.
     */
    private fun buildAlarmPermissionSnackbar(
        activity: AppCompatActivity,
        callback: Snackbar.Callback
    ): CustomSnackbar {
        // The SDK check must stay first: canScheduleExactAlarms exists only from API S, and
        // short-circuiting keeps it from being called on older devices.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManagerProvider.get()
                .canScheduleExactAlarms()
        ) {
            customSnackbarWrapper.createShortFromResId(
                R.string.exact_alarm_background_sync,
                Severity.WARNING,
                themeColors.get()
            )
                .setActionResource(R.string.settings) {
                    SettingsNavigator.openExactAlarmSettings(activity)
                }
                .setCallback(callback)
        } else {
            customSnackbarWrapper
                .createFromResId(
                    R.string.background_sync_order_next_time,
                    Severity.SUCCESS,
                    themeColors.get()
                )
                .setActionResource(R.string.background_sync_dismiss) {}
                .setCallback(callback)
        }
    }

    /**
     * Only postExactAlarmWarning uses this, and it queues the result in the grouper.
     */
    private fun buildExactAlarmWarning(): CustomSnackbar {
        return customSnackbarWrapper.createFromResId(
            R.string.offline_item_approved,
            Severity.WARNING,
            themeColors.get()
        )
            .setActionResource(R.string.background_sync_go_back) { }
    }

    /**
     * Builds the dismissal callback for a status snackbar, capturing the status the snackbar was
     * built for.
     */
    private fun createStatusCallback(b: SyncStatus?) = object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
            // Only a swipe or an action tap counts as the user dismissing. For example, a
            // GeneralFailure snackbar that times out skips this branch but still marks the result
            // as shown below.
            if (event == DISMISS_EVENT_SWIPE || event == DISMISS_EVENT_ACTION) {
                snackbarManager.setUpdateUser(false)
            }
            // Done, any Failure, Processing or a null status mark the result as shown on every
            // kind of dismissal; AwaitingCacheGeneration leaves the flag as it was.
            if (b is SyncStatus.Done || b is SyncStatus.Failure || b is SyncStatus.CacheState.Processing || b == null) {
                snackbarManager.setUserShownResult(true)
            }
        }
    }

    /**
     * Keeps pendingSnackbar pointing at the completing-sync snackbar only while it is visible.
     */
    private fun createPendingSnackbarCallback() = object : Snackbar.Callback() {
        override fun onShown(sb: Snackbar) {
            super.onShown(sb)
            // Stored on onShown rather than when built, so dismissPendingSnackbar does nothing
            // until the snackbar has actually appeared.
            setPendingSnackbar(sb)
        }

        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
            setPendingSnackbar(null)
        }
    }

    /**
     * Tracks the no-network snackbar in currentSnackbar for as long as it is visible.
     */
    private fun createCurrentSnackbarCallback() = object : Snackbar.Callback() {
        override fun onShown(sb: Snackbar) {
            super.onShown(sb)
            setCurrentSnackbar(sb)
        }

        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
            setCurrentSnackbar(null)
        }
    }

    /**
     * Used for AwaitingCacheGeneration; both the info action and the learn-more action push the
     * offline settings screen.
     */
    private fun showInfoSnackbar(text: Int, callback: Snackbar.Callback): CustomSnackbar {
        return customSnackbarWrapper
            .createShortFromResId(text, Severity.INFO, themeColors.get())
            .setAction(R.string.info) { navigateToHome() }
            .setActionResource(R.string.background_sync_learn_more) {
                navigateToHome()
            }
            .setCallback(callback)
    }

    /**
     * Same message shape as showInfoSnackbar, but with an empty dismiss action instead of
     * navigation; used for Processing.
     */
    private fun buildInfoSnackbar(text: Int, callback: Snackbar.Callback): CustomSnackbar {
        return customSnackbarWrapper
            .createShortFromResId(text, Severity.INFO, themeColors.get())
            .setActionResource(R.string.background_sync_dismiss) { }
            .setCallback(callback)
    }

    /**
     * Shows nothing unless the manager allows this status and offlineRepository is present.
     * Pending feature errors come first: if the factory maps them to a detailed error, that error
     * is presented and the result is marked shown. Otherwise Done, GeneralFailure,
     * AwaitingCacheGeneration and Processing each get a snackbar. Any other status builds null,
     * which still dismisses the previous status snackbar and clears the field.
     */
    fun showSyncStatus(
        status: SyncStatus?,
        view: View,
        activity: AppCompatActivity
    ) {
        if (snackbarManager.shouldShowSnackbar(status)) {
            // With a null repository the method does nothing at all, including for statuses that
            // have no errors.
            offlineRepository?.let {
                val offlineErrorList = it.pendingErrors
                if (offlineErrorList.isNotEmpty()) {
                    val errors = it.pendingErrors
                    // The factory can return null; the flow then falls through to the per-status
                    // snackbar, even though errors are pending.
                    val detailedError = detailedErrorFactory.mapFeatureErrors(errors, view)
                    if (detailedError != null) {
                        val fragmentManager = activity.supportFragmentManager
                        detailedErrorHandler.show(
                            detailedError,
                            view,
                            fragmentManager,
                            themeColors.get(),
                        )
                        snackbarManager.setUserShownResult(true)
                        // Returning early keeps a status snackbar from following the detailed
                        // error.
                        return
                    }
                }

                val callback = createStatusCallback(status)
                // Only GeneralFailure is matched among failures, so any other Failure subtype
                // lands in else and gets no snackbar.
                val snackbar = when (status) {
                    is SyncStatus.Done -> {
                        buildAlarmPermissionSnackbar(activity, callback)
                    }
                    is SyncStatus.Failure.GeneralFailure -> {
                        buildSyncFailedSnackbar(callback)
                    }
                    is SyncStatus.CacheState.AwaitingCacheGeneration -> {
                        showInfoSnackbar(
                            R.string.background_sync_waiting_for_your_data,
                            callback
                        )
                    }
                    is SyncStatus.CacheState.Processing -> {
                        buildInfoSnackbar(
                            R.string.background_sync_waiting_for_your_data,
                            callback
                        )
                    }
                    else -> null
                }
                // The old snackbar is dismissed programmatically, so its callback skips the
                // swipe/action branch and can only set the shown-result flag.
                statusSnackbar?.dismiss()
                // Keeps the Snackbar returned by show so dismissStatusSnackbar can remove it; a
                // null build leaves the field null.
                statusSnackbar = snackbar?.show(view)
            }
        }
    }

    /**
     * Queued through the SnackbarAlertGrouper instead of shown directly, so display timing is left to the
     * manager.
     */
    fun showWarningSnackbar() {
        val warning = customSnackbarWrapper
            .createShortFromResId(
                R.string.background_sync_limited_features,
                Severity.WARNING,
                themeColors.get()
            )
            .setActionResource(R.string.background_sync_go_back) { }
        // Nothing is shown here directly; the grouper owns the warning from this point on.
        messageManager.postSnackbar(warning)
    }

    fun showErrorSnackbar() {
        // Its view-details action opens the offline settings screen through navigateToHome.
        val error = customSnackbarWrapper
            .createShortFromResId(
                R.string.background_sync_unable_to_connect_to_server,
                Severity.ERROR,
                themeColors.get()
            )
            .setActionResource(R.string.background_sync_view_details) { navigateToHome() }
        messageManager.postSnackbar(error)
    }

    /**
     * Pushes the offline settings destination onto the selected tab; when no tab presenter is
     * selected, nothing happens.
     */
    private fun navigateToHome() {
        val tabPresenter = bottomTabsController.getSelectedTabPresenter()
        tabPresenter?.push(OfflineSettingsFragment.destinationScreen())
    }

    fun showSyncUnavailableSnackbar() {
        val snackbar = customSnackbarWrapper
            .createFromResId(
                R.string.background_sync_unavailable,
                Severity.WARNING,
                themeColors.get()
            )
            .setActionResource(R.string.background_sync_go_back) { }
            .setDuration(3)
        // Posted to the grouper rather than shown, like the other warnings that have a go-back
        // action.
        messageManager.postSnackbar(snackbar)
    }

    /**
     * Shows the completing-sync snackbar straight on the given view and tracks it as
     * pendingSnackbar. Cancel hands this object to goOnlineAction.
     */
    fun showGoOnlineSnackbar(
        snackbarContainerView: View,
        goOnlineAction: (OfflineSyncFragment.OfflineSyncView) -> Unit
    ) {
        customSnackbarWrapper
            .createShortFromResId(
                R.string.background_sync_completing_sync,
                Severity.INFO,
                themeColors.get()
            )
            .setCallback(createPendingSnackbarCallback())
            .setActionResource(R.string.background_sync_action_cancel) {
                // Passes this object as the OfflineSyncView, giving the action access to
                // hideProgress, onCancel and the other view methods.
                goOnlineAction(this)
            }
            .show(snackbarContainerView)
    }

    /**
     * Does nothing when no completing-sync snackbar is visible.
     */
    fun dismissPendingSnackbar() {
        pendingSnackbar?.let {
            it.dismiss()
        }
    }

    fun dismissCurrentSnackbar() {
        currentSnackbar?.let { it.dismiss() }
    }

    /**
     * Leaves statusSnackbar set; only the next showSyncStatus replaces the field.
     */
    fun dismissStatusSnackbar() {
        statusSnackbar?.dismiss()
    }

    /**
     * Called by the pending-snackbar callback and also usable directly to set or clear the tracked
     * snackbar.
     */
    fun setPendingSnackbar(snackbar: Snackbar?) {
        pendingSnackbar = snackbar
    }

    /**
     * Counterpart of setPendingSnackbar for the no-network snackbar.
     */
    fun setCurrentSnackbar(snackbar: Snackbar?) {
        currentSnackbar = snackbar
    }

    fun showDisabledSnackbar() {
        val snackbar = customSnackbarWrapper
            .createFromResId(
                R.string.exact_sync_not_active,
                Severity.ERROR,
                themeColors.get()
            )
            .setActionResource(R.string.background_sync_go_back) { }
            .setDuration(3)
        // Queued in the grouper with an error severity and a go-back action.
        messageManager.postSnackbar(snackbar)
    }

    fun postExactAlarmWarning() {
        val warning = buildExactAlarmWarning()
        // Posts the exact-alarm warning built by buildExactAlarmWarning.
        messageManager.postSnackbar(warning)
    }

    fun showOfflineReadySnackbar(appCompatActivity: AppCompatActivity) {
        // Queues a no-network warning that is tracked as the current snackbar once shown.
        val snackbar = customSnackbarWrapper
            .createShortFromResId(
                R.string.no_network_connection,
                Severity.WARNING,
                themeColors.get()
            )
            .setCallback(createCurrentSnackbarCallback())
        // This line here hide the "Go offline" action if the offline sync is not available
        offlineRepository?.takeIf { it.isFeatureEnabled() }?.let {
            snackbar.setActionResource(R.string.ready_for_offline_work_order_label_go_offline_action) {
                // Tapping requests a sync with true and observes completion on the main thread;
                // success does nothing and errors are only logged through ErrorLogger.
                onGoOfflineSelectedUseCase.requestSync(appCompatActivity, true)
                    .observeOnMainCompletable().subscribe({ }, ErrorLogger.instance)
            }
        }
        messageManager.postSnackbar(snackbar)
    }

    fun showErrorSnackbarNoAction() {
        val error = customSnackbarWrapper.createFromResId(
            R.string.background_sync_offline_sync_not_working_properly,
            Severity.ERROR,
            themeColors.get()
        )
        // Same message and severity as showErrorBanner, with no action set.
        messageManager.postSnackbar(error)
    }

    fun showErrorBanner() {
        val error = customSnackbarWrapper.createFromResId(
            R.string.background_sync_offline_sync_not_working_properly,
            Severity.ERROR,
            themeColors.get()
        )
        // Posted with the same text as showErrorSnackbarNoAction, so the two differ only in their
        // callers.
        messageManager.postSnackbar(error)
    }

    fun showInfoBanner() {
        val info = customSnackbarWrapper
            .createFromResId(
                R.string.background_sync_offline_data_up_to_date,
                Severity.INFO,
                themeColors.get()
            )
            .setActionResource(R.string.background_sync_go_back) { }
            .setDuration(3)
        // An info-severity counterpart of the go-back warnings, posted to the grouper.
        messageManager.postSnackbar(info)
    }

    @Suppress("LongMethod")
    private fun showSuccessSnackbar(snackbarContainerView: View) {
        // Used by showProgress and shown directly instead of going through the grouper.
        customSnackbarWrapper.createFromResId(
            R.string.successfully_synced,
            Severity.SUCCESS,
            themeColors.get()
        )
            .setActionResource(R.string.background_sync_dismiss) {}
            .show(snackbarContainerView)
    }

    @Suppress("LongMethod")
    fun showOutboxCountSnackbar(outboxItems: Int, snackbarContainerView: View) {
        // For example, a count of 3 formats the with-outbox string with 3; zero or a negative
        // count, including the fallback 0 from a failed count load, uses the without-outbox
        // string.
        val message = if (outboxItems > 0) {
            snackbarContainerView.resources.getString(
                R.string.background_sync_offline_error_with_outbox,
                outboxItems
            )
        } else {
            snackbarContainerView.resources.getString(R.string.background_sync_offline_error_without_outbox)
        }

        // The message is already resolved text, so createFromText is used instead of a resource
        // id.
        customSnackbarWrapper
            .createFromText(message, Severity.ERROR, themeColors.get())
            .setActionResource(R.string.background_sync_view_details) {
                navigateToHome()
            }
            .show(snackbarContainerView)
    }

    fun showSyncWarningSnackbar() {
        // Unlike the other go-back actions, this one calls dismiss on the lambda's argument.
        val warning = customSnackbarWrapper
            .createFromResId(
                R.string.basic_background_sync_unavailable,
                Severity.WARNING,
                themeColors.get()
            )
            .setActionResource(R.string.background_sync_go_back) { it.dismiss() }
            .setDuration(3)
        messageManager.postSnackbar(warning)
    }

    /**
     * Displays the given alert messages.
     *
     * @param activity The activity that hosts the snackbar.
     * @param alerts List of alerts to display.
     */
    override fun showAlerts(activity: AppCompatActivity?, alerts: List<AlertModel>) {
        // The helper builds one snackbar from the whole alert list and may return null, in which
        // case nothing is shown.
        val snackbar = AlertSnackbarHelper.showAlertSnackbar(activity, alerts, themeColors.get())
        snackbar?.show(activity?.findViewById<View>(R.id.snackbar_container))
    }

    /**
     * Displays the sync result outcome in a Snackbar.
     *
     * If the result is an error, the outbox item count is loaded and shown. If the request
     * failed, a snackbar depending on the network availability is shown. Any other result
     * is only logged.
     *
     * @param activity the activity used to present the snackbar
     * @param syncResult the result of the sync operation
     */
    override fun showResult(activity: AppCompatActivity?, syncResult: SyncResult) {
        // With no activity there is no container to show in, so the result is dropped.
        activity ?: return

        when (syncResult.code) {
            SyncResult.SyncResultCode.ERROR -> {
                // ERROR loads the outbox count asynchronously; when the container view is missing,
                // the count is never loaded.
                val snackbarContainer = activity.findViewById<View>(R.id.snackbar_container) ?: return
                syncOutboxAndShow(snackbarContainer)
            }
            SyncResult.SyncResultCode.REQUEST_FAILED -> {
                // Network state picks the message: with no connection the offline-not-available
                // snackbar appears, otherwise the request-failed one with retry.
                if (!networkHelper.isNetworkAvailable(activity)) {
                    showSyncErrorSnackbar(activity)
                } else {
                    showRequestFailedSnackbar(activity)
                }
            }
            else -> {
                // Every other result code is only logged at debug level.
                timber.log.Timber.Forest.d("Sync failed")
            }
        }
    }

    /**
     * Loads the outbox item count and displays it in a Snackbar.
     * If loading the count fails, it defaults to showing a message indicating zero pending items.
     *
     * @param snackbarContainerView The container view where the Snackbar should be anchored.
     */
    private fun syncOutboxAndShow(snackbarContainerView: View) {
        // The count is loaded on the io scheduler and the snackbar is shown on the main thread; an
        // error maps to 0, which selects the without-outbox message.
        outboxSyncManager.pendingCount()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { count -> showOutboxCountSnackbar(count, snackbarContainerView) },
                { error -> showOutboxCountSnackbar(0, snackbarContainerView) }
            )
    }

    /**
     * Displays the success Snackbar in the base snackbar container.
     */
    override fun showProgress(activity: AppCompatActivity) {
        // Returns silently when the activity has no snackbar_container.
        val snackbarContainer = activity.findViewById<View>(R.id.snackbar_container) ?: return

        showSuccessSnackbar(snackbarContainer)
    }

    /**
     * Returns the sync result live data of the outbox sync manager.
     * It can be observed to react to the results of the synchronization process.
     */
    override fun getSyncStatus(): SingleEventLiveData2<SyncResult> {
        // Returns the view model's LiveData directly, so the results come from
        // OfflineSyncViewModel and not from this class.
        return outboxSyncManager.status
    }

    /** Starts the background download again, as the failed-sync snackbar's Retry does. */
    override fun retry() {
        // Uses the same manual request type as the Retry action of the failed-sync snackbar.
        offlineController.startBackgroundSync(OfflineCacheRequestType.Manual)
    }

    /** Whether a sync is running that the status snackbars follow. */
    override fun setSyncing(syncing: Boolean) {
        // Writes the same flag that the status callback clears on a swipe or action dismissal.
        snackbarManager.setUpdateUser(syncing)
    }

    /** The user has seen the sync's result. */
    override fun onDismissed() {
        // Sets the same flag that createStatusCallback sets for terminal statuses.
        snackbarManager.setUserShownResult(true)
    }

    /** The user cancelled the sync: the background download stops. */
    override fun onCancel() {
        // Stops the background sync through BackgroundSyncContract, passing true.
        offlineController.stopBackgroundSync(true)
    }

    /** The progress snackbar goes and the sync runs again (the request-failed snackbar's Retry). */
    override fun hideProgress() {
        // Dismisses the completing-sync snackbar, if one is visible, before retry starts a manual
        // background sync.
        dismissPendingSnackbar()
        retry()
    }
}
