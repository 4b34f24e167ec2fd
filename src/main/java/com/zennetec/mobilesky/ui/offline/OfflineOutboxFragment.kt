/*
 * Shows the pending offline outbox in a list, lets the user open an item again to retry it, and
 * starts a foreground sync from a toolbar button. OutboxViewModel supplies the items and the
 * pending count as LiveData. A change in the count invalidates the options menu, and onCreateMenu
 * inflates the sync button only while the count is above zero. The menu provider is attached
 * through a viewLifecycleOwnerLiveData observer that is added in onAttach and removed in onDetach.
 * Sync results come from OfflineSyncViewModel.status and showResult turns them into snackbars or a
 * retry dialog. Two disposable containers are used: one is cleared with the view and the other
 * with the fragment.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import app.res.OfflineModeManager
import com.zennetec.mobilesky.R
import app.databinding2.BannerListBinding3
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.parameter.ParameterInputFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory.createStaticScreen
import com.zennetec.mobilesky.ui.params.ParamsActivity
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.sdk.offline.OutboxItem
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import app.offline2.OfflineWriteBackAction
import app.state.ThemeColors
import app.state.ReportNavigator
import app.safeargs.SafeArgsDaggerSupportFragment
import app.core2.SecureWindowObserver
import app.core3.AlertSnackbarHelper
import app.ui.Severity
import app.livedata.SingleEventLiveData2
import app.offline4.OutboxSyncCoordinator
import app.metadata.MetadataRepository
import app.navigation3.findDynamicMenu
import logging.Logger
import javax.inject.Inject

class OfflineOutboxFragment :
    SafeArgsDaggerSupportFragment(),
    OfflineSyncFragment.OfflineSyncView,
    OutboxAdapter.OutboxListener,
    MenuProvider {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var securityPolicy: SecureWindowObserver
    private lateinit var viewModel: OutboxViewModel

    @Inject
    lateinit var themeManager: ReportNavigator

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var navigationHelper: OfflineModeManager

    @Inject
    lateinit var outboxSyncManager: OfflineSyncViewModel

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var outboxActionAdapter: OutboxAdapter

    @Inject
    lateinit var onGoOnline: OutboxSyncCoordinator

    @Inject
    lateinit var offlineSnackbarBuilder: OfflineStatusSnackbars

    @Inject
    lateinit var metadataRepository: MetadataRepository
    private var binding: BannerListBinding3? = null
    /**
     * Last pending count seen. It starts at 0, so the sync button is not inflated until a positive
     * count arrives.
     */
    private var outboxItemCount: Int = 0
    /**
     * Set only when the menu is actually inflated, so the theme observer tints the title only when
     * there is a sync item.
     */
    private var optionsMenu: Menu? = null
    /**
     * Holds only the work tied to the view, such as the pending-count lookup in handleSyncError,
     * and is cleared in onDestroyView.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * The fragment is retained, so a sync started here goes on while a rotation recreates the view
     * (the progress dialog waits for its result); it is disposed only when the fragment is destroyed.
     */
    private val syncDisposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // viewLifecycleOwnerLiveData emits a new owner for each created view and null once the
        // view is destroyed. Observing it forever from attach lets every new view register the
        // menu provider again.
        viewLifecycleOwnerLiveData.observeForever(lifecycleOwnerObserver)
    }

    /**
     * addMenuProvider with an owner drops the provider when that owner is destroyed, so recreating
     * the view does not stack duplicate menu entries.
     */
    private val lifecycleOwnerObserver = Observer<LifecycleOwner?> { lifecycleOwner ->
        if (lifecycleOwner != null && activity is ComponentActivity) {
            val activity = activity as ComponentActivity
            activity.addMenuProvider(this, lifecycleOwner)
        }
    }

    companion object {
        fun createOutboxDestination(): DestinationScreen =
            createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.OUTBOX)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Scoped to this fragment's ViewModelStore, so the view model is shared by every view this
        // fragment creates.
        viewModel = ViewModelProvider(this, viewModelFactory)[OutboxViewModel::class.java]
        outboxActionAdapter.setListener(this)

        securityPolicy.applySecureFlag(requireActivity().window)

        val dataBinding =
            inflateDataBinding(inflater, container)

        // bannerState and messages are layout variables fed from LiveData. Setting lifecycleOwner
        // is what makes the layout observe them.
        binding = dataBinding.apply {
            bannerState = viewModel
            messages = themeColorsLiveData
            lifecycleOwner = viewLifecycleOwner
            list.adapter = outboxActionAdapter
        }
        val layoutManager = LinearLayoutManager(requireActivity())
        dataBinding.list.layoutManager = layoutManager
        val itemDecoration = DividerItemDecoration(requireActivity(), layoutManager.orientation)

        val drawable =
            AppCompatResources.getDrawable(dataBinding.root.context, R.drawable.divider_list)
        // Tints the divider only if theme colors are already present. If they are not, the divider
        // stays untinted until the theme observer below emits.
        drawable?.let {
            themeColorsLiveData.value?.let { themeColors ->
                it.setTint(themeColors.dividerColor)
            }
            itemDecoration.setDrawable(it)
        }
        dataBinding.list.addItemDecoration(itemDecoration)

        viewModel.outboxItems.observe(viewLifecycleOwner) { outboxItems ->
            submitOutboxItems(outboxItems)
        }

        setupToolbar()

        viewModel.pendingCount.observe(viewLifecycleOwner) { pendingCount ->
            updateOutboxCount(pendingCount)
        }

        // Observe theme changes
        themeColorsLiveData.observe(viewLifecycleOwner) { themeColors ->
            tintMenuTitle(optionsMenu, themeColors)
            // mutate() stops the tint from reaching other drawables loaded from the same resource,
            // which otherwise share their state.
            itemDecoration.drawable?.let { drawable ->
                val tintedDrawable = drawable.mutate().apply { setTint(themeColors.dividerColor) }
                itemDecoration.setDrawable(tintedDrawable)
            }
            // Rebinds every row so the rows pick up the new theme colors, because the list data
            // itself has not changed.
            outboxActionAdapter.notifyDataSetChanged()
        }

        // Keeps this instance across configuration changes, which keeps syncDisposables and any
        // running sync alive while the view is recreated.
        retainInstance = true
        return dataBinding.root
    }

    private fun setupToolbar() {
        binding?.let { binding ->
            val activity = activity as AppCompatActivity? ?: return
            activity.setSupportActionBar(binding.toolbar.toolbar)
            binding.toolbar.primaryText.setText(R.string.outbox)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * A null count counts as 0. The menu is rebuilt only on a change: 0 to 3 invalidates it and
     * adds the sync button, while 3 to 3 does nothing.
     */
    private fun updateOutboxCount(pendingCount: Int?) {
        val newCount = pendingCount ?: 0
        if (newCount != outboxItemCount) {
            outboxItemCount = newCount
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BannerListBinding3 = DataBindingUtil.inflate(inflater, R.layout.fragment_outbox, container, false)

    private fun submitOutboxItems(outboxItems: List<OutboxItem>) {
        outboxActionAdapter.submitList(outboxItems)
    }

    override fun showAlerts(
        activity: AppCompatActivity?,
        alerts: MutableList<AlertModel>,
    ) {
        // If the helper returns no snackbar, nothing is shown. The snackbar is anchored to the
        // full-screen coordinator layout.
        AlertSnackbarHelper
            .showAlertSnackbar(activity, alerts, themeColorsLiveData.value)
            ?.show(activity?.findViewById(R.id.coordinatorLayout_fullscreen_layout))
    }

    /**
     * Items that are not OfflineWriteBackAction are ignored. Parameter actions open in a modal
     * activity unless the metadata gives another presentation style; a missing actionId or style
     * falls back to MODAL. For example, an action whose style is not MODAL is pushed onto the
     * dynamic menu as a ParameterInputFragment. Params actions always open ParamsActivity.
     */
    override fun onRetry(outboxItem: OutboxItem) {
        val offlineWriteBackActionEntity = outboxItem as? OfflineWriteBackAction ?: return
        if (offlineWriteBackActionEntity.isParameterAction()) {
            val sysId = offlineWriteBackActionEntity.actionId
            val style =
                if (sysId == null) {
                    PresentationStyle.MODAL
                } else {
                    metadataRepository.getPresentationStyle(sysId) ?: PresentationStyle.MODAL
                }
            if (style == PresentationStyle.MODAL) {
                startActivity(ParameterActivity.buildOutboxIntent(requireContext(), outboxItem))
            } else {
                val screen = ParameterInputFragment.forOutboxItem(outboxItem, style)
                // If the host offers no dynamic menu, the screen is not opened and the case is
                // only logged.
                findDynamicMenu()?.push(screen) ?: timber.log.Timber.Forest.d(
                    "The activity does not implement FragmentStackManagerProvider, therefore, it can't open the destination screen"
                )
            }
        } else if (offlineWriteBackActionEntity.isParamsAction()) {
            startActivity(ParamsActivity.createOutboxIntent(requireContext(), outboxItem))
        } else {
            timber.log.Timber.Forest.d("Unrecognizable OfflineWriteBackActionEntity, don't know which activity to start as a result")
        }
    }

    override fun onDelete(outboxItem: OutboxItem) {
        // Hands the item to viewModel.retryItem; the list updates through the outboxItems
        // observer.
        viewModel.retryItem(outboxItem)
    }

    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        // With no view there is no toolbar to tint, so nothing is added to the menu.
        val binding = binding ?: return

        if (outboxItemCount > 0) {
            menuInflater.inflate(R.menu.offline_outbox, menu)
            tintMenuTitle(menu, themeColorsLiveData.value)
            optionsMenu = menu
        }

        val navigationIcon = binding.toolbar.toolbar.navigationIcon
        // Each menu creation registers another observer bound to the view lifecycle, and all of
        // them are removed when the view is destroyed.
        themeColorsLiveData.observe(viewLifecycleOwner) { themeColors ->
            navigationIcon?.setTint(themeColors.screenHeaderTextColor)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            android.R.id.home -> {
                // Up navigation is sent through the back-press dispatcher, so registered back
                // callbacks still run.
                requireActivity().onBackPressedDispatcher.onBackPressed()
                true
            }
            R.id.manual_sync_button -> {
                // A manual sync passes false for goOfflineAfterSync, while the confirmation dialog
                // passes true.
                setSyncing(false)
                true
            }
            else -> false
        }

    private fun tintMenuTitle(
        menu: Menu?,
        themeColors: ThemeColors?,
    ) {
        // Only the first item is tinted. Without theme colors the title falls back to white.
        if (menu != null && menu.size() > 0) {
            menu.getItem(0)?.let { menuItem ->
                val spannableTitle = SpannableString(menuItem.title)
                spannableTitle.setSpan(
                    ForegroundColorSpan(themeColors?.screenHeaderTextColor ?: Color.WHITE),
                    0,
                    spannableTitle.length,
                    0,
                )
                menuItem.title = spannableTitle
            }
        }
    }

    /**
     * If the coordinator layout is not found, the function returns before anything is shown. The
     * cancel action calls onSnackbarAction.
     */
    override fun showProgress(activity: AppCompatActivity?) {
        CustomSnackbar
            .fromResourceWithAction(
                R.string.offline_synchronizing_info,
                Severity.SUCCESS,
                themeColorsLiveData.value,
            ).setAction(
                R.string.cancel_dialog_title,
                ::onSnackbarAction,
            ).show(
                activity?.findViewById<View>(
                    R.id.coordinatorLayout_fullscreen_layout,
                ) ?: return,
            )
    }

    private fun onSnackbarAction(snackbar: Snackbar) {
    }

    /**
     * The coordinator reads sync outcomes from this shared LiveData and delivers them to
     * showResult.
     */
    override fun getSyncStatus(): SingleEventLiveData2<SyncResult> = outboxSyncManager.status

    override fun showResult(
        activity: AppCompatActivity?,
        result: SyncResult,
    ) {
        if (activity == null) {
            return
        }

        // ERROR looks up how many items are still pending. For REQUEST_FAILED, no network gives
        // the offline snackbar and an available network gives the retry dialog. Every other code
        // is only logged.
        when (result.code) {
            SyncResult.SyncResultCode.ERROR -> handleSyncError(activity)
            SyncResult.SyncResultCode.REQUEST_FAILED ->
                if (!networkHelper.isNetworkAvailable(activity)) {
                    showErrorSnackbar(activity)
                } else {
                    showSyncFailedDialog(activity)
                }
            else -> timber.log.Timber.Forest.d("Sync failed")
        }
    }

    /**
     * The count is read on the io scheduler and shown on the main thread. A failed read shows a
     * count of 0. The subscription is cleared with the view.
     */
    private fun handleSyncError(activity: AppCompatActivity) {
        disposables.add(
            outboxSyncManager
                .pendingCount()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { showOutboxSnackbar(it, activity) },
                    { showOutboxSnackbar(0, activity) },
                ),
        )
    }

    private fun showErrorSnackbar(activity: AppCompatActivity) {
        CustomSnackbar
            .fromResource(R.string.offline_failed_info, Severity.ERROR, themeColorsLiveData.value)
            .setAction(
                R.string.action_offline_failed,
                ::onErrorSnackbarAction,
            ).show(activity.findViewById<View>(R.id.coordinatorLayout_fullscreen_layout))
    }

    private fun onErrorSnackbarAction(snackbar: Snackbar) {
    }

    /**
     * This fragment is passed as the controller and the labels are cancel and retry. The title is
     * read through the application resources; the other texts come through getString.
     */
    private fun showSyncFailedDialog(activity: AppCompatActivity) {
        TwoButtonDialog(
            this,
            activity.application.resources.getString(R.string.dialog_offline_failed_title),
            getString(R.string.dialog_offline_failed_message),
            getString(R.string.cancel_label),
            getString(R.string.retry_label),
            null,
        ).show(requireActivity().supportFragmentManager, "dialog")
    }

    /**
     * OfflineSyncView callback: reloads the outbox list through the view model.
     */
    override fun retry() {
        viewModel.refreshOutbox()
    }

    override fun onCancel() {
    }

    override fun onDismissed() {
    }

    /**
     * Clears only the view-scoped work. A running sync stays in syncDisposables until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding?.unbind()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the observeForever call in onAttach. Without it the observer would keep this
        // fragment referenced after detach.
        viewLifecycleOwnerLiveData.removeObserver(lifecycleOwnerObserver)
    }

    override fun onDestroy() {
        // Disposes any sync still running before the fragment goes away, so its callbacks no
        // longer reach this instance.
        syncDisposables.clear()
        super.onDestroy()
    }

    /**
     * The progress snackbar is not kept by this fragment, so there is nothing to hide here.
     */
    override fun hideProgress() {
    }

    /**
     * The goOfflineAfterSync argument is not used; every call triggers the same foreground sync.
     * Failures are only logged through ErrorLogger.
     */
    override fun setSyncing(goOfflineAfterSync: Boolean) {
        syncDisposables.add(
            onGoOnline
                .triggerSync(
                    requireActivity(),
                    this,
                    OutboxSyncCoordinator.SyncTriggerMethod.ForegroundTrigger,
                ).subscribe(
                    ::onGoOnlineSuccess,
                    ErrorLogger,
                ),
        )
    }

    /**
     * Does nothing when the activity has no coordinator layout to anchor the snackbar.
     */
    private fun showOutboxSnackbar(
        pendingCount: Int,
        activity: AppCompatActivity,
    ) {
        offlineSnackbarBuilder.showOutboxCountSnackbar(
            pendingCount,
            activity.findViewById<View>(R.id.coordinatorLayout_fullscreen_layout) ?: return,
        )
    }

    /**
     * One shared error consumer for sync subscriptions, so no new lambda is created for each call.
     */
    private object ErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.e(error)
        }
    }

    private fun onGoOnlineSuccess() {
    }
}
