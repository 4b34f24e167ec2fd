/*
 * Backs the environment-management screen by reading the grouped environment list from
 * EnvironmentRepository once, lazily, and answering the screen's questions about it: single
 * environment, auto-login, return to login, and whether adding is allowed. UI commands go straight
 * to the repository. Results come back as EnvironmentAction values posted to actions and read
 * through actionLiveData. Deep links either store or update an environment, or fill prefillData,
 * which createEnvironmentFromPrefill later turns into a custom EnvironmentModel. Construction runs
 * the custom-instance check and starts watching the repository's forced-logout flag for the life
 * of viewModelScope.
 */
package com.zennetec.mobilesky.ui.environments

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.deeplink.DeepLinkParams
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.EnvironmentManagementType
import com.zennetec.sdk.auth.InstanceSwitchReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import com.zennetec.sdk.prelogin.PreLoginConfig
import com.zennetec.sdk.rest.responces.PreAuthResponse
import app.core2.ServiceNowManager
import app.environments.DemoEnvironmentHelper
import java.io.Serializable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.barcode.sync.EnvironmentRepository

class EnvironmentManagementViewModel(
    private val environmentRepository: EnvironmentRepository,
    private val serviceNow: ServiceNowManager,
    private val demoEnvironmentHelper: DemoEnvironmentHelper,
    private val isCustomInstanceAllowed: Boolean,
) : ViewModel() {

    /**
     * Backing store for actionLiveData; it is written only through postAction, so the UI gets a
     * read-only view.
     */
    private val actions = MutableLiveData<EnvironmentAction>()
    /**
     * Loaded on first access and then kept for the ViewModel's life, so later repository changes
     * are not seen here; firstEnvironment and the other first()-based calls throw
     * NoSuchElementException when this list is empty.
     */
    private val environmentModels by lazy { environmentRepository.groupedEnvironments.getAll() }
    private val showDemoAccount = MutableLiveData(false)
    /**
     * Recomputes only when showDemoAccount changes, so isDemoButtonEnabled is read at that moment;
     * for example, setDemoAccountVisible(true) with the button disabled yields false. Its source
     * is active only while something observes it.
     */
    val demoAccountVisible = MediatorLiveData<Boolean>().apply {
        addSource(showDemoAccount) {
            postValue(it && demoEnvironmentHelper.isDemoButtonEnabled())
        }
    }
    var prefillData: PrefillData? = null
        private set

    init {
        clearCustomInstancesIfDisallowed()
        observeForceLogout()
    }

    // Resets the forced-logout flag and tells the UI to log out when the repository requests it.
    private fun observeForceLogout() {
        // Collection runs inside viewModelScope, so the watch ends when the ViewModel is cleared;
        // false values are ignored.
        environmentRepository.IsEnvironmentForcedLogoutLiveData().asFlow()
            .onEach { isForcedLogout ->
                if (isForcedLogout) {
                    environmentRepository.setEnvironmentForcedLogout(false)
                    postAction(EnvironmentAction.ForceLogout)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * postValue lets any thread call this, but if several actions are posted before the main
     * thread runs, observers receive only the last one.
     */
    fun postAction(action: EnvironmentAction) {
        actions.postValue(action)
    }

    val firstEnvironment: EnvironmentModel
        get() = getEnvironments().first()

    /**
     * Both zero and several environments give false.
     */
    fun hasSingleEnvironment(): Boolean {
        return environmentModels.size == 1
    }

    /**
     * Passes no pre-auth response and leaves Login's default of showing the pre-login page.
     */
    fun showLoginForFirstEnvironment() {
        val environmentModel = getEnvironments().first()
        postAction(
            EnvironmentAction.Login(
                environmentModel = environmentModel,
                preAuthResponse = null,
            )
        )
    }

    fun selectEnvironment(environmentModel: EnvironmentModel) {
        environmentRepository.saveEnvironmentNameAsync(environmentModel)
    }

    /**
     * The arguments are positional and must follow getOrCreateEnvironment's parameter order field
     * by field.
     */
    fun updateEnvironment(environmentModel: EnvironmentModel) {
        environmentRepository.getOrCreateEnvironment(
            environmentModel.id,
            environmentModel.name,
            environmentModel.url,
            environmentModel.type,
            environmentModel.minVersion,
            environmentModel.isForceLocalLogin,
            environmentModel.forceSsoId,
            environmentModel.emailSysId,
            environmentModel.isMobileHop,
            environmentModel.isReadWriteMode,
            environmentModel.hopTaskNumber,
        )
    }

    /**
     * A null or empty URL returns early and leaves any earlier prefillData untouched.
     */
    fun handleDeepLink(deepLink: InstanceSwitchReason.DeepLink) {
        val instanceUrl = deepLink.instanceUrl
        if (instanceUrl == null || instanceUrl.isEmpty()) return

        // A prefill is captured for each PrefillInstance link; a link that is not a
        // PrefillInstance clears it and passes a null id onward.
        val deepLinkInstanceId = if (deepLink is InstanceSwitchReason.PrefillInstance) {
            deepLink.instanceId.also {
                prefillData = PrefillData(
                    instanceId = it,
                    instanceUrl = instanceUrl,
                    instanceName = deepLink.instanceName,
                    forceLocalLogin = deepLink.forceLocalLogin,
                    forceSsoId = deepLink.forceSsoId,
                )
            }
        } else {
            prefillData = null
            null
        }

        // When the repository reports that it updated an environment for this URL, nothing else
        // happens and prefillData keeps the value set above.
        if (environmentRepository.updateEnvironment(instanceUrl, deepLink.forceLocalLogin, deepLink.forceSsoId)) {
            return
        }

        // A new custom environment is stored only in a mock environment whose id differs from this
        // URL; its minimum version, email sys id and hop task are null, and both mode flags are
        // false.
        if (isDifferentFromCurrentInstance(instanceUrl)) {
            environmentRepository.getOrCreateEnvironment(
                deepLinkInstanceId,
                deepLink.instanceName,
                instanceUrl,
                EnvironmentType.CUSTOM,
                null,
                deepLink.forceLocalLogin,
                deepLink.forceSsoId,
                null,
                false,
                false,
                null,
            )
        } else {
            // Reached whenever no environment is created, including for non-prefill links, so
            // prefillData is set here even after being cleared above; for example, a plain
            // DeepLink with URL U gives PrefillData(null, U, name, ...).
            prefillData = PrefillData(
                instanceId = deepLinkInstanceId,
                instanceUrl = instanceUrl,
                instanceName = deepLink.instanceName,
                forceLocalLogin = deepLink.forceLocalLogin,
                forceSsoId = deepLink.forceSsoId,
            )
        }
    }

    /**
     * Always false outside a mock environment, which sends handleDeepLink to the prefill branch.
     */
    private fun isDifferentFromCurrentInstance(instanceUrl: String): Boolean {
        return serviceNow.isMockEnvironment && serviceNow.environmentId != instanceUrl
    }

    fun setDemoAccountVisible(visible: Boolean) {
        showDemoAccount.postValue(visible)
    }

    /**
     * True only for exactly one environment whose URL the repository does not report as allowed,
     * and only when the screen was not opened for an auth error, validation error or logout; for
     * example, one environment with isAllowed false and PreLoginScreen gives true.
     */
    fun shouldAutoLogin(type: EnvironmentManagementActivity.EnvironmentManagementType): Boolean {
        return hasSingleEnvironment()
                && !environmentRepository.isAllowed(getEnvironments().first().url)
                && !(type is EnvironmentManagementType.AuthError || type is EnvironmentManagementType.EnvironmentValidationError)
                && type !is EnvironmentManagementType.LoggedOut
    }

    /**
     * Requires exactly one environment and a type of PreLoginScreen, AuthError, or LoggedOut for a
     * reason other than a PrefillInstance or DeepLink switch.
     */
    fun canReturnToLogin(type: EnvironmentManagementActivity.EnvironmentManagementType): Boolean {
        return hasSingleEnvironment() && (type is EnvironmentManagementType.PreLoginScreen || (type is EnvironmentManagementType.LoggedOut && !(type.logoutReason is InstanceSwitchReason.PrefillInstance || type.logoutReason is InstanceSwitchReason.DeepLink)) || type is EnvironmentManagementType.AuthError)
    }

    fun removeEnvironment(environmentModel: EnvironmentModel) {
        environmentRepository.updateEnvironmentFlagsAsync(environmentModel)
    }

    fun resetEnvironmentCache(context: Context) {

        environmentRepository.syncOrganizationEnvironments(context)
    }

    /**
     * Adding is offered only while the repository reports no logged-in session.
     */
    fun canAddEnvironment(): Boolean {
        return !environmentRepository.isLoggedIn()
    }

    /**
     * Returns null when the link has no instance URL; a missing forceLocalLogin becomes false, and
     * the other fields match the custom environment that handleDeepLink creates.
     */
    fun createEnvironmentFromDeepLink(
        deepLink: DeepLinkParams,
    ): EnvironmentModel? {
        return deepLink.instanceUrl?.let {
            EnvironmentModel(
                deepLink.instanceId,
                deepLink.instanceName,
                it,
                EnvironmentType.CUSTOM,
                null,
                deepLink.forceLocalLogin ?: false,
                deepLink.forceSsoId,
                null,
                false,
                false,
                null,
            )
        }
    }

    fun createEnvironmentFromPrefill(): EnvironmentModel? {
        // Reads the var once into a local, so the null check and the fields come from the same
        // snapshot.
        val prefillData = prefillData
        return prefillData?.let {
            EnvironmentModel(
                it.instanceId,
                it.instanceName,
                it.instanceUrl,
                EnvironmentType.CUSTOM,
                null,
                it.forceLocalLogin ?: false,
                it.forceSsoId,
                null,
                false,
                false,
                null,
            )
        }
    }

    /**
     * Called only from init, so it runs once per ViewModel and only when custom instances are
     * disallowed.
     */
    private fun clearCustomInstancesIfDisallowed() {
        if (!isCustomInstanceAllowed) {
            environmentRepository.prefetchData()
        }
    }

    fun deleteEnvironment(environmentModel: EnvironmentModel) {
        environmentRepository.logoutEnvironment(environmentModel)
    }

    val actionLiveData: LiveData<EnvironmentAction>
        get() = actions

    private fun getEnvironments(): List<EnvironmentModel> {
        return environmentModels
    }

    /**
     * Events for the screen, delivered through actionLiveData; Login's shouldShowPreLoginPage
     * defaults to true.
     */
    sealed class EnvironmentAction {
        data class ShowProgress(val enabled: Boolean) : EnvironmentAction()
        data class ShowValidationError(val throwable: Throwable) : EnvironmentAction()
        open class ShowEnvironment(val environmentModel: EnvironmentModel? = null) : EnvironmentAction()
        object ForceLogout : EnvironmentAction()
        object Dismiss : EnvironmentAction()
        data class Login(
            val environmentModel: EnvironmentModel,
            val preAuthResponse: PreAuthResponse?,
            val shouldShowPreLoginPage: Boolean = true,
        ) : EnvironmentAction()
    }

    /**
     * Serializable, so it can be stored in a Bundle or Intent extra; only instanceUrl is non-null.
     */
    data class PrefillData(
        val instanceId: String?,
        val instanceUrl: String,
        val instanceName: String?,
        val forceLocalLogin: Boolean?,
        val forceSsoId: String?,
    ) : Serializable


    /**
     * Looks the config up by the environment's URL; the result may be null.
     */
    fun getPreLoginConfig(environmentModel: EnvironmentModel): PreLoginConfig? {
        return serviceNow.preLoginPropertiesRepository.getPreLoginConfig(environmentModel.url)
    }
}
