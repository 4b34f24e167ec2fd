/*
 * Drives the launch and login sequence for a screen, turning login events and authorization
 * results into NavigationFlow values that the screen collects from navigationEvents. An Init event
 * records the switch reason, marks authorization as pending and subscribes to authorization state.
 * An Authorized state then runs onPostMamLogin, and any other state emits Dismissed.
 * onPostMamLogin either starts the post-login RxJava chain in startPostLogin, navigates directly,
 * or picks a confirmation or environment-management flow from the switch reason. startPostLogin
 * runs only after setLaunchLoginOnNextLoad(true), and its successful completion sets a
 * login-status flow whose watcher navigates to the start screen; login, called by the screen,
 * saves or verifies an environment and launches the login intent.
 */
package app.res

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthorizationController
import app.auth.AuthorizationState
import app.barcode.sync.EnvironmentRepository
import app.core2.AuthFlow
import app.core2.ServerVersion
import app.core2.ServiceNowManager
import app.di.factories3.PerformanceTraceRouter
import app.environments.DemoEnvironmentHelper
import app.environments.EnvironmentLoginHelper
import app.environments.LoginEvent
import app.environments.NavigationFlow
import app.lockscreen.LockScreenManager
import app.refresh3.RefreshPolicy
import app.refresh3.RefreshPolicy.RefreshAction.DEEP_REFRESH
import app.refresh3.RefreshPolicy.RefreshReason.Properties.PropertiesSource.PROPERTIES_API
import app.refresh3.RefreshTrigger
import app.refresh4.RefreshCoordinator
import app.trace.metadata.TraceBundleFactory
import com.zennetec.mobilesky.DeepRefreshException
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.repository.UserSessionRepository
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.AppStartupChecker
import com.zennetec.mobilesky.utils.LoginType
import com.zennetec.mobilesky.utils.observeOnMainCompletable
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.auth.InstanceSwitchReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.mock.MockHosts
import com.zennetec.sdk.properties.ServerProperties
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.responces.PreAuthResponse
import environment.EnvironmentSetupService
import environment.EnvironmentStatusRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import logging.Logger2
import timber.log.Timber

/**
 * Plain fields hold the state and are read and written from subscriber callbacks and
 * viewModelScope coroutines, including the io-context coroutine started by login. Dependencies
 * wrapped in Provider are resolved with get() at each point of use.
 */
class LaunchViewModel(
    private val application: SkyNowApp,
    private val mainRepository: UserSessionRepository,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    private val restClientProvider: Provider<AuthFlow>,
    private val serviceNow: ServiceNowManager,
    private val performanceTraceRepository: PerformanceTraceRouter,
    private val deviceSecurityValidator: AppStartupChecker,
    private val mamDelegate: AuthorizationController,
    private val appseeAnalyticsTracker: Provider<AppseeAnalytics>,
    private val pinManager: LockScreenManager,
    private val loginController: EnvironmentLoginHelper,
    private val environmentValidator: EnvironmentSetupService,
    private val demoEnvironmentHelper: DemoEnvironmentHelper,
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val instanceUpgradeActionsManager: RefreshCoordinator,
    private val appPreferenceManager: AppPreferences,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val environmentRepository: EnvironmentRepository,
    private val offlineModeTracker: OfflineModeManager
    ) : ViewModel() {

    /**
     * With no replay, an event emitted while nothing collects is dropped. The one extra buffer
     * slot lets emit return without waiting on a slow collector.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationFlow>(extraBufferCapacity = 1)
    val navigationEvents: Flow<NavigationFlow> = _navigationEvents

    /**
     * Set by every Init event and reset only by clearSwitchReason. The branching in
     * onPostMamLogin, startPostLogin and handleSingleLoggedInInstance reads it.
     */
    var switchReason: InstanceSwitchReason? = null
        private set

    private val compositeDisposable = CompositeDisposable()
    /**
     * True from an Init event until the first authorization state is handled.
     * handleMamLoginSuccess and emitMamLoginError both check it and clear it, so only the first
     * state after Init acts.
     */
    private var mamPending = false
    /**
     * Set true just before a login intent is launched, and false on the mock path. While it is
     * true, onPostMamLogin skips the direct mock navigation.
     */
    private var loginInProgress = false
    /**
     * One-shot gate for startPostLogin, which returns false unless it is set and clears it before
     * building its chain.
     */
    private var launchLoginOnNextLoad = false
    /**
     * Becomes true only once runSecurityChecks returns. If that call throws, the flag stays false,
     * so the completion handler in startPostLogin does not raise the login status.
     */
    private var securityChecked = false

    /**
     * Watched by the job created in onPostMamLogin; setting it to true triggers navigation with
     * the status banner. Because a StateFlow ignores a value equal to its current one, the flow
     * must be reset to false before a later true is seen again.
     */
    private val _loginStatusFlow = MutableStateFlow(false)
    private var loginStatusJob: Job? = null

    fun isMamPending(): Boolean = mamPending

    fun isAppRefresh(): Boolean = switchReason is InstanceSwitchReason.AppRefresh

    /**
     * Example: an Impersonation reason gives true, and InstanceSelected with isDeepRefreshing
     * gives true. Any other reason, including null, gives false.
     */
    fun needsInstanceSwitch(): Boolean {
        return isImpersonation() || isInstanceSelected()
    }

    fun isImpersonation(): Boolean = switchReason is InstanceSwitchReason.Impersonation

    /**
     * A null reason, another subtype, or isDeepRefreshing false all give false.
     */
    fun isInstanceSelected(): Boolean =
        (switchReason as? InstanceSwitchReason.InstanceSelected)?.isDeepRefreshing == true

    fun isUrlValid(environmentUrl: String): Boolean = environmentStatusRepository.isEnvironmentAccessible(environmentUrl)

    private var disposable : Disposable? = null
    /**
     * Fails the Single when the response carries no properties. Otherwise it stores them through
     * syncPropertiesAsync and emits the same object only once that storage completes. The
     * preferences instance is taken from the provider when this method is called, not at
     * subscription.
     */
    private fun fetchServerProperties(): Single<ServerProperties> {
        val serverPropertyRepo = serverPropertiesRepoProvider.get()
        return restClientProvider.get().fetchServerPropertiesResponse()
            .map { it.serverProperties ?: throw Exception("Null serverProperties") }
            .flatMap { requestedProperties ->
                serverPropertyRepo.syncPropertiesAsync(requestedProperties)
                    .andThen(Single.just(requestedProperties))
            }
    }

    /**
     * startPostLogin passes true here only when no deep refresh was assumed at its start.
     */
    private fun downloadUserClient(checkInstanceUpgrade: Boolean): Completable {
        return mainRepository.refreshSession(RefreshTrigger.InstanceUpgrade(checkInstanceUpgrade))
    }

    /**
     * Each event is handled in its own viewModelScope coroutine, which is cancelled when the model
     * is cleared.
     */
    fun onAction(action: LoginEvent) {
        viewModelScope.launch {
            handleAction(action)
        }
    }

    private suspend fun handleAction(action: LoginEvent) {
        when (action) {
            is LoginEvent.Init -> handleLoginAction(action)
            is LoginEvent.MamLoggedInThroughBrowser -> handleBrowserLoginResult(action)
        }
    }

    /**
     * The state subscription is added before the activity is attached. Each state is handled in a
     * new viewModelScope coroutine because the handlers suspend on emit, and errors from the state
     * stream are only logged.
     */
    private fun handleLoginAction(action: LoginEvent.Init) {
        switchReason = action.instanceSwitchReason
        mamPending = true
        compositeDisposable.add(
            mamDelegate.authorizationState().subscribe(
                { state ->
                    viewModelScope.launch {
                        when (state) {
                            AuthorizationState.Authorized -> handleMamLoginSuccess()
                            else -> emitMamLoginError()
                        }
                    }
                },
                { throwable ->
                    Logger2.logException(throwable, throwable.message ?: "Missing throwable message")
                }
            )
        )
        mamDelegate.onAttachActivity(action.activity)
    }

    /**
     * Passes the request code, result code and data unchanged to the authorization controller.
     */
    private suspend fun handleBrowserLoginResult(action: LoginEvent.MamLoggedInThroughBrowser) {
        mamDelegate.onActivityResult(action.requestCode, action.resultCode, action.data)
    }

    /**
     * Runs inside the post-login chain after the refresh decision. Resetting the flag first means
     * a throw from the checks leaves it false for that run.
     */
    private fun runDeviceSecurity() {
        securityChecked = false
        deviceSecurityValidator.runSecurityChecks()
        securityChecked = true
    }

    private suspend fun handleMamLoginSuccess() {
        if (mamPending) {
            mamPending = false
            onPostMamLogin()
        }
    }

    private suspend fun emitMamLoginError() {
        if (mamPending) {
            Logger2.log("onMAMLoginError(): Unable to register with the device or application management provider")
            mamPending = false
            _navigationEvents.emit(NavigationFlow.Dismissed)
        }
    }

    /**
     * Called after the first Authorized state that follows Init. It notifies the application,
     * starts analytics, ensures a login-status watcher exists, then chooses navigation in this
     * order: a needed instance switch; a pending login request; mock environment navigation; and
     * finally a flow chosen from the switch reason.
     */
    private suspend fun onPostMamLogin() {
        Timber.d("MAM post create")
        application.onMamPostCreate()

        appseeAnalyticsTracker.get()?.let { appsee ->
            appsee.setVersionNumber("19.4.0")
            appsee.startAppsee()
        }

        // Runs the post-login actions whenever the login status turns true
        if (loginStatusJob?.isActive != true) {
            // A new collector starts only when none exists or the previous one has finished, so
            // one status change does not navigate twice.
            loginStatusJob = _loginStatusFlow.onEach { status ->
                if (status) {
                    onPostLoginActionsComplete()
                }
            }.launchIn(viewModelScope)
        }

        // Example: an Impersonation reason emits Cancelled and sets the gate to true. The
        // startPostLogin call that follows therefore always builds the chain, and its Boolean
        // result is ignored.
        if (needsInstanceSwitch()) {
            _navigationEvents.emit(NavigationFlow.Cancelled)
            setLaunchLoginOnNextLoad(true)
            startPostLogin()
        } else if (startPostLogin()) {
            return
        } else if (!isAppRefresh() && serviceNow.isMockEnvironment() && !loginInProgress) {
            navigateAfterLogin(false)
        } else {
            _navigationEvents.emit(NavigationFlow.Cancelled)

            val reason = switchReason
            when {
                // A prefill reason goes to environment management. Instance selection,
                // notification, app refresh and deep link reasons emit Confirmed. Any other
                // reason, including null, falls through to the single-environment check.
                reason is InstanceSwitchReason.PrefillInstance -> {
                    _navigationEvents.emit(NavigationFlow.LaunchEnvironmentManagementFlow())
                    return
                }
                reason is InstanceSwitchReason.InstanceSelected ||
                reason is InstanceSwitchReason.Notification ||
                reason is InstanceSwitchReason.AppRefresh ||
                reason is InstanceSwitchReason.DeepLink -> {
                    _navigationEvents.emit(NavigationFlow.Confirmed)
                    return
                }
                else -> {
                    // Continue with normal flow
                }
            }
            // Falls back to LaunchEnvironmentManagementFlow when there is not exactly one usable environment.
            if (handleSingleLoggedInInstance()) {
                return
            }
            _navigationEvents.emit(NavigationFlow.LaunchEnvironmentManagementFlow())
        }
    }

    /**
     * Called by the login-status watcher: it navigates with the banner, then resets the flow to
     * false so that a later true is emitted again.
     */
    private suspend fun onPostLoginActionsComplete() {
        navigateAfterLogin(true)
        hideLoginStatus()
    }

    /**
     * The reason is captured when this method is called, but defer reads the current environment
     * only at subscription. Only a deep-refreshing InstanceSelected reason with a current
     * environment fetches the pre-auth response. It then stores the separation-mode flag under the
     * current environment name and the minimum server version, and replaces the environment using
     * both. Every other case completes at once.
     */
    private fun deferInstanceSwitch(instanceSwitchReason: InstanceSwitchReason?): Completable {
        return Completable
            .defer {
                val instanceSelected = instanceSwitchReason as? InstanceSwitchReason.InstanceSelected
                if (instanceSelected?.isDeepRefreshing == true) {
                    serviceNow.environment?.let { environment ->
                        serviceNow
                            .fetchPreAuth(environment.accountId)
                            .flatMapCompletable { response ->
                                Completable.fromAction {
                                    appPreferenceManager.setDataMetadataSeparationModeEnabled(
                                        appPreferenceManager.environmentName,
                                        response.isDataMetadataSeparationModeEnabled
                                    )
                                    val minServerVersion = ServerVersion.fromVersion(PreAuthResponse.minVersionFrom(response))
                                    appPreferenceManager.setEnvironmentApiVersion(minServerVersion)
                                    serviceNow.replaceEnvironment(
                                        environment,
                                        response.isDataMetadataSeparationModeEnabled,
                                        minServerVersion
                                    )
                                }
                            }
                    } ?: Completable.complete()
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * Kicks off the post-login refresh chain if a login was requested for the next load.
     */
    fun startPostLogin(): Boolean {
        if (!launchLoginOnNextLoad) {
            return false
        }

        // Start the launch performance trace
        performanceTraceRepository.startTraceMetadata(TraceBundleFactory.createDefaultBundle())

        // Cleared before the chain is built, so a second call before completion returns false
        // instead of starting another chain.
        setLaunchLoginOnNextLoad(false)
        val serverPropertyRepository = serverPropertiesRepoProvider.get()
        // A deep refresh is assumed when stored properties are empty, the reason is a
        // deep-refreshing instance selection, or the current environment's session is valid.
        // Example: empty preferences make isDeepRefresh true, so no refresh decision is made and
        // downloadUserClient receives false.
        val isServerPropertyEmpty = serverPropertyRepository?.isPreferencesEmpty() == true ||
            (switchReason as? InstanceSwitchReason.InstanceSelected)?.isDeepRefreshing == true
        val isCookieLogin = serviceNow.environment?.isSessionValid() == true
        val isDeepRefresh = isServerPropertyEmpty || isCookieLogin
        // Taken from stored preferences before the chain runs, ahead of the sync performed inside
        // fetchServerProperties.
        val oldSnapshot = RefreshPolicy.snapshotFromPreferences(serverPropertyRepository, serviceNow.environmentInfo)

        // Steps run strictly in this order: optional instance switch, property fetch and sync,
        // refresh decision, security checks, session refresh, then triggerLogin. An error at any
        // step skips the steps after it.
        val request = deferInstanceSwitch(switchReason)
            .andThen(fetchServerProperties())
            .flatMapCompletable { requestProperties ->
                if (isDeepRefresh.not()) {
                    val newSnapshot = RefreshPolicy.snapshotFromServerProperties(
                        serverProperties = requestProperties,
                        source = PROPERTIES_API,
                        apiVersion = serviceNow.environmentInfo
                    )
                    val action = RefreshPolicy.resolveRefreshAction(
                        reason = RefreshPolicy.RefreshReason.DeepRefreshReason(
                            newProperties = newSnapshot,
                            oldProperties = oldSnapshot,
                        )
                    )
                    instanceUpgradeActionsManager.handleDecision(decision = action)
                    if (action == DEEP_REFRESH) {
                        return@flatMapCompletable Completable.error(DeepRefreshException())
                    }
                }
                Completable.complete()
            }
            .andThen(Completable.fromAction { runDeviceSecurity() })
            .andThen(Completable.defer { downloadUserClient(!isDeepRefresh) })
            .andThen(Completable.fromAction { serviceNow.triggerLogin() })

        // The handle is kept so that onCleared can dispose it.
        disposable = request.observeOnMainCompletable()
            .doOnComplete {
                // Login status turns true only when the security checks finished in this run; the
                // watcher from onPostMamLogin then navigates with the banner.
                if (securityChecked) {
                    _loginStatusFlow.value = true
                }
            }
            .subscribe( /* onComplete = */
                {},
                { error ->
                    if (error !is DeepRefreshException) {
                        Timber.e(error)
                    }
                }
            )
        // True means a chain was started, not that it succeeded.
        return true
    }

    /**
     * Analytics are logged only when the provider returns a tracker. Navigation always follows:
     * Refresh when the lock is fingerprint-only, otherwise StartScreenFlow carrying the banner
     * flag.
     */
    private suspend fun navigateAfterLogin(showLoginStatusBanner: Boolean) {
        val appsee = appseeAnalyticsTracker.get()
        appsee?.let {
            it.logInitialOpt()
            it.setAppType(LoginType.current.analyticsLoginTypeString, it.appseeKey.orEmpty())

            val eventParams = HashMap<String, Any>()
            // Records whether the only environment has a pre-login landing page
            val environments = environmentRepository.getGroupedEnvironments().all
            // Example: one saved environment with a stored pre-login config for its url gives
            // true. Zero or two environments give false without any lookup.
            val isPreLoginLandingPage = if (environments.size == 1) {
                val instanceUrl = environments.single().getUrl()
                serviceNow.preLoginPropertiesRepository.getPreLoginConfig(instanceUrl) != null
            } else {
                false
            }
            eventParams[AppseeAnalytics.AnalyticsKey.PRELOGIN_LANDING_PAGE.keyString] = isPreLoginLandingPage
            it.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent.USER_LOGIN.eventString, eventParams)
            it.incrementProperty(AppseeAnalytics.AnalyticsKey.LOGIN_COUNT.keyString, 1.0)
        }
        if (pinManager.isFingerprintOnly()) {
            _navigationEvents.emit(NavigationFlow.Refresh)
        } else {
            _navigationEvents.emit(NavigationFlow.StartScreenFlow(showLoginStatusBanner))
        }
    }

    /**
     * Auto-selects only when no switch reason is set, exactly one environment is saved, none is
     * current and its url is accessible. It then makes that environment current from its stored
     * details and navigates without the banner; any failed condition returns false.
     */
    suspend fun handleSingleLoggedInInstance(): Boolean {
        if (switchReason != null || environmentRepository.getGroupedEnvironments().all.size != 1 || serviceNow.environment != null) {
            return false
        }

        val singleEnv = environmentRepository.getGroupedEnvironments().all.single()
        val instanceUrl = singleEnv.getUrl()
        if (!isUrlValid(instanceUrl)) {
            return false
        }

        // The separation-mode flag is read from preferences stored per environment name.
        serviceNow.changeEnvironment(
            instanceUrl,
            singleEnv.getName(),
            ServerVersion.fromVersion(singleEnv.getMinVersion()),
            offlineModeTracker.isOffline,
            demoEnvironmentHelper.matchesDemoEnvironment(singleEnv),
            appPreferenceManager.isDataMetadataSeparationModeEnabled(singleEnv.getName()),
            singleEnv.getEmailSysId(),
            singleEnv.isMobileHop(),
            singleEnv.isReadWriteMode(),
            singleEnv.getHopTaskNumber()
        )
        navigateAfterLogin(false)
        return true
    }

    /**
     * Runs on the io context supplied by coroutineDispatchers, along one of three paths. A mock
     * url is saved without verification and the post-login chain starts at once. A given pre-auth
     * response goes straight to the pre-login check and then the login intent. Otherwise the url
     * is verified and saved first, and its response feeds the same check and intent.
     */
    fun login(
        activity: AppCompatActivity,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        environmentModel: EnvironmentModel,
        preAuthResponse: PreAuthResponse?,
        prefillInstanceUrl: String?,
        prefillForceLocalLogin: Boolean?,
        shouldShowPreLoginPage: Boolean
    ) {
        viewModelScope.launch(context = coroutineDispatchers.ioContext) {
            // It's a mock, just save the url
            if (MockHosts.shouldMock(environmentModel.url)) {
                environmentValidator.saveEnvironmentFromUrl(
                    url = environmentModel.url,
                    name = environmentModel.name,
                    type = environmentModel.type,
                    oldEnvironmentModel = environmentModel,
                    prefillInstanceUrl = prefillInstanceUrl,
                    prefillForceSsoId = environmentModel.forceSsoId
                )
                serviceNow.ensureEnvironment(environmentModel.url)
                // The gate is set before startPostLogin so that its check passes and the chain
                // runs right away.
                setLaunchLoginOnNextLoad(true)
                setLoginInProgress(false)
                loginController.switchEnvironment(environmentModel)
                startPostLogin()
            } else if (preAuthResponse != null) {
                // A pre-auth response is already available
                if (isPreLoginHandled(
                        preAuthResponse = preAuthResponse,
                        environmentModel = environmentModel,
                        shouldShowPreLoginPage = shouldShowPreLoginPage
                    )
                ) {
                    return@launch
                }

                // Remember that a login is in progress
                setLoginInProgress(true)
                val loginIntent = loginController.createLoginIntent(
                    activity = activity,
                    environmentModel = environmentModel,
                    preAuthResponse = preAuthResponse
                )
                activityResultLauncher.launch(loginIntent)
            } else {
                // See if this is the demo instance
                val isDemoLogin = demoEnvironmentHelper.matchesDemoEnvironment(environmentModel)
                // Verification saves to storage only for a non-demo environment without a prefill
                // url. Example: a demo environment gives saveToStorage false.
                val skipSupportCheck = !isDemoLogin && prefillInstanceUrl == null

                val response = try {
                    // Check new environment url for support client
                    environmentValidator.verifyAndSave(
                        url = environmentModel.url,
                        name = environmentModel.name,
                        type = environmentModel.type,
                        oldEnvironmentModel = environmentModel,
                        prefillInstanceUrl = prefillInstanceUrl,
                        prefillForceLocalLogin = prefillForceLocalLogin ?: false || environmentModel.isForceLocalLogin,
                        prefillForceSsoId = environmentModel.forceSsoId,
                        isMobileHop = environmentModel.isMobileHop,
                        isReadWriteMode = environmentModel.isReadWriteMode,
                        hopTaskNumber = environmentModel.hopTaskNumber,
                        saveToStorage = skipSupportCheck
                    ).await()
                } catch (e: Throwable) {
                    // On any verification failure, environment management is emitted carrying the
                    // error, the failure is logged with the url, and login stops before any intent
                    // is launched.
                    _navigationEvents.emit(NavigationFlow.LaunchEnvironmentManagementFlow(
                        validationError = e
                    ))
                    Logger2.logException(
                        t = e,
                        message = "Exception thrown while attempting to get support clients from: ${environmentModel.url}"
                    )
                    return@launch
                }
                if (isPreLoginHandled(
                    preAuthResponse = response.preAuthResponse,
                    environmentModel = response.environmentModel,
                    shouldShowPreLoginPage = shouldShowPreLoginPage
                )) return@launch

                // Remember that a login is in progress
                setLoginInProgress(true)
                val loginIntent = loginController.createLoginIntent(
                    activity = activity,
                    environmentModel = response.environmentModel,
                    preAuthResponse = response.preAuthResponse
                )
                activityResultLauncher.launch(loginIntent)
            }
        }
    }

    /**
     * Always saves the pre-auth response for the url first, so the config lookup that follows can
     * use it. Returns true after emitting Retry only when all four conditions hold, and login then
     * stops without launching the intent.
     */
    suspend fun isPreLoginHandled(
        preAuthResponse: PreAuthResponse,
        environmentModel: EnvironmentModel,
        shouldShowPreLoginPage: Boolean
    ): Boolean {
        serviceNow.preLoginPropertiesRepository.savePreAuthResponse(preAuthResponse, environmentModel.url)
        val preLoginConfig = serviceNow.preLoginPropertiesRepository.getPreLoginConfig(environmentModel.url)
        val isSingleEnvironment = environmentRepository.getGroupedEnvironments().all.size == 1
        val urlValid = isUrlValid(environmentModel.url)

        // The pre-login page is shown only when requested, for a single environment whose url
        // is not yet valid, and when a pre-login config exists for it
        if (shouldShowPreLoginPage && !urlValid && isSingleEnvironment && preLoginConfig != null) {
            _navigationEvents.emit(NavigationFlow.Retry)
            return true
        }
        return false
    }

    /**
     * With the reason cleared, handleSingleLoggedInInstance can auto-select again and
     * onPostMamLogin no longer matches a reason-specific flow.
     */
    fun clearSwitchReason() {
        switchReason = null
    }

    fun hideLoginStatus() {
        _loginStatusFlow.value = false
    }

    fun setLoginInProgress(inProgress: Boolean) {
        loginInProgress = inProgress
    }

    fun setLaunchLoginOnNextLoad(launch: Boolean) {
        launchLoginOnNextLoad = launch
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the post-login chain stored last and the authorization-state subscriptions.
        disposable?.dispose()
        compositeDisposable.dispose()
    }
}
