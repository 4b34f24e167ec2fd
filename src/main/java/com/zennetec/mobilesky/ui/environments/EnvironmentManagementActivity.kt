/*
 * Runs the environment selection and login flow and hands the chosen environment back to its
 * caller as an activity result. onCreate reads an EnvironmentManagementType from the launch
 * intent. On a fresh start it passes on any deep link, picks the first screen through startLogin,
 * asks for the notification permission, shows any pending logout message and reports an auth or
 * validation error; after recreation these one-shot steps are skipped. From then on the view model
 * drives the screen by posting actions, which the actionLiveData observer turns into fragment
 * swaps, a progress dialog, error handling or finishWithResult. EnvironmentContract is the
 * caller's side: it puts the type into the intent and reads back the extras that finishWithResult
 * writes.
 */
package com.zennetec.mobilesky.ui.environments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerAppCompatActivity as BaseActivity
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.EnvironmentManagementType.AuthError
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.EnvironmentManagementType.EnvironmentValidationError
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.EnvironmentManagementType.LoggedOut
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel.EnvironmentAction
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel.EnvironmentAction.Login
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.auth.InstanceSwitchReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.prelogin.PreLoginConfig
import com.zennetec.sdk.rest.responces.PreAuthResponse
import app.core2.ServiceNowManager
import app.core2.StringIds
import app.databinding2.BaseButtonBinding
import app.environments.LoginErrorHandler
import app.environments.ValueRequest
import javax.inject.Inject
import app.util.KeyboardUtils2
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import logging.AppLogger
import net.openid.appauth.AuthorizationException
import app.notifications2.NotificationPermissionHelper
import offline2.OfflineStatusPresenter
import org.parceler.Parcels
import app.prelogin.PreLoginFragment
import app.progress.dialog.ProgressDialogFragment
import app.barcode.sync.EnvironmentRepository
import res.AppStrings
import res.Layouts
import app.res.OfflineModeManager
import app.res.ViewIds
import app.state.ReportNavigator
import app.state.ThemeColors
import javax.inject.Provider as ValueSource

class EnvironmentManagementActivity : BaseActivity() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var preferences: AppPreferences
    @Inject lateinit var sessionManager: ServiceNowManager
    @Inject lateinit var navigator: OfflineModeManager
    @Inject lateinit var themeManager: ReportNavigator
    @Inject lateinit var environmentRepository: EnvironmentRepository
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var environmentErrorHandler: LoginErrorHandler
    /**
     * Read through get() on every switch click, so the flag's value at click time decides whether
     * the environment is updated.
     */
    @Inject lateinit var instanceSwitchEnabledFlagProvider: ValueSource<Boolean>
    /**
     * Nullable injection; when it is null, setupSwitchButton attaches no click listener to the
     * action button.
     */
    @Inject @JvmField var environmentModel: EnvironmentModel? = null
    @Inject lateinit var environmentSwitcher: OfflineStatusPresenter
    @Inject lateinit var pushNotificationPermissionHelper: NotificationPermissionHelper

    private lateinit var viewModel: EnvironmentManagementViewModel

    /**
     * Set from the launch intent in onCreate and replaced by StandardInstanceList once an
     * environment is shown. After that, showDefaultScreen and showPendingLogout no longer see a
     * LoggedOut reason.
     */
    private lateinit var type: EnvironmentManagementType

    /**
     * Cleared in onDestroy; getBinding fails with IllegalStateException if it is called after
     * that.
     */
    private var binding: BaseButtonBinding? = null
    /**
     * Kept so that a repeated show request is ignored while the dialog is added, and so that a
     * hide request can dismiss it.
     */
    private var customProgressDialogFragment: ProgressDialogFragment? = null

    /**
     * Built only by EnvironmentContract.parseResult: LaunchSSO needs RESULT_OK and an environment
     * model extra, and every other outcome becomes Cancelled.
     */
    sealed class EnvironmentResult {
        data class LaunchSSO(
            val environmentModel: EnvironmentModel,
            val preAuthResponse: PreAuthResponse?,
            val shouldShowPreLoginPage: Boolean
        ) : EnvironmentResult()
        object Cancelled : EnvironmentResult()
    }

    /**
     * Travels as the KEY_TYPE intent extra and selects the first screen, the error to report, or
     * the logout reason to show.
     */
    sealed class EnvironmentManagementType : Parcelable {
        @Parcelize data class StandardInstanceList(val isEmbeddedUI: Boolean = false) : EnvironmentManagementType()
        @Parcelize object PreLoginScreen : EnvironmentManagementType()
        @Parcelize data class AuthError(val data: Intent?) : EnvironmentManagementType()
        @Parcelize data class EnvironmentValidationError(val error: Throwable) : EnvironmentManagementType() {
            // The error is carried through the parcel as a Serializable
            companion object : Parceler<EnvironmentValidationError> {
                /**
                 * Reads the single value that write stores, so the two functions must keep the
                 * same fields in the same order.
                 */
                override fun create(parcel: Parcel): EnvironmentValidationError {
                    val error = parcel.readSerializable() as Throwable
                    return EnvironmentValidationError(error)
                }

                override fun EnvironmentValidationError.write(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(error)
                }
            }
        }
        @Parcelize data class LoggedOut(val logoutReason: InstanceSwitchReason) : EnvironmentManagementType()
    }

    /**
     * Every content fragment is added to the back stack, so the first screen is already entry one.
     * With one entry or fewer, back closes the activity instead of popping to an empty container;
     * with two or more, it pops to the previous screen.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to StandardInstanceList with isEmbeddedUI false.
        type =
            (intent.extras?.getParcelable<EnvironmentManagementType>(KEY_TYPE)) ?: StandardInstanceList()
        viewModel = ViewModelProvider(this, viewModelFactory).get(EnvironmentManagementViewModel::class.java)
        viewModel.resetEnvironmentCache(this)
        binding =
            DataBindingUtil.setContentView<BaseButtonBinding>(this, Layouts.activity_environment_management).apply {
                setLiveData(themeColorsLiveData)
                setLifecycleOwner(this@EnvironmentManagementActivity)
                setEnvironment(this@EnvironmentManagementActivity.viewModel)
            }

        // Called before startLogin, so the view model gets any deep link request before the first
        // screen is chosen.
        handleDeepLink(savedInstanceState == null)
        if (savedInstanceState == null) {
            startLogin(type)
            // The system request is made only while the helper reports that it has not asked yet.
            if (!pushNotificationPermissionHelper.getAskedForPermission()) {
                pushNotificationPermissionHelper.requestPostNotificationPermission(this)
            }
        }
        viewModel.actionLiveData.observe(this) { action ->
            when (action) {
                is EnvironmentAction.ShowEnvironment -> {
                    viewModel.setDemoAccountVisible(false)
                    showFragment(EnvironmentFragment.newInstanceFor(action.environmentModel))
                    // Resetting the type means a later Dismiss builds the SsoFragment with a null
                    // logout reason and skips the deep-link check in showDefaultScreen.
                    type = StandardInstanceList()
                }
                is EnvironmentAction.Login -> finishWithResult(action.environmentModel, action.preAuthResponse, action.shouldShowPreLoginPage)
                EnvironmentAction.Dismiss -> showDefaultScreen()
                EnvironmentAction.ForceLogout -> showPendingLogout()
                is EnvironmentAction.ShowProgress -> setProgressDialogVisible(action.enabled)
                is EnvironmentAction.ShowValidationError -> handleError(action.throwable)
            }
        }
        // This runs only on a fresh start. After recreation the fragment manager restores a
        // logout dialog that is still showing, and a dismissed one stays dismissed.
        if (savedInstanceState == null) {
            showPendingLogout()
        }
        // Like the deep link and logout steps, this runs only when savedInstanceState is null, so
        // an error is reported once and not again after rotation.
        handleAuthError(savedInstanceState == null)
        setupSwitchButton()
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Only the single-environment case can skip the default screen. If that environment has a
     * pre-login config and canReturnToLogin(type) is true, the pre-login fragment is shown.
     * Otherwise, if shouldAutoLogin(type) is true, it shows the pre-login fragment when a config
     * exists, or else asks the view model to log in to the first environment. With zero or several
     * environments, or when both checks are false, the default screen is shown.
     */
    private fun startLogin(type: EnvironmentManagementType) {
        if (viewModel.hasSingleEnvironment()) {
            val environmentModel = viewModel.firstEnvironment
            val preLoginConfig = viewModel.getPreLoginConfig(environmentModel)
            if (preLoginConfig != null && viewModel.canReturnToLogin(type)) {
                showPreLoginFragment(preLoginConfig)
                return
            }
            if (viewModel.shouldAutoLogin(type)) {
                if (preLoginConfig != null) {
                    showPreLoginFragment(preLoginConfig)
                } else {
                    viewModel.showLoginForFirstEnvironment()
                }
                return
            }
        }
        showDefaultScreen()
    }

    /**
     * The fragment is added over the container, not swapped in, and is pushed on the back stack.
     * commitAllowingStateLoss keeps a commit after state saving from throwing.
     */
    private fun showPreLoginFragment(preLoginConfig: PreLoginConfig) {
        val preloginFragment = PreLoginFragment()
        val bundle = Bundle()
        bundle.putParcelable("prelogin_config", preLoginConfig)
        preloginFragment.safeArguments = bundle
        supportFragmentManager.beginTransaction()
            .add(ViewIds.fragment_container, preloginFragment, "prelogin_fragment_tag")
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Hides any progress dialog first. The fallback screen is an SsoFragment carrying the
     * LoggedOut reason, if any. When environments can be added: with prefill data it posts a Login
     * for the prefilled environment and still shows the SsoFragment; without prefill data, if an
     * environment is selected, it shows EnvironmentFragment with the demo account visible.
     */
    private fun showDefaultScreen() {
        viewModel.postAction(EnvironmentAction.ShowProgress(false))
        val hasExternalEnvironments = environmentRepository.isEnvironmentSelected()
        var fragment: Fragment = SsoFragment.newInstance((type as? LoggedOut)?.logoutReason)
        if (viewModel.canAddEnvironment()) {
            if (viewModel.prefillData != null) {
                val suggestedEnvironment = viewModel.createEnvironmentFromPrefill()
                if (suggestedEnvironment != null) {
                    val deepLinkRequest = (type as? LoggedOut)?.logoutReason as? InstanceSwitchReason.DeepLink
                    // No deep link gives null, which counts as empty, so the pre-login page is
                    // shown. A deep link that carries intents gives false and skips it.
                    val shouldShowPreLoginPage = deepLinkRequest?.deepLinkIntents.isNullOrEmpty()
                    viewModel.postAction(Login(suggestedEnvironment, null, shouldShowPreLoginPage))
                }
            } else if (hasExternalEnvironments) {
                viewModel.setDemoAccountVisible(true)
                fragment = EnvironmentFragment.newInstance()
            }
        }
        showFragment(fragment)
    }

    private fun handleError(throwable: Throwable) {
        // Blocked-app errors get a redirect dialog for their URL; every other error goes to the
        // handler together with the content frame.
        if (throwable is UiError.BlockedAppError) {
            environmentErrorHandler.showRedirectDialog(supportFragmentManager, throwable.redirectUrl)
        } else {
            val frameLayout = getBinding().contentFrame
            environmentErrorHandler.handleError(throwable, frameLayout, supportFragmentManager)
        }
    }

    /**
     * For AuthError, a null intent, or an extra under "key_error_code" that is missing or not an
     * AuthorizationException, falls back to the unknown-error display. For
     * EnvironmentValidationError the carried throwable goes through handleError. Other types show
     * nothing.
     */
    private fun handleAuthError(initialLoad: Boolean) {
        if (!initialLoad) {
            return
        }
        if (type is AuthError) {
            val errorType = type as AuthError
            val data = errorType.data
            if (data == null) {
                AppLogger.w("Intent is null in handleLoginFail()")
                val frameLayout = getBinding().contentFrame
                environmentErrorHandler.handleUnknownError(frameLayout, supportFragmentManager)
                return
            }
            val error = data.getSerializableExtra("key_error_code")
            if (error !is AuthorizationException) {
                AppLogger.w("AuthError not returned in intent data")
                val frameLayout = getBinding().contentFrame
                environmentErrorHandler.handleUnknownError(frameLayout, supportFragmentManager)
                return
            }
            val frameLayout = getBinding().contentFrame
            environmentErrorHandler.handleError(error, frameLayout, supportFragmentManager)
        } else if (type is EnvironmentValidationError) {
            handleError((type as EnvironmentValidationError).error)
        }
    }

    private fun handleDeepLink(initialLoad: Boolean) {
        if (!initialLoad) {
            return
        }
        // Returns early unless the type is LoggedOut with a DeepLink reason.
        val deepLinkRequest = (type as? LoggedOut)?.logoutReason as? InstanceSwitchReason.DeepLink ?: return
        viewModel.handleDeepLink(deepLinkRequest)
    }

    @SuppressLint("CommitTransaction")
    private fun showFragment(fragment: Fragment) {
        // Each call replaces the content under the tag "content" and adds a back stack entry. This
        // entry count is what backPressedCallback compares against one.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .replace(ViewIds.fragment_container, fragment, "content")
            .addToBackStack(null)
            .commitAllowingStateLoss()
        showActionBar()
    }

    private fun showActionBar() {
        if (supportActionBar != null) {
            supportActionBar?.show()
        }
    }

    private fun showLogoutDialog(logoutExplanation: String) {
        ValueRequest.create(
            getString(AppStrings.warning_screen_title),
            logoutExplanation,
            getString(StringIds.dismiss)
        )
            .show(supportFragmentManager, "dialog")
    }

    /**
     * A stored force-logout message wins over the ActiveInstanceLogout explanation when it is
     * non-empty. For example, with explanation "A" and stored "B", "B" is shown; with stored "",
     * "A" is kept. The stored message is cleared only after a dialog is shown. This runs on a
     * fresh start and on each ForceLogout action.
     */
    private fun showPendingLogout() {
        var message: String? = null
        (type as? LoggedOut)?.logoutReason?.let { instanceSwitchReason ->
            when (instanceSwitchReason) {
                is InstanceSwitchReason.ActiveInstanceLogout -> {
                    message = instanceSwitchReason.explanation
                }
                else -> {}
            }
        }
        (preferences.forceLogoutExplanationMsg)?.let { deferredLogoutMessage ->
            if (deferredLogoutMessage.isNotEmpty()) {
                message = deferredLogoutMessage
            }
        }
        if (message != null) {
            // message is a local var changed inside lambdas, so Kotlin cannot smart-cast it and
            // needs the non-null assertion.
            showLogoutDialog(message!!)
            preferences.clearForceLogoutExplanationMsg()
        }
    }

    private fun setProgressDialogVisible(show: Boolean) {
        if (show) {
            // After a dismiss, isAdded is false again, so the next show request creates a new
            // dialog instead of reusing the old one.
            if (customProgressDialogFragment?.isAdded == true) return
            customProgressDialogFragment = ProgressDialogFragment.newInstance(getString(AppStrings.please_wait), false).show(this)
        } else {
            customProgressDialogFragment?.dismiss()
        }
    }

    private fun setupSwitchButton() {
        environmentModel?.let { model ->
            getBinding().actionButton.setOnClickListener {
                onSwitchClicked(model, it)
            }
        }
    }

    /**
     * Login is posted whether or not the switch flag is on; the flag only decides whether
     * updateEnvironment runs first. The keyboard is hidden afterwards.
     */
    private fun onSwitchClicked(environmentModel: EnvironmentModel, v: View) {
        val instanceSwitchEnabled = instanceSwitchEnabledFlagProvider.get()
        if (instanceSwitchEnabled) {
            viewModel.updateEnvironment(environmentModel)
        }
        viewModel.postAction(Login(environmentModel, null))
        KeyboardUtils2.hideSoftInput(v)
    }

    private fun finishWithResult(
        environmentModel: EnvironmentModel,
        preAuthResponse: PreAuthResponse?,
        shouldShowPreLoginPage: Boolean
    ) {
        val intent = Intent()
        // Both objects are wrapped with Parcels, so EnvironmentContract.parseResult must unwrap
        // them with Parcels under the same keys.
        intent.putExtra(EXTRA_ENVIRONMENT_MODEL, Parcels.wrap(environmentModel))
        intent.putExtra(EXTRA_PRE_AUTH, Parcels.wrap(preAuthResponse))
        intent.putExtra(EXTRA_SHOW_PRE_LOGIN_PAGE, shouldShowPreLoginPage)
        // RESULT_OK is one of the conditions parseResult needs before it can build LaunchSSO.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun getBinding(): BaseButtonBinding {
        return checkNotNull(binding)
    }

    companion object {
        /**
         * These keys are shared by the activity and EnvironmentContract, so a rename must change
         * both sides.
         */
        const val KEY_TYPE = "type"
        const val EXTRA_SHOW_PRE_LOGIN_PAGE = "shouldShowPreLoginPage"
        const val EXTRA_ENVIRONMENT_MODEL = "environmentModel"
        const val EXTRA_PRE_AUTH = "preAuthResponse"
    }

    class EnvironmentContract : ActivityResultContract<EnvironmentManagementType, EnvironmentResult>() {

        override fun createIntent(context: Context, input: EnvironmentManagementType): Intent {
            val intent = Intent(context, EnvironmentManagementActivity::class.java)
            intent.putExtra(KEY_TYPE, input)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): EnvironmentResult {
            if (resultCode == Activity.RESULT_OK) {
                val environmentModel = intent?.extras
                    ?.getParcelable<Parcelable>(EXTRA_ENVIRONMENT_MODEL)
                    ?.let { parcel -> Parcels.unwrap<EnvironmentModel>(parcel) }
                val preAuthResponse = intent?.extras
                    ?.getParcelable<Parcelable>(EXTRA_PRE_AUTH)
                    ?.let { parcel -> Parcels.unwrap<PreAuthResponse>(parcel) }
                // A missing intent or extra gives true, so the pre-login page is shown by default.
                val shouldShowPreLoginPage = intent?.extras?.getBoolean(EXTRA_SHOW_PRE_LOGIN_PAGE, true) ?: true
                // Even with RESULT_OK, a missing or unreadable environment model extra falls
                // through to Cancelled.
                if (environmentModel != null) {
                    return EnvironmentResult.LaunchSSO(environmentModel, preAuthResponse, shouldShowPreLoginPage)
                }
            }
            return EnvironmentResult.Cancelled
        }
    }
}
