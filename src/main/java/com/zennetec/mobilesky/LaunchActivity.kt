/*
 * Entry screen that decides where the app goes after launch, either straight to the main tabs or
 * through environment selection and login first. onCreate calls handleLaunchIntent, which may
 * finish early on a duplicate launcher start or otherwise calls initViewModel. initViewModel
 * subscribes handleEffect to the view model's navigationEvents flow, then runs the
 * install-referrer check, which either redirects to a deep link or starts the login flow. Each
 * NavigationFlow effect then opens environment management, the login screen, PIN creation or the
 * main screen. Login and environment results come back through the two registered launchers, which
 * call into the view model again. The viewModel, the progress dialog and the instance list
 * fragment are shared across these steps.
 */
package com.zennetec.mobilesky

import app.allowlist.AllowedAppResolver
import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import javax.inject.Provider
import com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.ui.environments.SsoFragment
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.auth.InstanceSwitchReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse
import core.CoreStrings
import app.core2.ServiceNowManager
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.lockscreen.LockScreenManager
import logging.AppLogger
import logging.Logger2
import app.environments.LoginEvent
import app.environments.NavigationFlow
import app.upload2.NetworkMonitor
import app.di.factories3.PerformanceTraceRouter
import app.progress.dialog.ProgressDialogFragment
import app.ui2.NetworkSettingsPrompt
import app.deeplink.InstallReferrerChecker
import app.res.LaunchViewModel
import app.res.OfflineModeManager
import res.ResourceIds
import app.core2.StringIds
import res.StyleIds
import app.res.ViewIds
import app.state.ReportNavigator
import app.state.ThemeColors
import dagger.android.support.DaggerAppCompatActivity
import app.trace.metadata.Trace2
import app.trace.metadata.TraceBundleFactory

class LaunchActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var serviceNow: ServiceNowManager

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var pinManager: LockScreenManager

    @Inject
    lateinit var offlineModeTracker: OfflineModeManager

    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalytics>

    @Inject
    lateinit var performanceTraceRepository: PerformanceTraceRouter

    @Inject
    lateinit var eventBus: NetworkSettingsPrompt

    @Inject
    lateinit var navigator: NetworkMonitor

    @Inject
    lateinit var networkUtils: LinkManager

    @Inject
    lateinit var deepLinkRouter: DeepLinkNavigator

    /**
     * Assigned only in initViewModel, so every later callback that reads it depends on that call
     * having run.
     */
    private lateinit var viewModel: LaunchViewModel

    @Inject
    lateinit var stateLiveData:LiveData<ThemeColors>

    @Inject
    lateinit var dataStore: ReportNavigator

    @Inject
    lateinit var crashReporter: AllowedAppResolver

    @Inject
    lateinit var installReferrerChecker: InstallReferrerChecker

    /**
     * Holds the one progress dialog, so later calls change its text instead of opening another;
     * getProgressMessage also reads its current text.
     */
    private var progressDialogFragment: ProgressDialogFragment? = null
    /**
     * Kept so removeInstanceListFragment can take the list off screen when control passes to
     * environment management.
     */
    private var instanceListFragment: SsoFragment? = null

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires, and
     * handed to viewModel.login so the login screen's result returns here. RESULT_OK shows
     * progress and starts post-login; RESULT_CANCELED reopens environment management; any other
     * result code is ignored.
     */
    private val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // For example, when the selected instance is marked as selected the default text is
            // shown, and on an app refresh the refresh text is shown; otherwise getProgressMessage
            // picks the text from what the dialog currently shows.
            when {
                viewModel.isInstanceSelected() -> showProgressDialog(getString(StringIds.defaultProgressMessage))
                viewModel.isAppRefresh() -> showProgressDialog(
                    getString(StringIds.refreshProgressMessage)
                )
                else -> showProgressDialog(getProgressMessage())
            }
            // Both flags are set before startPostLogin is called, so they are already in place
            // when post-login runs.
            viewModel.setLaunchLoginOnNextLoad(true)
            viewModel.setLoginInProgress(false)
            viewModel.startPostLogin()
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            // The failed result's data is passed on as AuthError, and the switch reason is cleared
            // before that screen opens.
            viewModel.clearSwitchReason()
            environmentLauncher.launch(EnvironmentManagementActivity.EnvironmentManagementType.AuthError(result.data))
        }
    }

    /**
     * Cancelled closes this screen; LaunchSSO starts login with the chosen environment, its
     * pre-auth response and its own pre-login-page flag, routing the result through
     * startActivityLauncher; every other result is ignored.
     */
    private val environmentLauncher = registerForActivityResult(
        EnvironmentManagementActivity.EnvironmentContract()
    ) { result: EnvironmentManagementActivity.EnvironmentResult ->
        when (result) {
            EnvironmentManagementActivity.EnvironmentResult.Cancelled -> finish()
            is EnvironmentManagementActivity.EnvironmentResult.LaunchSSO -> viewModel.login(
                this@LaunchActivity,
                startActivityLauncher,
                result.environmentModel,
                result.preAuthResponse,
                null,
                null,
                result.shouldShowPreLoginPage
            )
            else -> {}
        }
    }

    /**
     * After tracking the launch, replays the intents carried by a DeepLink, Notification or
     * AppRefresh reason as a back stack, or opens the tabs. Only the tabs branch calls finish.
     */
    private fun openMainScreen(showLoginStatusBanner: Boolean, reason: InstanceSwitchReason?) {
        serviceNow.preferences?.trackLaunch(AnalyticsTracker.LaunchTrigger.USER)
        trackInstanceSwitch()
        val intentList: List<Intent>? = when (reason) {
            is InstanceSwitchReason.DeepLink -> reason.deepLinkIntents
            is InstanceSwitchReason.Notification -> reason.intentList
            is InstanceSwitchReason.AppRefresh -> reason.intentList
            else -> null
        }

        // A null reason, another reason type or an empty list all fall through to the tabs; for
        // example, a Notification reason with two intents starts both, with the second on top.
        if (!intentList.isNullOrEmpty()) {
            buildBackStack(intentList).startActivities()
        } else {
            TabsActivity.startWithBanner(this, showLoginStatusBanner)
            finish()
        }
    }


    /**
     * Handles the Dismissed effect; when no MAM step is pending it does nothing and the screen
     * stays open.
     */
    private fun showBlockedMessageAndFinish() {
        if (viewModel.isMamPending()) {
            Toast.makeText(this, StringIds.stringNotAllowed, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    private fun handleLaunchIntent(savedInstanceState: Bundle?) {
        try {
            // reportFullyDrawn can throw SecurityException, so it is wrapped to keep launch going.
            reportFullyDrawn()
        } catch (e: SecurityException) {
            // Reporting is best-effort
        }

        // Trace metadata starts only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            performanceTraceRepository.startTraceMetadata(TraceBundleFactory.createDefaultBundle())
        }

        pinManager.setSkipPin(false)

        // True only for the launcher's MAIN/LAUNCHER intent; it is also passed to initViewModel,
        // where a recreated launcher start goes straight to instance selection.
        val isCategoryMainActionLauncher =
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN

        // A launcher start on top of an existing task only brings that task forward
        if (!isTaskRoot && isCategoryMainActionLauncher) {
            AppLogger.warn("EnvironmentActivity launched without being the task root")
            finish()
            return
        }

        // Read under the same key that newIntent writes; it is null when the activity was started
        // without a reason.
        val instanceSwitchReason =
            intent?.extras?.getParcelable<InstanceSwitchReason>("instanceSwitchReason")

        initViewModel(instanceSwitchReason, savedInstanceState, isCategoryMainActionLauncher)
    }

    /**
     * With no fragment stored, the `!!` throws and the empty catch swallows it, so calling this
     * before a fragment was added does nothing.
     */
    private fun removeInstanceListFragment() {
        try {
            supportFragmentManager
                .beginTransaction()
                .remove(instanceListFragment!!)
                .commitAllowingStateLoss()
        } catch (ex: Exception) {
        }
    }

    private fun showProgressDialog(message: String) {
        // An already added dialog only gets new text; otherwise a new dialog is created and
        // stored.
        if (progressDialogFragment?.isAdded == true) {
            progressDialogFragment?.setMessage(message)
            return
        }

        progressDialogFragment = ProgressDialogFragment.newInstance(message, false).show(this)
    }


    private fun showInstanceListFragment(currentInstanceSwitchReason: InstanceSwitchReason) {

        // Login status is checked unless the reason is a Notification that asks for the instances'
        // login status to be refreshed.
        val shouldCheckLoginStatus =
            !(currentInstanceSwitchReason is InstanceSwitchReason.Notification && currentInstanceSwitchReason.refreshLoginStatusOfInstances)

        val ssoFragment = SsoFragment.newInstanceFromCache(
            shouldCheckLoginStatus
        ).also {
            instanceListFragment = it
        }

        // Added, not replaced, into the container from the layout set in showInstanceSelection;
        // commitAllowingStateLoss lets this run even after state was saved.
        supportFragmentManager
            .beginTransaction()
            .add(ViewIds.fragmentContainer, ssoFragment)
            .commitAllowingStateLoss()

    }

    private fun trackInstanceSwitch() {
        // A new AppseeAnalytics is fetched from the provider on every call, and tracking is
        // skipped if it is null; the launch type here is always USER, with the offline flag taken
        // at call time.
        appseeAnalyticsTracker.get()?.run {
            startAppsee()

            AppseeAnalytics.LaunchType.USER.let {
                trackAppLaunch(
                    launchType = it,
                    isOfflineMode = offlineModeTracker.isOffline()
                )
            }
        }
    }

    private fun buildBackStack(pendingIntentList: List<Intent>): TaskStackBuilder {
        val stackBuilder = TaskStackBuilder.create(this)
        // Intents are added in list order, so the last one in the list ends up on top when
        // startActivities runs.
        pendingIntentList.forEach { intent -> stackBuilder.addNextIntent(intent) }
        return stackBuilder
    }

    /**
     * Keeps the given text only for an InstanceSelected reason whose environment URL is valid, or
     * for a Notification. Any other reason, for example a DeepLink reason or an InstanceSelected
     * reason with an invalid URL, gets the invalid-deeplink text instead.
     */
    private fun resolveMessage(
        instanceSwitchReason: InstanceSwitchReason?,
        message: String
    ): String {
        val isDeepLinkRefreshAndIsUrlValid =
            instanceSwitchReason is InstanceSwitchReason.InstanceSelected && viewModel.isUrlValid(
                instanceSwitchReason.environmentModel.url
            )
        val isNotification =
            instanceSwitchReason is InstanceSwitchReason.Notification

        return if (isDeepLinkRefreshAndIsUrlValid || isNotification) {
            message
        } else {
            getString(StringIds.stringinvalidDeepLink)
        }
    }

    /**
     * If the dialog currently shows the invalid-deeplink text, the follow-up text for an invalid
     * link is used; with no dialog or any other text, the normal text is used.
     */
    private fun getProgressMessage(): String {
        val message = if (progressDialogFragment != null) {
            if (progressDialogFragment?.messageText == getString(StringIds.stringinvalidDeepLink)) {
                CoreStrings.afterInvalidLinkMessage
            } else {
                StringIds.stringNormal
            }
        } else {
            StringIds.stringNormal
        }

        return getString(message)
    }

    private fun showInstanceSelection() {
        // The layout has to be set first because showInstanceListFragment adds into a container
        // from it.
        setContentView(ResourceIds.launchLayout)
        val reason = viewModel.switchReason

        // For example, an InstanceSelected reason with isDeepRefreshing true gets the default text
        // and no list. With isDeepRefreshing false, the list fragment is added and the normal text
        // is shown.
        val progressText = when {
            reason == null || (reason is InstanceSwitchReason.InstanceSelected && reason.isDeepRefreshing) -> getString(
                StringIds.defaultProgressMessage
            )
            reason is InstanceSwitchReason.InstanceSelected -> {
                showInstanceListFragment(reason)
                getString(StringIds.stringNormal)
            }
            reason is InstanceSwitchReason.AppRefresh -> getString(
                StringIds.refreshProgressMessage
            )
            else -> getString(StringIds.defaultProgressMessage)
        }
        // Except for a null or AppRefresh reason, the progress text passes through resolveMessage,
        // which can replace it with the invalid-deeplink message.
        showProgressDialog(
            if (reason == null || reason is InstanceSwitchReason.AppRefresh) progressText
            else resolveMessage(reason, progressText)
        )
    }

    /**
     * Expects a Notification, AppRefresh, DeepLink or InstanceSelected reason. Any other value,
     * null included, reaches the else branch, where the cast throws.
     */
    private fun authenticateSelectedInstance(instanceSwitchReason: InstanceSwitchReason?) {
        val environmentModel: EnvironmentModel?
        val preAuthResponse: PreAuthResponse?
        when (instanceSwitchReason) {
            is InstanceSwitchReason.Notification -> {
                environmentModel = instanceSwitchReason.environmentModel
                preAuthResponse = null
            }
            is InstanceSwitchReason.AppRefresh -> {
                environmentModel = instanceSwitchReason.environmentModel
                preAuthResponse = null
            }
            is InstanceSwitchReason.DeepLink -> {
                environmentModel = instanceSwitchReason.environmentModel
                preAuthResponse = null
            }
            else -> {
                val selectedInstanceReason = instanceSwitchReason as InstanceSwitchReason.InstanceSelected
                environmentModel = selectedInstanceReason.environmentModel
                preAuthResponse = selectedInstanceReason.preAuthResponse
            }
        }
        // Login is skipped when the reason has no environment; here the pre-login page flag is
        // always true, unlike the LaunchSSO path, which passes its own flag.
        if (environmentModel != null) {
            viewModel.login(
                this,
                startActivityLauncher,
                environmentModel,
                preAuthResponse,
                null,
                null,
                true
            )
        }
    }

    private fun handleEnvironmentError(
        throwable: Throwable?,
        reason: InstanceSwitchReason?
    ) {
        // A validation error takes priority over a logged-out reason, and the plain instance list
        // is shown only when both are null; the list fragment is removed in every case.
        when {
            throwable != null -> environmentLauncher.launch(EnvironmentManagementActivity.EnvironmentManagementType.EnvironmentValidationError(throwable))
            reason != null -> environmentLauncher.launch(EnvironmentManagementActivity.EnvironmentManagementType.LoggedOut(reason))
            else -> environmentLauncher.launch(EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList())
        }
        removeInstanceListFragment()
    }

    private fun showPreLoginScreen() {
        environmentLauncher.launch(EnvironmentManagementActivity.EnvironmentManagementType.PreLoginScreen)
        removeInstanceListFragment()
    }

    /**
     * Request code 300 is matched in onActivityResult, which continues to the main screen only on
     * RESULT_OK.
     */
    private fun openCreatePin() {
        CreatePinActivity.startForResult(
            this,
            CreatePinActivity.PinMode.CREATE_NEW,
            300
        )
    }

    private fun handleEffect(effect: NavigationFlow?) {
        when (effect) {
            // Confirmed, Cancelled, LaunchEnvironmentManagementFlow and StartScreenFlow read
            // viewModel.switchReason when the effect arrives, not when the activity started; a
            // null effect or any effect not listed does nothing.
            NavigationFlow.Confirmed -> authenticateSelectedInstance(viewModel.switchReason)
            NavigationFlow.Refresh -> openCreatePin()
            NavigationFlow.Dismissed -> showBlockedMessageAndFinish()
            NavigationFlow.Resumed -> openTabs()
            is NavigationFlow.LaunchEnvironmentManagementFlow -> handleEnvironmentError(effect.validationError, viewModel.switchReason)
            NavigationFlow.Cancelled -> showInstanceSelection()
            is NavigationFlow.Retry -> showPreLoginScreen()
            is NavigationFlow.StartScreenFlow -> openMainScreenAfterLogin(effect.showLoginStatusBanner, viewModel.switchReason)
            else -> {}
        }
    }

    /**
     * Unlike openMainScreen, this path does no launch tracking, does not replay stored intents and
     * never shows the banner.
     */
    private fun openTabs() {
        TabsActivity.startWithBanner(this, false)
        finish()
    }

    private fun openMainScreenAfterLogin(showLoginStatusBanner: Boolean, reason: InstanceSwitchReason?) {
        openMainScreen(showLoginStatusBanner, reason)
    }

    private fun initViewModel(
        instanceSwitchReason: InstanceSwitchReason?,
        savedInstanceState: Bundle?,
        isCategoryMainActionLauncher: Boolean
    ) {
        viewModel = ViewModelProvider(this, viewModelFactory)[LaunchViewModel::class.java]
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed; it is
        // started before any onAction call below.
        viewModel.navigationEvents.onEach { effect ->
            handleEffect(effect)
        }.launchIn(lifecycleScope)



        AppLogger.debug("Starting mam sign in")
        // The first callback receives a referrer deeplink string and hands it to the redirection
        // activity; the second starts the normal flow.
        installReferrerChecker.checkDeeplink(
                { deeplink: String ->
                    AppLogger.withTag("InstallReferrerChecker")
                            .debug("Referrer invoked with deeplink: $deeplink")
                    DeepLinkLaunchRedirectionActivity.start(this, Uri.parse(deeplink), true)
                },
                {
                    // A launcher start that is being recreated from saved state goes straight to
                    // instance selection; every other start sends Init with the reason from the
                    // intent.
                    if (savedInstanceState != null && isCategoryMainActionLauncher) {
                        showInstanceSelection()
                    } else {
                        viewModel.onAction(LoginEvent.Init(this, instanceSwitchReason))
                    }
                }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Create PIN request
            300 -> {
                // Only a successfully created PIN proceeds, and the banner is not shown; a
                // cancelled PIN screen leaves this activity where it is.
                if (resultCode == RESULT_OK) {
                    openMainScreen(false, viewModel.switchReason)
                }
            }
            // Browser login request
            1001 -> {
                super.onActivityResult(requestCode, resultCode, data)
                // Without result data the browser login cannot be handed to the view model, so it
                // is only logged.
                if (data != null) {
                    viewModel.onAction(LoginEvent.MamLoggedInThroughBrowser(requestCode, resultCode, data))
                } else {
                    Logger2.log("Null data object - unable to continue")
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the window is created.
        setTheme(StyleIds.launchTheme)
        super.onCreate(savedInstanceState)

        handleLaunchIntent(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The visibility trace is recorded whenever the activity is destroyed, including when it
        // finishes early on a duplicate launcher start.
        performanceTraceRepository.recordPerformanceTrace(Trace2.EnvironmentsActivityVisibleTrace)
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume unless an instance switch is still needed, so post-login can
        // start more than once in the activity's life.
        if (!viewModel.needsInstanceSwitch()) {
            viewModel.startPostLogin()
        }
    }

    companion object LAUNCHER {
        fun newIntent(context: Context, instanceSwitchReason: InstanceSwitchReason?): Intent {
            val intent = Intent(context, LaunchActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK clears any existing task, so this activity starts as
                // the root of a new task; a null reason simply adds no extra.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                instanceSwitchReason?.let { putExtra("instanceSwitchReason", it) }
            }
            return intent
        }

        @JvmStatic
        fun start(context: Context, reason: InstanceSwitchReason?) {
            context.startActivity(newIntent(context, reason))
        }
    }
}
