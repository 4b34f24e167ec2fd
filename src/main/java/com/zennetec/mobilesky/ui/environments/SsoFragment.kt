/*
 * Shows the environment list in a themed RecyclerView under a toolbar menu. It sends row actions
 * and menu choices to EnvironmentManagementViewModel, ServiceNowManager or dialogs. On each
 * creation, the launch arguments from the companion factories decide whether login status is
 * refreshed after an active-instance logout, fetched over the network or restored from cache.
 * LiveData from EnvironmentsListViewModel feeds the adapter, the up arrow and menu visibility. The
 * fragment registers as an InstanceSwitchListener in onCreate and unregisters in onDestroy; its
 * onSwitchFailed callback updates the adapter and closes the shared logout progress dialog, which
 * a 5 second timer also closes.
 */
package com.zennetec.mobilesky.ui.environments

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui2.NetworkSettingsPrompt

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel.EnvironmentAction
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.auth.InstanceSwitchReason
import com.zennetec.sdk.auth.environments.EnvironmentModel

import app.upload2.CleartextPolicy
import app.upload2.NetworkMonitor

import app.core2.AppComponent
import app.core2.InstanceSwitchListener
import app.core2.ServiceNowManager
import core.R as CoreR

import app.databinding2.ThemedListBinding

import app.dialogs.EnvironmentEditDialog

import app.environments.EnvironmentActionListener
import app.environments.EnvironmentListAdapter
import app.environments.EnvironmentsListViewModel
import app.environments.LoginErrorHandler

import org.parceler.Parcels

import app.prelogin.PreLoginFragment

import app.progress.dialog.ProgressDialogFragment

import res.R
import app.res.ThemedDialogBuilderFactory

import app.safeargs.SafeArgsDaggerSupportFragment

import app.state.ThemeColors
import com.zennetec.mobilesky.R as ThemeR

import app.ui.Severity

import app.util.ColorUtils2
import app.util.showIfNotFinishing

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

/**
 * Acts as the adapter's row listener (set in setupRecyclerView), as a ServiceNowManager listener
 * and as the activity's menu provider for the lifetime of each view.
 */
class SsoFragment : SafeArgsDaggerSupportFragment(), EnvironmentActionListener, InstanceSwitchListener,
    MenuProvider {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var loginErrorHandler: LoginErrorHandler

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var serviceNow: ServiceNowManager

    @Inject lateinit var helper: NetworkHelper

    @Inject lateinit var adapter: EnvironmentListAdapter

    @Inject lateinit var connectivityHelper: NetworkMonitor

    @Inject lateinit var connectionAlertManager: NetworkSettingsPrompt

    @Inject lateinit var themeColors: javax.inject.Provider<ThemeColors>

    /**
     * Nullable and injected as a plain field; when it is null the demo menu item does nothing but
     * still reports the click as handled.
     */
    @Inject
    @JvmField
    var activeEnvironment: EnvironmentModel? = null

    /**
     * Used to move UI work onto this handler's thread from LiveData observers and switch
     * callbacks.
     */
    @Inject lateinit var handler: Handler

    /**
     * Non-null only between onCreateView and onDestroyView; every helper that needs it returns
     * early when it is null.
     */
    private var binding: ThemedListBinding? = null
    private lateinit var viewModel: EnvironmentsListViewModel
    private lateinit var environmentManagementViewModel: EnvironmentManagementViewModel
    /**
     * Shared by the refresh-all menu flow and the single-environment removal flow, so either can
     * dismiss what the other showed.
     */
    private var progressDialog: ProgressDialogFragment? = null

    private var actionBar: ActionBar? = null
    /**
     * Assigned only in onCreateMenu, which can run after the show-demo observer first fires; hence
     * the null-safe writes and the re-read of the LiveData value in onCreateMenu.
     */
    private var refreshMenuItem: MenuItem? = null
    private var demoMenuItem: MenuItem? = null

    @Inject lateinit var appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalytics>

    @Inject lateinit var themedAlertDialog: ThemedDialogBuilderFactory

    companion object {

        /**
         * Example: an ActiveInstanceLogout whose explanation is non-null stores logout=true and
         * with_reason=true, so applyLaunchArguments updates status without a progress dialog. Any
         * other reason, including null, stores logout=false.
         */
        fun newInstance(reason: InstanceSwitchReason?, setEnvironmentLoginStatusFromCache: Boolean = false): SsoFragment {
            val fragment = SsoFragment()
            val args = Bundle()
            args.putBoolean("key_set_environment_login_status_from_cache", setEnvironmentLoginStatusFromCache)
            if (reason is InstanceSwitchReason.ActiveInstanceLogout) {
                args.putBoolean("key_is_active_instance_logout_with_reason", reason.explanation != null);
                args.putBoolean("key_is_active_instance_logout", true);
            } else {
                args.putBoolean("key_is_active_instance_logout", false);
            }
            fragment.safeArguments = args
            return fragment
        }

        /**
         * Leaves both logout keys absent; Bundle.getBoolean returns false for missing keys, so
         * applyLaunchArguments skips its logout branch.
         */
        fun newInstanceFromCache(setEnvironmentLoginStatusFromCache: Boolean): SsoFragment {
            val fragment = SsoFragment()
            val args = Bundle()
            args.putBoolean("key_set_environment_login_status_from_cache", setEnvironmentLoginStatusFromCache)
            fragment.safeArguments = args
            return fragment
        }


    }

    /**
     * Its tasks run on the Timer's own background thread, not the main thread; it is cancelled in
     * onDestroy.
     */
    private val timer = Timer()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list ViewModel is scoped to this fragment, while the management ViewModel below is
        // scoped to the activity and shared with anything else that uses it there.
        val viewModel = ViewModelProvider(
            this, viewModelFactory
        )[EnvironmentsListViewModel::class.java]
        // Uses the local viewModel because the lateinit field is not yet assigned at this point.
        applyLaunchArguments(viewModel)
        this.viewModel = viewModel
        environmentManagementViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[EnvironmentManagementViewModel::class.java]
        // Paired with removeListener in onDestroy so callbacks stop once the fragment is gone.
        serviceNow.addListener(this)

        // Receives the result of the advanced settings sheet that onEnvironmentAdded shows on the
        // same parentFragmentManager; a model in the result is passed to removeEnvironment.
        parentFragmentManager.setFragmentResultListener("environment_advanced_settings_request_key", this) { _, result ->
            val environmentModel: EnvironmentModel? =
                Parcels.unwrap(result.getParcelable("resultKeyEnvironmentModel"))
            environmentModel?.let {
                environmentManagementViewModel.removeEnvironment(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Each new view lifecycle adds the provider again, bound to that owner, so the menu
        // entries are removed when the view is destroyed and re-added on recreation.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            if (viewLifecycleOwner != null) {
                (context as? ComponentActivity)?.addMenuProvider(
                    this,
                    viewLifecycleOwner
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: ThemedListBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_instance_list, container, false
        )
        // Without a lifecycle owner the LiveData set on the binding would not push updates into
        // the layout.
        binding.lifecycleOwner = this
        binding.setData(themeColorsLiveData)
        binding.setNavigation(viewModel.getEnvironmentsLiveData())
        this.binding = binding
        setupToolbar()
        setupRecyclerView()
        // The pair's first and second values are handed to the adapter in that order.
        viewModel.environmentsWithStatus.observe(viewLifecycleOwner) { environmentsWitStatus ->
            adapter.submitEnvironments(
                environmentsWitStatus.first,
                environmentsWitStatus.second
            )
        }
        // This flag sets the refresh-all item's visibility, not the demo item's.
        viewModel.getShowDemoButtonLiveData().observe(viewLifecycleOwner) { showDemoButton ->
            refreshMenuItem?.isVisible = showDemoButton
        }

        viewModel.getIsLoggedInLiveData().observe(viewLifecycleOwner) {
            // Posted so it runs after the current work on the handler; with more than one back
            // stack entry the up arrow stays shown even when not logged in.
            handler.post {
                actionBar?.setDisplayHomeAsUpEnabled(it)
                activity?.supportFragmentManager?.let { fragmentManager ->
                    if (fragmentManager.backStackEntryCount > 1) {
                        actionBar?.setDisplayHomeAsUpEnabled(true)
                    }
                }
            }
        }

        return binding.root
    }

    private fun setupToolbar() {
        val binding = binding ?: return

        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        actionBar = activity.supportActionBar
        // Initial up-arrow state comes from whether ServiceNowManager has an environment; the
        // logged-in observer later overrides it.
        actionBar?.setDisplayHomeAsUpEnabled(serviceNow.environment != null)
        actionBar?.setTitle("")


        // The tinted back arrow is applied only if theme colours are already loaded; otherwise the
        // default indicator stays.
        themeColorsLiveData.value?.let { colors ->
            val drawable = ColorUtils2.getTintedDrawable(context, R.drawable.ic_back_arrow, colors.accentColor)

            actionBar?.setHomeAsUpIndicator(drawable)
        }
    }

    private fun setupRecyclerView() {
        val binding = binding ?: return
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setListener(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first keeps repeated menu invalidations (for example from onStart) from adding
        // duplicate items.
        menu.clear()
        menuInflater.inflate(R.menu.environment_menu, menu)
        menu.setGroupDividerEnabled(true)
        MenuCompat.setGroupDividerEnabled(menu, true)
        menu.findItem(R.id.menu_more_options)?.icon?.setTint(themeColors.get().accentColor)



        menu.findItem(R.id.menu_add_instance)?.apply {
            contentDescription = title
        }

        demoMenuItem = menu.findItem(R.id.menu_demo_instance)?.apply {
            contentDescription = title
        }

        refreshMenuItem = menu.findItem(R.id.menu_refresh_all)?.apply {
            contentDescription = title
        }

        // Reapplies the latest flag because its observer may have run while refreshMenuItem was
        // still null.
        viewModel.getShowDemoButtonLiveData().value?.let { showButton ->
            refreshMenuItem?.isVisible = showButton
        }
        demoMenuItem?.isVisible = viewModel.isDemoButtonVisible()

        // The add item is hidden exactly when canAddCustomInstance returns true.
        if (viewModel.canAddCustomInstance()) {
            menu.findItem(R.id.menu_add_instance).isVisible = false
        }

        // Each span covers the whole title, from 0 to its length, so the entire label takes the
        // colour.
        val refreshTitle = SpannableString(refreshMenuItem?.title)
        refreshTitle.setSpan(
            ForegroundColorSpan(themeColors.get().dangerColor),
            0,
            refreshTitle.length,
            0
        )
        refreshMenuItem?.title = refreshTitle

        val demoTitle = SpannableString(demoMenuItem?.title)
        demoTitle.setSpan(
            ForegroundColorSpan(themeColors.get().accentColor),
            0,
            demoTitle.length,
            0
        )
        demoMenuItem?.title = demoTitle
        demoMenuItem?.icon?.setTint(themeColors.get().accentColor)

        val addInstanceItem = menu.findItem(R.id.menu_add_instance)
        val addInstanceTitle = SpannableString(addInstanceItem?.title)
        addInstanceTitle.setSpan(
            ForegroundColorSpan(themeColors.get().accentColor),
            0,
            addInstanceTitle.length,
            0
        )

        addInstanceItem?.title = addInstanceTitle
        addInstanceItem?.icon?.setTint(themeColors.get().accentColor)
    }

    /**
     * Returning false for unknown ids lets other menu providers or the activity handle them.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.menu_add_instance -> {
            environmentManagementViewModel.postAction(EnvironmentAction.ShowEnvironment())
            notifyListDismissed()
            true
        }

        R.id.menu_demo_instance -> {

            // If the demo environment is already connectable the screen just goes back; otherwise
            // it is updated and a Login action is posted with a null second argument.
            activeEnvironment?.let { environment ->
                if (viewModel.canConnectToEnvironment(environment)) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    timber.log.Timber.i("Already selected demo environment - nothing to switch to")
                } else {
                    environmentManagementViewModel.updateEnvironment(environment)
                    environmentManagementViewModel.postAction(EnvironmentAction.Login(environment, null))
                }
            }
            true
        }

        R.id.menu_refresh_all -> {

            // The dialog is created once and reused on later refresh-all clicks.
            if (progressDialog == null) {
                val logoutMessage = getString(R.string.logging_out)
                progressDialog = ProgressDialogFragment.newInstance(logoutMessage)
            }
            progressDialog?.show(childFragmentManager, "CustomProgressDialogFragment")


            // The logout result comes back through onSwitchFailed, which dismisses this dialog.
            serviceNow.logoutAll(viewModel.environments)
            true
        }

        android.R.id.home -> {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            true
        }

        else -> {
            false
        }
    }

    /**
     * Tapping a row opens the options dialog for that environment and its login state.
     */
    override fun onEnvironmentSelected(environmentModel: EnvironmentModel, isLoggedIn: Boolean) {
        EnvironmentOptionsDialog.show(childFragmentManager, environmentModel, isLoggedIn)
    }

    /**
     * A connectable environment gets the error dialog; any other gets a confirmation that calls
     * deleteEnvironment on yes.
     */
    override fun onEnvironmentDeleted(environmentModel: EnvironmentModel) {
        if (viewModel.canConnectToEnvironment(environmentModel)) {
            showDemoErrorDialog()
        } else {
            showSwitchConfirmDialog(environmentModel)
        }
    }

    /**
     * Checks run in order and stop at the first hit: cleartext URL blocked, environment already
     * connectable, active login session, then login.
     */
    override fun onEnvironmentEdited(environmentModel: EnvironmentModel) {
        if (CleartextPolicy.isCleartextBlockedFor(environmentModel.url)) {
            showMessage(R.string.http_not_supported)
            return
        }

        if (viewModel.canConnectToEnvironment(environmentModel)) {

            requireActivity().onBackPressedDispatcher.onBackPressed()
            timber.log.Timber.i("Already selected environment - nothing to switch to")
            return
        }

        if (viewModel.hasLoginSession()) {

            showMessage(R.string.active_login_redirect)
            return
        }

        trackInstanceListScreen()

        val prelogin: Fragment? =
            parentFragmentManager.findFragmentByTag("prelogin_fragment_tag")
        // True only when the tagged fragment exists and is a PreLoginFragment; the Login action's
        // third argument is the negation.
        val hasPreLogin = (prelogin != null) && (prelogin is PreLoginFragment)

        environmentManagementViewModel.postAction(
            EnvironmentAction.Login(
                environmentModel, null, !hasPreLogin
            )
        )
    }


    override fun onEnvironmentAdded(environmentModel: EnvironmentModel) {
        // The sheet's result comes back through the fragment result listener registered in
        // onCreate.
        EnvironmentAdvancedSettingsBottomSheetFragment.show(parentFragmentManager, environmentModel)
    }


    /**
     * The edit dialog's callback passes the renamed model to selectEnvironment.
     */
    override fun onEnvironmentShared(environmentModel: EnvironmentModel?) {
        environmentModel.let {
            EnvironmentEditDialog.newInstance(it) { renamedEnvironment ->
                environmentManagementViewModel.selectEnvironment(renamedEnvironment)
            }.show(childFragmentManager, "RenameInstanceDialogFragment")
        }
    }

    /**
     * Logout runs asynchronously; the progress dialog closes when onSwitchFailed arrives or after
     * the 5 second timer.
     */
    override fun onEnvironmentRemoved(environmentModel: EnvironmentModel) {
        serviceNow.logoutEnvironment(InstanceSwitchReason.AsyncInstanceLogout, environmentModel)
        showProgressDialog()
    }

    /**
     * After cancel the timer drops its pending dismiss task, and this Timer cannot schedule again.
     */
    override fun onDestroy() {
        super.onDestroy()
        serviceNow.removeListener(this)
        timer.cancel()
    }

    /**
     * Nulling the binding makes later callbacks such as onSwitchFailed and showMessage return
     * early instead of touching a dead view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Rebuilding the menu reruns onCreateMenu, so titles and icons pick up the current theme
        // colours.
        binding?.toolbar?.invalidateMenu()
        binding?.toolbar?.applyThemeColors(themeColors.get())
    }

    /**
     * Portrait is forced only while resumed; onPause restores an unspecified orientation.
     */
    override fun onResume() {
        super.onResume(); requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        // Caching login status here lets a later newInstanceFromCache(true) launch restore it
        // without a network fetch.
        super.onPause(); viewModel.cacheEnvironmentLoginStatus(); requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A theme change redraws every row, since row colours are not part of the submitted list
        // data.
        themeColorsLiveData.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        // Connectivity is checked once per view creation, not watched.
        if (!connectivityHelper.hasInternet()) {
            connectionAlertManager.showWirelessWarning(view)
        }
    }

    override fun onSwitchFailed(
        environment: AppComponent,
        instanceSwitchReason: InstanceSwitchReason
    ) {
        // The binding is captured locally, so the posted block still checks the same RecyclerView
        // after the field is cleared.
        val binding = binding ?: return
        viewModel.updateEnvironmentStatus()
        // Listeners are told on the revoke chain's thread: the adapter is updated on the main
        // thread, skipped while the RecyclerView is computing layout, since changing it then throws.
        handler.post {
            if (!binding.recyclerView.isComputingLayout) {
                adapter.onLogoutComplete(environment.accountId)
            }
        }
        dismissProgressDialog()
    }

    /**
     * Any exception from dismiss is swallowed, because this runs from the timer thread and from
     * callbacks when the dialog may already be gone or state may already be saved.
     */
    fun dismissProgressDialog() {
        try {
            progressDialog?.dismiss()
        } catch (ignored: Exception) {

        }
    }

    private fun showDemoErrorDialog() {

        // Button styling happens after showing because AlertDialog buttons are not created until
        // the dialog is shown, so getButton would return null earlier.
        val dialog = themedAlertDialog.createBuilder(requireContext())
            .setTitle(getString(R.string.demo_login_error_title))
            .setMessage(getString(R.string.demo_login_error_message))
            .setCancelable(false)
            .setPositiveButton(getString(CoreR.string.ok)) { d, which -> dismissDialog(d, which) }
            .create()
        dialog.showIfNotFinishing()

        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.let { button ->
            button.isAllCaps = false
            // Falls back to the default button colour when theme colours have not loaded yet.
            val accentColor =
                themeColorsLiveData.value?.buttonColor ?: requireContext().getColor(
                    ThemeR.color.button_default
                )

            button.setTextColor(accentColor)
        }
    }

    private fun dismissDialog(d: DialogInterface, which: Int) {
        d.dismiss()
    }

    private fun showProgressDialog() {
        activity?.let {
            // Any earlier progress dialog is closed first, so only one is tracked in
            // progressDialog.
            dismissProgressDialog()

            val progressMessage = getString(R.string.logging_out)
            progressDialog = ProgressDialogFragment.newInstance(progressMessage).show(it)

            // Each call schedules a separate 5000 ms task that dismisses whatever progressDialog
            // holds when it fires.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    dismissProgressDialog()
                }
            }, 5000)
        }
    }

    private fun showSwitchConfirmDialog(environment: EnvironmentModel) {
        val switchTo = getString(R.string.dialog_switch_active_instance, environment.name)
        val logoutInfo = getString(R.string.dialog_current_active_instance_warning)
        // Built with the platform AlertDialog builder, not the themed factory; the positive button
        // gets the danger colour and the negative button the accent colour.
        val alertDialog =
            android.app.AlertDialog.Builder(context).setTitle(switchTo).setMessage(logoutInfo)
                .setCancelable(false).setPositiveButton(
                getString(R.string.confirm_yes)
            ) { di, ic -> onSwitchConfirmed(environment, di, ic) }.setNegativeButton(
                getString(R.string.label_cancel)
            ) { di, ic -> onSwitchCancelled(di, ic) }.create()

        alertDialog?.let { it.showIfNotFinishing() }

        alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.let { button ->
            button.isAllCaps = false

            val dangerColor =
                themeColorsLiveData.value?.dangerColor ?: requireContext().getColor(
                    ThemeR.color.danger_default
                )
            button.setTextColor(dangerColor)
        }

        alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.let { button ->
            button.isAllCaps = false

            val accentColor =
                themeColorsLiveData.value?.buttonColor ?: requireContext().getColor(
                    ThemeR.color.button_default
                )

            button.setTextColor(accentColor)
        }
    }

    /**
     * Dismisses first, then asks the management ViewModel to delete the environment.
     */
    private fun onSwitchConfirmed(
        environment: EnvironmentModel, di: DialogInterface, ic: Int
    ) {
        di.dismiss()
        environmentManagementViewModel.deleteEnvironment(
            environment
        )
    }

    private fun onSwitchCancelled(di: DialogInterface, ic: Int) {
        di.dismiss()
    }


    /**
     * Shows an info-level snackbar on the coordinator; nothing is shown when the view is gone.
     */
    private fun showMessage(stringRes: Int) {
        val binding = binding ?: return
        CustomSnackbar.fromResId(stringRes, Severity.INFO, themeColors.get()).showOn(binding.coordinator)
    }

    private fun notifyListDismissed() {
        // The provider's result is null-checked before the analytics event is sent.
        appseeAnalyticsTracker.get()?.trackAddNewInstance()
    }

    private fun trackInstanceListScreen() {
        appseeAnalyticsTracker.get()
            ?.trackInstanceChange(AppseeAnalytics.TriggerType.INSTANCE_LIST_SCREEN)
    }

    /**
     * Precedence, with example: an active-instance logout always wins; otherwise, when not told to
     * use the cache and online, status is fetched; newInstanceFromCache(false) while offline falls
     * through to restoring from cache.
     */
    private fun applyLaunchArguments(viewModel: EnvironmentsListViewModel) {
        safeArguments.apply {
            when {
                getBoolean("key_is_active_instance_logout") -> {
                    viewModel.updateEnvironmentStatus()
                    if(!getBoolean("key_is_active_instance_logout_with_reason")) {
                        showProgressDialog()
                    }
                }
                !getBoolean("key_set_environment_login_status_from_cache") && connectivityHelper.hasInternet() -> {
                    viewModel.fetchInstanceStatus()
                }
                else -> viewModel.restoreLoginStatusFromCache()
            }
        }
    }
}
