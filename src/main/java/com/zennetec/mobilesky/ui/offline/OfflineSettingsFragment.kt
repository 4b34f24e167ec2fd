/*
 * Runs the offline settings screen: it inflates a data-bound layout, binds it to a fragment-scoped
 * OfflineViewModel, and turns that model's LiveData into the enabled, dimmed or hidden state of
 * the cache, download, outbox and offline-switch controls. Clicks go through guard checks and end
 * in view-model calls, dialogs or snackbars. The fragment also implements the OfflineSyncView
 * callbacks, so outbox sync progress and results are shown here. The nullable binding is shared by
 * every UI helper, and each helper returns early once onDestroyView has cleared it. Rx
 * subscriptions are collected in one CompositeDisposable that is cleared only in onDestroy.
 */
package com.zennetec.mobilesky.ui.offline

import app.core3.AlertSnackbarHelper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.databinding.FragmentOfflineSettingsBinding
import com.zennetec.mobilesky.ui.dialogs.CustomThemeProperties
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.mobilesky.utils.PickerThemeHelper
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.actions.AlertModel
import app.core2.SecureWindowObserver
import app.core2.StringIds
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.upload2.AccessibilityHelper
import app.upload2.NetworkMonitor
import javax.inject.Inject
import app.livedata.SingleEventLiveData2
import logging.AppLogger
import app.navigation3.findDynamicMenu
import app.network.AgentScheduleManager
import offline.SyncStatus
import logging.Logger2
import app.res.OfflineModeManager
import app.res.ThemedDialogBuilderFactory
import app.safeargs.SafeArgsDaggerSupportFragment
import io.reactivex.rxjava3.schedulers.Schedulers
import app.offline4.OutboxSyncCoordinator
import app.state.ThemeColors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.ui.Severity

/**
 * Screen fragment that is injected through SafeArgsDaggerSupportFragment. It acts as the sync view
 * for OutboxSyncCoordinator and OfflineSyncViewModel, and it is its own menu provider.
 */
class OfflineSettingsFragment :
    SafeArgsDaggerSupportFragment(),
    OfflineSyncFragment.OfflineSyncView,
    MenuProvider {
        
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var isDark: LiveData<Boolean>
    @Inject lateinit var securityPolicy: SecureWindowObserver
    @Inject lateinit var offlineModeTracker: OfflineModeManager
    @Inject lateinit var serverPropertiesRepo: Provider<ServerPropertiesPreferences>
    @Inject lateinit var agentScheduleManagerProvider: Provider<AgentScheduleManager>
    @Inject lateinit var connectivityHelper: NetworkMonitor
    @Inject lateinit var outboxSyncManager: OfflineSyncViewModel
    @Inject lateinit var networkHelper: NetworkHelper
    @Inject lateinit var onGoOnline: OutboxSyncCoordinator
    @Inject lateinit var themedAlertDialog: ThemedDialogBuilderFactory

    /**
     * Set in onCreateView before any observer or click handler can read it, so every other method
     * depends on the view having been created at least once.
     */
    private lateinit var viewModel: OfflineViewModel
    private val disposables = CompositeDisposable()
    /**
     * Non-null only between onCreateView and onDestroyView. Helpers read it through "binding ?:
     * return" so that late callbacks do nothing.
     */
    private var binding: FragmentOfflineSettingsBinding? = null

    /**
     * Registers this fragment as a MenuProvider each time a new view lifecycle owner appears.
     * Passing the owner ties the registration to that view's lifecycle. Null emissions, which come
     * after the view is destroyed, are skipped.
     */
    private val lifecycleOwnerCallback = Observer<LifecycleOwner?> {
        if (it != null) {
            val activity = this.activity
            if (activity is ComponentActivity) {
                activity.addMenuProvider(this, it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // observeForever is used because the observer has to outlive each view lifecycle. It is
        // removed in onDetach, so attach and detach must stay paired.
        viewLifecycleOwnerLiveData.observeForever(lifecycleOwnerCallback)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment, so a new view created after onDestroyView
        // reuses the same instance and its state.
        viewModel = ViewModelProvider(this, viewModelFactory).get(OfflineViewModel::class.java)
        securityPolicy.applySecureFlag(requireActivity().window)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_offline_settings,
            container,
            false
        )

        // Hands the view model, the theme colours and the dark flag to the layout. Setting
        // lifecycleOwner lets LiveData expressions in the layout update themselves and stop with
        // the view.
        with(binding!!) {
            offlineState = viewModel
            inputParameter = themeColorsLiveData
            isEnabled = isDark
            lifecycleOwner = viewLifecycleOwner
        }

        // All of these observers use viewLifecycleOwner, so they are dropped in onDestroyView and
        // registered again on the next onCreateView without piling up.
        viewModel.cacheStatus.observe(viewLifecycleOwner) {
            updateCacheStatus(it)
        }
        // The boolean from cacheInProgressState picks between a clickable button role and a
        // disabled announcement for clearCache, and it refreshes the cache size text.
        viewModel.cacheInProgressState.observe(viewLifecycleOwner) {
            updateClearCacheButton(it)
            updateCacheSizeText()
        }
        viewModel.staleState.observe(viewLifecycleOwner) {
            setOfflineSwitchEnabled(it)
        }
        viewModel.downloadFailedState.observe(viewLifecycleOwner) {
            if (it) showWarningSnackbar()
        }
        // The offline mode flag is used directly as the "gray" flag for the download button, and
        // it also refreshes the outbox accessibility summary.
        viewModel.offlineModeState.observe(viewLifecycleOwner) {
            updateDownloadButtonState(it)
            updateOutboxStatus()
        }

        // These helpers read the binding, so they must run after the inflation above.
        updateDataVisibility()
        setupToolbar()
        setupClickListeners()
        // Shows the cache-expired dialog when the view model reports isSyncing.
        hideCacheExpiredIfNeeded()

        // With retainInstance the fragment instance survives configuration changes, so onDestroy
        // does not run on rotation and the disposables stay alive across view recreation.
        retainInstance = true

        setButtonRoles()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ServerPropertiesPreferences.release()
        // The binding is unbound and then set to null, so any queued callback falls into the
        // early-return guards.
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        // Clearing happens here and not in onDestroyView, so sync and pending-count subscriptions
        // outlive a destroyed view. Their callbacks use the activity's coordinator view, not the
        // binding. clear() keeps the composite usable afterwards.
        disposables.clear()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        viewLifecycleOwnerLiveData.removeObserver(lifecycleOwnerCallback)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The home id is the up arrow enabled in setupToolbar. It is sent to the back dispatcher,
        // and any other item is left unhandled.
        if (menuItem.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        }
        return false
    }

    override fun onPrepareMenu(menu: Menu) {
        // Tints the toolbar navigation icon with the header text colour and reapplies button
        // ripples on every theme colour emission while the view lives.
        val currentBinding = binding ?: return
        val drawable = currentBinding.listViewModel.toolbar.navigationIcon
        themeColorsLiveData.observe(viewLifecycleOwner) {
            drawable?.setTint(it.screenHeaderTextColor)
            applyThemeColors(it)
        }
    }

    /**
     * Dismissing the sync dialog puts the view model into offline mode.
     */
    override fun onDismissed() {
        viewModel.goOffline()
    }

    override fun showAlerts(activity: AppCompatActivity?, alerts: List<AlertModel>) {
        AlertSnackbarHelper
            .showAlertSnackbar(activity, alerts, themeColorsLiveData.value)
            ?.show(activity?.findViewById(R.id.cl_coordinator))
    }

    /**
     * Starts a manual offline cache download. onCacheDownloadClicked also calls this with false.
     */
    override fun setSyncing(goOfflineAfterSync: Boolean) {
        viewModel.requestManualOfflineCache()
    }

    fun enableOffline() {
        viewModel.enableOffline()
    }

    /**
     * Only the ERROR and REQUEST_FAILED codes reach the user. ERROR fetches the outbox count for a
     * snackbar. REQUEST_FAILED shows an error snackbar when the device is offline, and otherwise
     * offers to go offline. Other codes are only logged, and nothing happens without an activity.
     */
    override fun showResult(activity: AppCompatActivity?, syncResult: SyncResult) {
        if (activity != null) {
            when (syncResult.code) {
                SyncResult.SyncResultCode.ERROR -> observePendingCount(activity)
                SyncResult.SyncResultCode.REQUEST_FAILED -> {
                    if (!networkHelper.isOnline(activity)) {
                        showSyncErrorSnackbar(activity)
                    } else {
                        showOfflineConfirmDialog(activity)
                    }
                }
                else -> AppLogger.log("Sync failed")
            }
        }
    }

    /**
     * The cancel action has an empty handler, so tapping it runs no extra code here.
     */
    override fun showProgress(activity: AppCompatActivity?) {
        CustomSnackbar.fromResource(
            R.string.process_offline_requests,
            Severity.SUCCESS,
            themeColorsLiveData.value
        )
            .setActionResource(R.string.cancel) {}
            .show(activity?.findViewById(R.id.cl_coordinator))
    }

    override fun getSyncStatus(): SingleEventLiveData2<SyncResult> = outboxSyncManager.status

    /**
     * Delegates to the view model's cancelDownload.
     */
    override fun retry() {
        viewModel.cancelDownload()
    }

    /**
     * Delegates to the view model's observeDownloads.
     */
    override fun onCancel() {
        viewModel.observeDownloads()
    }

    override fun hideProgress() {
        // Starts a foreground outbox sync and passes this fragment to the coordinator. Completion
        // is ignored and errors are only logged. The subscription is held in disposables until
        // onDestroy.
        disposables.add(
            onGoOnline.triggerSync(
                requireActivity(),
                this,
                OutboxSyncCoordinator.SyncTriggerMethod.ForegroundTrigger
            )
                .subscribe(
                    { },
                    { Logger2.logError(it) }
                )
        )
    }

    /**
     * The count is read on the IO scheduler and delivered on the main thread because the snackbar
     * touches views. On error it falls back to 0, which shows the "no items to sync" text.
     */
    private fun observePendingCount(activity: AppCompatActivity) {
        disposables.add(
            outboxSyncManager
                .pendingCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showOutboxCountSnackbar(it, activity) },
                    { showOutboxCountSnackbar(0, activity) }
                )
        )
    }

    private fun onBackgroundDownloadToggled() {
        val currentBinding = binding ?: return
        // Sends the negation of the allowToggle switch's current checked state.
        val backgroundDownload = !currentBinding.allowToggle.isChecked
        viewModel.setBackgroundDownload(backgroundDownload)
    }

    private fun showDownloadDialog() {
        // A running background download blocks clearing, so only an info snackbar is shown. The
        // dialog uses the shared "dialog" tag, which dismissCacheDialog looks up.
        if (viewModel.isBackgroundDownloadActive) {
            showInfoSnackbar(resources.getString(R.string.clear_cache_background_download_in_progress))
        } else {
            TwoButtonDialog(
                this,
                getString(R.string.offline_dialog_download_title),
                getString(R.string.offline_dialog_download_desc),
                getString(R.string.offline_dialog_download_cancel),
                getString(R.string.offline_download),
                CustomThemeProperties(
                    themeColorsLiveData.value?.primaryColor,
                    themeColorsLiveData.value?.accentColor
                )
            ).show(requireActivity().supportFragmentManager, "dialog")
        }
    }

    /**
     * Bound to the cancelDownload button in setupClickListeners.
     */
    private fun onEnableOfflineClicked() {
        enableOffline()
    }

    /**
     * Checks run in order: background download, then connectivity, then pending outbox items. For
     * example, with no background download, internet available and a pending count of 3, a warning
     * is shown. A count of 0 or a null count reports the tap and starts the manual download.
     */
    private fun onCacheDownloadClicked() {
        if (viewModel.isBackgroundDownloadActive) {
            showInfoSnackbar(resources.getString(R.string.manual_download_background_download_in_progress))
        } else if (!connectivityHelper.hasInternet()) {
            showInfoSnackbar(resources.getString(R.string.manual_download_no_internet))
        } else {
            val entityCount = viewModel.pendingCountLiveData.value
            if (entityCount != null && entityCount > 0) {
                showPendingItemsWarning(activity as? AppCompatActivity)
            } else {
                viewModel.reportUpdateTapped()
                setSyncing(false)
            }
        }
    }

    /**
     * If the device is offline while a background download runs, a blocking alert is shown and the
     * method returns. When the activity is null this check is skipped.
     */
    private fun onSyncClicked() {
        val activity = activity as? AppCompatActivity
        if (activity != null && !networkHelper.isOnline(activity)) {
            if (viewModel.isBackgroundDownloadActive) {
                themedAlertDialog.createBuilder(requireContext())
                    .setTitle(getString(R.string.offline_dialog_download_progress_active_title))
                    .setMessage(getString(R.string.offline_dialog_download_progress_active_message))
                    .setPositiveButton(StringIds.ok) { dialog, _ -> dialog.cancel() }
                    .show()
                return
            }
        }
        // When a background download is active, hideProgress starts an outbox sync. Otherwise a
        // pending count of 0 goes to onCacheStateAction, more than 0 shows the blocked warning,
        // and a null count does nothing.
        if (viewModel.isBackgroundDownloadActive) {
            hideProgress()
        } else {
            val entityCount = viewModel.pendingCountLiveData.value
            if (entityCount != null) {
                if (entityCount > 0) {
                    showSyncBlockedWarning(getActivity() as? AppCompatActivity)
                } else {
                    onCacheStateAction()
                }
            }
        }
    }

    private fun showCacheExpiredDialog() {
        val dialog = SingleButtonDialog(
            this,
            getString(R.string.offline_dialog_cache_expired_title),
            getString(R.string.offline_dialog_cache_expired_desc),
            getString(StringIds.ok)
        )

        // Any earlier "dialog" fragment is dismissed first so that only one is shown. show throws
        // IllegalStateException after the state is saved. The early return then skips
        // reportCacheExpired, so an expiry is reported only when the dialog was actually shown.
        try {
            dismissCacheDialog()
            dialog.show(requireActivity().supportFragmentManager, "dialog")
        } catch (ignore: IllegalStateException) {
            AppLogger.log("Cache expired dialog fragment couldn't be shown - can not perform this action after onSaveInstanceState()")
            return
        }
        viewModel.reportCacheExpired()
    }

    private fun showInfoSnackbar(message: String) {
        // This snackbar is anchored to the binding root, while sync-related snackbars use the
        // activity's coordinator.
        val currentBinding = binding ?: return
        CustomSnackbar.fromText(message, Severity.INFO, themeColorsLiveData.value)
            .show(currentBinding.root)
    }

    private fun onCacheStateAction() {
        val currentBinding = binding ?: return
        // The AwaitingCacheGeneration case re-enables offline before the cache state is checked
        // below.
        if (viewModel.cacheStatus.value is SyncStatus.CacheState.AwaitingCacheGeneration) {
            viewModel.enableOffline()
        }

        // NO_CACHE unchecks the offline switch and warns. STALE_CACHE asks the user to confirm an
        // update, with defaultStaleMinutes in the text. Any other state goes offline through
        // offlineModeTracker.
        when (viewModel.cacheState) {
            OfflineViewModel.CacheState.NO_CACHE -> {
                currentBinding.showAllSwitch.isChecked = false
                CustomSnackbar.fromResource(
                    R.string.offline_dialog_update_error,
                    Severity.WARNING,
                    themeColorsLiveData.value
                ).show(currentBinding.root)
            }
            OfflineViewModel.CacheState.STALE_CACHE -> {
                showUpdateConfirmDialog()
            }
            else -> {
                offlineModeTracker.goOffline(true, false)
            }
        }
    }

    /**
     * All dialogs here share the tag "dialog", so this dismisses whichever one is showing. If none
     * is found, the safe call makes this a no-op.
     */
    private fun dismissCacheDialog() {
        (requireActivity().supportFragmentManager.findFragmentByTag("dialog")
                as DialogFragment?)
            ?.dismiss()
    }

    /**
     * defaultStaleMinutes fills the format argument of the description string.
     */
    private fun showUpdateConfirmDialog() {
        ConfirmationDialog(
            this,
            getString(R.string.offline_dialog_update_title),
            getString(
                R.string.offline_dialog_update_desc,
                viewModel.defaultStaleMinutes
            ),
            getString(R.string.offline_dialog_update_confirm),
            getString(R.string.offline_dialog_update_cancel)
        ).show(requireActivity().supportFragmentManager, "dialog")
    }

    /**
     * Shown from showResult when the sync request failed while the device is online.
     */
    private fun showOfflineConfirmDialog(activity: AppCompatActivity) {
        OfflineConfirmDialog(
            this,
            getString(R.string.offline_dialog_sync_complete_title),
            getString(R.string.offline_dialog_sync_complete_description),
            getString(R.string.offline_dialog_sync_complete_confirm),
            getString(R.string.dialog_secondary_button)
        ).show(activity.supportFragmentManager, "dialog")
    }

    /**
     * The button stays visible but is dimmed to 0.25 and is not clickable.
     * enableCancelDownloadButton reverses this with 1.0.
     */
    private fun disableCancelDownloadButton() {
        val currentBinding = binding ?: return
        with(currentBinding.cancelDownload) {
            visibility = View.VISIBLE
            alpha = 0.25f
            isClickable = false
        }
    }

    private fun showCacheUpdatedSnackbar() {
        val currentBinding = binding ?: return
        val okText = getResources().getString(R.string.ok_action)
        CustomSnackbar.fromTextWithAction(
            resources.getString(R.string.offline_snackbar_pending_download),
            Severity.INFO,
            themeColorsLiveData.value
        )
            .setActionText(okText) { }
            .show(currentBinding.root)
    }

    /**
     * Visibility follows the offline mode state, while alpha and clickability mark the button as
     * inactive.
     */
    private fun disableClearCacheButton() {
        val currentBinding = binding ?: return
        with(currentBinding.clearCache) {
            setVisibleWhenOnline()
            alpha = 0.25f
            isClickable = false
        }
    }

    // Shown only while the offline mode state is known to be off
    private fun View.setVisibleWhenOnline() {
        // A null value, meaning nothing has been emitted yet, counts as unknown and hides the
        // view.
        visibility = if (viewModel.offlineModeState.value == false) View.VISIBLE else View.GONE
    }

    private fun updateCacheSizeText() {
        val currentBinding = binding ?: return
        // The text comes from the view model and is formatted with this fragment's resources.
        currentBinding.errorText.text = viewModel.getCacheStatusText(resources)
    }

    /**
     * Gray means disabled with a spoken reason. Otherwise the disabled state is removed.
     */
    private fun updateDownloadButtonState(isDownloadDataButtonGray: Boolean) {
        val currentBinding = binding ?: return
        if (isDownloadDataButtonGray) {
            AccessibilityHelper.setDisabledState(
                currentBinding.cacheDownloadOrUpdate,
                true,
                getString(R.string.cache_download_disabled)
            )
        } else {
            AccessibilityHelper.removeDisabledState(currentBinding.cacheDownloadOrUpdate)
        }
    }

    /**
     * The OK action has an empty handler. The snackbar is attached to the activity's coordinator
     * layout.
     */
    private fun showPendingItemsWarning(activity: AppCompatActivity?) {
        if (activity != null) {
            CustomSnackbar.fromResourceWithAction(
                R.string.offline_download_pending_items_warning,
                Severity.WARNING,
                themeColorsLiveData.value
            )
                .setActionResource(R.string.ok_action) {}
                .show(activity.findViewById(R.id.cl_coordinator))
        }
    }

    private fun showSyncBlockedWarning(activity: AppCompatActivity?) {
        if (activity != null) {
            CustomSnackbar.fromResourceWithAction(
                R.string.offline_sync_blocked,
                Severity.WARNING,
                themeColorsLiveData.value
            )
                .setActionResource(R.string.ok_action) {}
                .show(activity.findViewById(R.id.cl_coordinator))
        }
    }

    /**
     * The parameter receives cacheInProgressState from the observer in onCreateView.
     */
    private fun updateClearCacheButton(hasCache: Boolean) {
        val currentBinding = binding ?: return
        if (hasCache) {
            AccessibilityHelper.applyClickRole(
                currentBinding.clearCache,
                Button::class.java.simpleName
            )

        } else {
            AccessibilityHelper.applyDisabledState(
                currentBinding.clearCache,
                true,
                getString(R.string.screen_offline),
                Button::class.java.simpleName
            )
        }
    }

    private fun showSyncErrorSnackbar(activity: AppCompatActivity?) {
        CustomSnackbar.fromResourceWithAction(
            R.string.offline_sync_error,
            Severity.ERROR,
            themeColorsLiveData.value
        )
            .setActionResource(R.string.ok_action) {}
            .show(activity?.findViewById(R.id.cl_coordinator))
    }

    /**
     * Driven by staleState. It toggles row clickability, the 0.25 or 1 alpha of the label and
     * switch, and the matching accessibility announcement.
     */
    private fun setOfflineSwitchEnabled(isClickable: Boolean) {
        val currentBinding = binding ?: return
        currentBinding.offlineSwitchRow.isClickable = isClickable
        if (isClickable) {
            with(currentBinding) {
                labelText.alpha = 1f
                showAllSwitch.alpha = 1f
            }
            AccessibilityHelper.setClickAnnouncement(
                currentBinding.offlineSwitchRow,
                getString(R.string.offline_switch_action)
            )
        } else {
            with(currentBinding) {
                labelText.alpha = 0.25f
                showAllSwitch.alpha = 0.25f
            }
            AccessibilityHelper.setDisabledState(
                currentBinding.offlineSwitchRow,
                true,
                getString(R.string.screen_offline)
            )
        }
    }

    /**
     * The content description reads "outbox, summary", with the summary depending on pending
     * items. Without pending items the row is also marked disabled.
     */
    private fun updateOutboxStatus() {
        val currentBinding = binding ?: return
        if (viewModel.hasPendingItems()) {
            currentBinding.outbox.contentDescription =
                getString(R.string.outbox) + ", " + getString(R.string.outbox_pending_items_summary)
            AccessibilityHelper.removeDisabledState(currentBinding.outbox)
        } else {
            currentBinding.outbox.contentDescription =
                getString(R.string.outbox) + ", " + getString(R.string.outbox_no_items_summary)
            AccessibilityHelper.setDisabledState(
                currentBinding.outbox,
                true,
                getString(R.string.outbox_disabled)
            )
        }
    }

    /**
     * For example, 3 items gives outbox_count_summary formatted with 3, while 0 or a negative
     * count gives the "no items" text. In both cases the action opens the outbox.
     */
    private fun showOutboxCountSnackbar(outboxItems: Int, activity: AppCompatActivity?) {
        val text: String = if (outboxItems > 0) {
            resources.getString(R.string.outbox_count_summary, outboxItems)
        } else {
            resources.getString(R.string.outbox_no_items_to_sync)
        }
        CustomSnackbar.fromTextWithAction(text, Severity.ERROR, themeColorsLiveData.value)
            .setActionResource(R.string.outbox_view_records) { openOutbox() }
            .show(activity?.findViewById(R.id.cl_coordinator))
    }

    /**
     * Restores full opacity and clickability, which undoes disableCancelDownloadButton.
     */
    private fun enableCancelDownloadButton() {
        val currentBinding = binding ?: return
        with(currentBinding.cancelDownload) {
            visibility = View.VISIBLE
            alpha = 1.0f
            isClickable = true
        }
    }

    /**
     * Restores full opacity and clickability, which undoes disableClearCacheButton.
     */
    private fun enableClearCacheButton() {
        val currentBinding = binding ?: return
        with(currentBinding.clearCache) {
            setVisibleWhenOnline()
            alpha = 1.0f
            isClickable = true
        }
    }

    /**
     * Awaiting and Processing hide the offline text and disable clearing. Processing also dims the
     * cancel button, label and switch. The label and switch alpha come back only through
     * setOfflineSwitchEnabled. Done, Failure and Idle restore the text and clearing and hide
     * cancel. Only Done refreshes the size text.
     */
    private fun updateCacheStatus(status: SyncStatus) {
        val currentBinding = binding ?: return
        when (status) {
            is SyncStatus.CacheState.AwaitingCacheGeneration -> {
                with(currentBinding) {
                    offlineTextView.visibility = View.GONE
                    disableClearCacheButton()
                    enableCancelDownloadButton()
                }
            }
            is SyncStatus.CacheState.Processing -> {
                with(currentBinding) {
                    offlineTextView.visibility = View.GONE
                    disableClearCacheButton()
                    disableCancelDownloadButton()
                    labelText.alpha = 0.25f
                    showAllSwitch.alpha = 0.25f
                }
            }
            SyncStatus.Done -> {
                with(currentBinding) {
                    offlineTextView.visibility = View.VISIBLE
                    enableClearCacheButton()
                    cancelDownload.visibility = View.GONE
                    updateCacheSizeText()
                }
            }
            is SyncStatus.Failure -> {
                with(currentBinding) {
                    offlineTextView.visibility = View.VISIBLE
                    enableClearCacheButton()
                    cancelDownload.visibility = View.GONE
                }
            }
            SyncStatus.Idle -> {
                with(currentBinding) {
                    offlineTextView.visibility = View.VISIBLE
                    enableClearCacheButton()
                    cancelDownload.visibility = View.GONE
                }
            }
        }
    }

    private fun updateDataVisibility() {
        val binding = binding ?: return
        // Both rows are hidden only when scheduled and incremental downloads are both off. If
        // either flag is true, both rows are shown.
        if (!serverPropertiesRepo.get().isScheduledDownloadEnabled && !serverPropertiesRepo.get().isIncrementalOfflineEnabled) {
            binding.dataLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.dataLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Installs the included toolbar as the support action bar and enables the up arrow, which
     * onMenuItemSelected handles.
     */
    private fun setupToolbar() {
        val currentBinding = binding ?: return
        val activity = activity as AppCompatActivity?
        if (activity != null) {
            activity.setSupportActionBar(currentBinding.listViewModel.toolbar)
            currentBinding.listViewModel.title.setText(R.string.offline)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The mapping is cancelDownload to enableOffline, clearCache to the clear dialog, dataLayout
     * to the offline option toggle and contentLayout to the background download toggle.
     */
    private fun setupClickListeners() {
        val currentBinding = binding ?: return
        with(currentBinding) {
            cacheDownloadOrUpdate.setOnClickListener { onCacheDownloadClicked() }
            cancelDownload.setOnClickListener { onEnableOfflineClicked() }
            offlineSwitchRow.setOnClickListener { onSyncClicked() }
            outbox.setOnClickListener { openOutbox() }
            clearCache.setOnClickListener { showDownloadDialog() }
            dataLayout.setOnClickListener { onOfflineOptionToggled() }
            contentLayout.setOnClickListener { onBackgroundDownloadToggled() }
        }
    }

    /**
     * If findDynamicMenu returns null, or push yields null, the failure is only logged.
     */
    private fun openOutbox() {
        findDynamicMenu()?.push(OfflineOutboxFragment.createOutboxDestination())
            ?: AppLogger.log("fragment stack manager is null when opening attempting to open outbox fragment")
    }

    /**
     * The server flags choose the setting. With incremental off, background download is toggled.
     * With incremental on and scheduled off, auto update is toggled. With both on, cellular
     * download is toggled. The new value is the negation of enableSwitch.
     */
    private fun onOfflineOptionToggled() {
        val currentBinding = binding ?: return
        val backgroundDownload = !currentBinding.enableSwitch.isChecked
        val automaticOfflineEnabled = serverPropertiesRepo.get().isIncrementalOfflineEnabled
        if (!automaticOfflineEnabled) {
            viewModel.toggleBackgroundDownload(backgroundDownload)
        } else if (!serverPropertiesRepo.get().isScheduledDownloadEnabled) {
            viewModel.toggleAutoUpdate(backgroundDownload)
        } else {
            viewModel.toggleCellularDownload(backgroundDownload)
        }

        // The pending-download snackbar appears only when turning the option on while some cache
        // exists.
        if (backgroundDownload && viewModel.cacheState != OfflineViewModel.CacheState.NO_CACHE) {
            showCacheUpdatedSnackbar()
        }
    }

    private fun applyThemeColors(themeColors: ThemeColors) {
        val currentBinding = binding ?: return
        with(currentBinding) {
            // The same ripple is applied to the three action buttons from the current theme
            // colours.
            PickerThemeHelper.RippleHelper.applyForegroundRippleAll(
                *arrayOf<View>(cacheDownloadOrUpdate, clearCache, cancelDownload),
                themeColors = themeColors
            )
        }
    }

    /**
     * Makes screen readers describe these views as buttons.
     */
    private fun setButtonRoles() {
        val currentBinding = binding ?: return
        with(currentBinding) {
            AccessibilityHelper.setRoleDescription(offlineTextView, Button::class.simpleName)
            AccessibilityHelper.setRoleDescription(cancelDownload, Button::class.simpleName)
            AccessibilityHelper.setRoleDescription(clearCache, Button::class.simpleName)
        }
    }

    /**
     * Uses requireActivity, which is safe here because this runs only from a view-lifecycle
     * observer.
     */
    private fun showWarningSnackbar() {
        CustomSnackbar.fromResource(
            R.string.download_failed,
            Severity.WARNING,
            themeColorsLiveData.value
        )
            .show(requireActivity().findViewById(R.id.cl_coordinator))
    }

    private fun hideCacheExpiredIfNeeded() {
        if (viewModel.isSyncing()) {
            showCacheExpiredDialog()
        }
    }

    /**
     * Builds the static OFFLINE_SETTINGS destination that navigation uses to open this screen.
     */
    companion object {
        @JvmStatic
        fun destinationScreen(): DestinationScreen {
            return DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.OFFLINE_SETTINGS
            )
        }
    }
}
