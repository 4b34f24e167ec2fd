/*
 * Presents a pre-login web page and turns a tap on its login button, or an incoming deep link,
 * into environment validation through PreLoginViewModel. The page URL and button label come from a
 * PreLoginConfig in the arguments. The environment is the first one in EnvironmentRepository,
 * cached after lookup. Validation results come back through the view model's LiveData. They are
 * forwarded as Login or ShowValidationError actions to an EnvironmentManagementViewModel scoped to
 * the activity, and a progress dialog is shown while a request started by the button or a deep
 * link runs.
 */
package app.prelogin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.attachment.WebPageFragment
import app.barcode.sync.EnvironmentRepository
import app.core2.ServiceNowManager
import app.progress.dialog.ProgressDialogFragment
import app.res.R
import app.snackbar.SnackbarAlertGrouper
import app.ui2.NetworkSettingsPrompt
import app.upload2.NetworkMonitor
import com.zennetec.mobilesky.deeplink.DeepLinkParams
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.prelogin.PreLoginConfig
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.responces.PreAuthResponse
import javax.inject.Inject

class PreLoginFragment : WebPageFragment() {
    private lateinit var viewModel: PreLoginViewModel
    private var progressDialogFragment: ProgressDialogFragment? = null

    @Inject
    lateinit var environmentRepository: EnvironmentRepository

    @Inject
    lateinit var platformManager: ServiceNowManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var environmentManagementViewModel: EnvironmentManagementViewModel

    private var cachedEnvironment: EnvironmentModel? = null

    @Inject
    lateinit var connectivityHelper: NetworkMonitor

    @Inject
    lateinit var connectionAlertManager: NetworkSettingsPrompt

    @Inject
    lateinit var messageManager: SnackbarAlertGrouper

    private val singletonHolder = SingletonHolder

    /**
     * Writes the URL model and the disabled-up flag into the arguments during attach, before the
     * base fragment builds its view; the pre-login view model is scoped to this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        safeArguments.putParcelable("extra_url_model", buildUrlModel())
        safeArguments.putBoolean("extra_should_display_up_as_enabled", false)
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(PreLoginViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Taken from the activity's store, so actions posted here reach anything else observing
        // that same instance.
        environmentManagementViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(EnvironmentManagementViewModel::class.java)

        // On open, the environment is validated with postResult = false: the pre-auth response is
        // saved but nothing is posted, so the page does not navigate away by itself. An absent
        // theme id is passed as an empty string.
        resolveDefaultEnvironment()?.let { environment ->
            themeRepository
                    .injectThemeCookies(preLoginConfig?.themeId ?: "", environment.url)
            viewModel.validateEnvironment(environment, postResult = false)
        }

        viewModel.preAuthResult
                .observe(viewLifecycleOwner, ::handlePreAuth)

        viewModel.errors
                .observe(viewLifecycleOwner, ::handlePreAuthErrors)

        // Null snackbar values are skipped; all others are shown against the root view.
        messageManager.getSnackbarLiveData()
                .observe(viewLifecycleOwner) {
                    if (it != null) {
                        messageManager.show(
                                customSnackbar = it,
                                view = binding.root
                        )
                    }
                }

        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLoginButton(preLoginConfig?.loginResourceId)

        // This only warns; the login button stays usable while offline.
        if (!connectivityHelper.hasInternet()) {
            connectionAlertManager.showWirelessWarning(view)
        }
    }

    private fun setupLoginButton(configuredLabel: String?) {
        binding.footer.loginButton.visibility = View.VISIBLE
        binding.footer.loginButton.apply {
            setText(
                    viewModel.getLabelResId(
                            context = requireActivity(),
                            configuredLabel = configuredLabel
                    )
            )

            // The progress dialog is shown before validation starts; handlePreAuth or
            // handlePreAuthErrors dismisses it.
            setOnClickListener {
                showProgress(getString(R.string.login_button_progress))
                resolveDefaultEnvironment()?.let(viewModel::validate)
            }
        }
    }

    private fun dismissProgress() {
        progressDialogFragment?.dismiss()
    }

    /**
     * Elvis binds looser than the call chain, so the also block runs only on a cache miss. When no
     * environments exist it stores null, and the next call queries the repository again.
     */
    private fun resolveDefaultEnvironment() = cachedEnvironment ?: environmentRepository
            .getGroupedEnvironments()
            .all
            .firstOrNull()
            .also { cachedEnvironment = it }

    private fun buildUrlModel(): UrlModel = UrlModel(preLoginConfig?.preLoginUrl)

    /**
     * Re-read from the arguments on each access, so it is null whenever no prelogin_config was
     * supplied.
     */
    private val preLoginConfig: PreLoginConfig?
        get() = safeArguments.getParcelable("prelogin_config")

    /**
     * Deep links that yield no environment model are ignored. Otherwise they follow the same
     * validate path as the login button, bypassing the cached default environment.
     */
    fun handleDeepLink(deepLinkParams: DeepLinkParams) {
        environmentManagementViewModel
                .createEnvironmentFromDeepLink(deepLinkParams)
                ?.let { model ->
                    showProgress(getString(R.string.login_button_progress))
                    viewModel.validate(model)
                }
    }

    private fun handlePreAuth(result: Pair<EnvironmentModel, PreAuthResponse>) {
        navigateWithPreAuth(
                environmentModel = result.first,
                preAuthResponse = result.second
        )
    }

    private fun handlePreAuthErrors(error: Throwable) {
        dismissProgress()
        environmentManagementViewModel
                .postAction(EnvironmentManagementViewModel.EnvironmentAction.ShowValidationError(error))
    }

    /**
     * shouldShowPreLoginPage = false is passed with the Login action so the pre-login page is not
     * requested again.
     */
    private fun navigateWithPreAuth(environmentModel: EnvironmentModel, preAuthResponse: PreAuthResponse) {
        dismissProgress()
        environmentManagementViewModel.postAction(
                EnvironmentManagementViewModel.EnvironmentAction.Login(
                        environmentModel = environmentModel,
                        preAuthResponse = preAuthResponse,
                        shouldShowPreLoginPage = false
                )
        )
    }

    /**
     * An added dialog is reused and only its message changes, so repeated taps do not stack
     * dialogs; with no activity attached, nothing is shown.
     */
    private fun showProgress(message: String) {
        if (progressDialogFragment != null && progressDialogFragment!!.isAdded) {
            progressDialogFragment!!.setMessage(message)
        } else {
            activity?.let {
                progressDialogFragment = ProgressDialogFragment
                        .newInstance(message)
                        .show(it)
            }
        }
    }

    private object SingletonHolder

    companion object
}
