/*
 * Backs one ALP screen by holding its model, the header title and visibility flags derived from
 * it, and an ActionManager that carries out the user's actions. initialize must run before
 * anything else. It stores the id, sets up the ActionManager, attaches forever-observers to the
 * repository's state, model and feed LiveData and to the tab bar, and subscribes to refresh
 * events. Model updates pass through onAlpModelUpdated and feed updates through onAlpUpdated,
 * which post to the LiveData and ObservableFields the view binds to. Analytics calls read alpId
 * and appScopeInfo, and the tab bar observer keeps appScopeInfo in step. onCleared removes the
 * forever-observers and clears the disposables.
 */
package app.homepage

import android.app.Application
import android.content.Intent

import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.zennetec.mobilesky.repository.AlpRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.UserSessionRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.ActionHandlingComposition
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.ActionExecutor
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.mobilesky.utils.PendingResultStore
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.addTo
import com.zennetec.mobilesky.utils.observeOnMainCompletable
import com.zennetec.mobilesky.utils.observeOnMainFlowable
import com.zennetec.mobilesky.utils.launchWithHandler
import com.zennetec.mobilesky.utils.lazyCoroutine
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.properties.UserRepository
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel
import com.zennetec.sdk.rest.models.general.IconType
import com.zennetec.sdk.rest.models.general.Phone
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UserModel
import com.zennetec.sdk.rest.responces.AppScopeInfo

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import app.docviewer.PhoneOptionsDialog

import app.state.ThemeColors

import app.di5.PopupManager

import app.barcode.sync.DocumentUpdateResult

import app.actions.ButtonEventResolver

import app.globalsearch.GlobalSearchFragment

import javax.inject.Provider

import app.screenrefresh.ScreenRefresh

import app.nass.NassPreferences

import app.core2.ServiceNowManager

import kotlinx.coroutines.Dispatchers

import app.attachment.UploadViewModel

import app.res.OfflineModeManager
import common.R

import logging.AppLogger
import app.parameter.ParameterScreenStateRegistry
import app.status.RequestState
import app.status.RequestStatus
import app.livedata.BooleanLiveData
import refresh2.RefreshContract
import app.visualization.AlpData

/**
 * Some dependencies are optional: analyticsTrackingHelper and nassPreferences may be null, and the
 * code guards the results of the user, analytics and server-properties providers with ?. or an
 * early return, so a missing instance turns features off rather than throwing.
 */
class AlpViewModel(
    application: Application,
    private val alpRepository: AlpRepository,
    private val mainRepository: UserSessionRepository,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val documentRepository: DocumentRepository,
    private val offlineModeTracker: OfflineModeManager,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    private val themeColors: Provider<ThemeColors>,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private var appPreferenceManager: AppPreferences,
    private var intentFactory: IntentFactory,
    private var appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics?>,
    private var analyticsTrackingHelper: AnalyticsTracker?,
    private val clientRefreshManager: RefreshContract,
    private val eventsRepository: ButtonEventResolver,
    private val serviceNow: ServiceNowManager,
    private val wbaCoordinator: PendingResultStore,
    private val parameterScreenTracker: ParameterScreenStateRegistry,
    private val nassPreferences: NassPreferences?,
) : UploadViewModel(application), ActionExecutor {

    /**
     * Holds the latest non-null model, posted by onAlpModelUpdated. Search, analytics and header
     * helpers read it synchronously through .value, which is null until the first post, so each of
     * them falls back to false, null or an empty title.
     */
    private val alpModelLiveData = MutableLiveData<AlpModel>()
    /**
     * Always holds a single AlpScreenModel instance, built once from documentRepository. Model and
     * feed updates mutate that instance and repost it rather than replacing it.
     */
    private val alpStateLiveData = MutableLiveData(AlpScreenModel(documentRepository))
    /**
     * A PublishSubject only delivers to current subscribers, so an OpenParameterTabs emitted by
     * refresh before anyone subscribes to getRefreshEvents is lost.
     */
    private val refreshSubject = PublishSubject.create<OpenParameterTabs>()
    private val userIconVisible = BooleanLiveData()
    private val loadingStatus = BooleanLiveData()
    private val emptyStateVisible = BooleanLiveData()
    private val globalSearchEnabled = BooleanLiveData()
    private val fontOrImageIconVisible = BooleanLiveData()
    private val visionApiEnabled = BooleanLiveData()
    private val userLiveData = MediatorLiveData<UserModel>()
    private val tabBarIconVisible = MediatorLiveData<Boolean>()

    /**
     * The title the view binds to. updateTitle rebuilds it from headerTitle and badgeCount
     * whenever either changes.
     */
    private var titleField = ObservableField("")
    private var headerTitle = ""
    private var badgeCount = ObservableField(0)
    private var alpId: String? = null
    /**
     * Set to the same value as alpId in initialize. Refresh-state filtering and refreshAlpData
     * match on this id.
     */
    private var pendingAlpId: String? = null
    /**
     * Scope sent with analytics events. tabBarObserver replaces it on every tab bar emission and
     * sets it to null when no matching tab exists.
     */
    private var appScopeInfo: AppScopeInfo? = null
    private var isTopLevelScreen = true
    /**
     * Both lateinit fields must be assigned before use: actionManager by initialize and
     * popupsManager by setPopupsManager. Reading either earlier, for example through
     * actionController, throws UninitializedPropertyAccessException.
     */
    private lateinit var actionManager: ActionManager
    private lateinit var popupsManager: PopupManager

    /**
     * Loading is true only for the LOADING state. A null status or any other state posts false,
     * which also feeds the empty-state check in onAlpModelUpdated.
     */
    private val alpStatusObserver = Observer<RequestStatus> {
        loadingStatus.postValue(it?.getState() == RequestState.LOADING)
    }
    private val alpModelObserver = Observer<AlpModel?> { onAlpModelUpdated(it) }
    private val alpUpdateObserver = Observer<AlpData?> { onAlpUpdated(it) }
    /**
     * Picks the first AlpTabModel whose ALP id equals this screen's alpId. For example, tabs [A,
     * B] with alpId B yields B's scope, while a null tab bar or no match yields null.
     */
    private val tabBarObserver = Observer<TabBarModel?> { tabBar ->
        val screenTab = tabBar?.getTabs().orEmpty().filterIsInstance<AlpTabModel>()
            .firstOrNull { it.getAlp().id == alpId }
        setAppScopeInfo(screenTab?.getAppScopeInfo())
    }
    /**
     * hide() hands out the subject only as an Observable, so subscribers cannot push values into
     * it.
     */
    private val refreshEvents: Observable<OpenParameterTabs> = refreshSubject.hide()

    /**
     * Observers are attached with observeForever, which ties them to no lifecycle. They stay
     * registered until onCleared removes them, so a second call would register them again.
     */
    fun initialize(alpId: String, isTopLevelScreen: Boolean, actionManager: ActionManager) {
        this.alpId = alpId
        this.isTopLevelScreen = isTopLevelScreen
        pendingAlpId = alpId

        // The feeds are refreshed up front only when the repository's current screen id differs
        // from this alpId.
        if (!matchesCurrentUser()) {
            alpRepository.refreshAlpFeeds(alpId)
        }
        this.actionManager = actionManager
        // setAuthProvider and setCurrentDocumentParams run right after assignment so the manager
        // carries this screen's context before any forwarded action reaches it.
        this.actionManager.setAuthProvider(wbaCoordinator)
        this.actionManager.setCurrentDocumentParams(alpId, null, null)

        // A LiveData hands its latest value to a newly attached observer, so whatever the
        // repository already holds for this id is delivered as well as the result of loadFeeds.
        alpRepository.clearPendingFor(alpId)
        alpRepository.getStateLiveData(alpId).observeForever(alpStatusObserver)
        alpRepository.getAlpModelLiveData(alpId).observeForever(alpModelObserver)
        alpRepository.getFeedsLiveData(alpId).observeForever(alpUpdateObserver)
        alpRepository.loadFeeds(alpId)

        // The mediator reposts every user emission from the repository's LiveData.
        userRepositoryProvider.get()?.getUserLiveData()?.let {
            userLiveData.addSource(it) {
                userLiveData.postValue(it)
            }

            // The outer it is the user LiveData itself, so updateDomain receives only the value
            // present at initialize time and is not called again on later changes.
            appseeAnalyticsTrackerProvider.get()?.updateDomain(it.getValue())
        }

        // visible when enabled and the count is above one
        tabBarIconVisible.addSource(mainRepository.getNotificationCount()) {
            // The !! requires the notification count to be non-null whenever it emits; a null
            // emission throws NullPointerException.
            tabBarIconVisible.postValue(mainRepository.isFeatureEnabled() && it!! > 1)
        }

        observeRefreshEvents()
        observeTabBar()
    }

    private fun matchesCurrentUser() = mainRepository.getCurrentScreenId() == this.alpId

    fun setPopupsManager(popupsManager: PopupManager) {
        this.popupsManager = popupsManager
    }

    /**
     * Routes ActionExecutor's container to the inherited disposables, so whatever is added through
     * it is cleared with the rest in onCleared.
     */
    override val compositeDisposable: CompositeDisposable
        get() = disposables

    /**
     * A custom getter, so each access builds a new ActionHandlingComposition with io for work and
     * the main thread for results. It reads both lateinit managers every time.
     */
    override val actionController: ActionHandlingComposition
        get() = ActionHandlingComposition(
            actionManager,
            eventsRepository,
            popupsManager,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            offlineModeTracker,
            serviceNow
        )

    @Throws(IntentFactory.MAMBlockedException::class)
    fun createPhoneIntent(phone: Phone, phoneNumberOption: PhoneOptionsDialog.PhoneAction): Intent? {
        // The enum is compared by identity, so every option other than DIAL_NUMBER produces the
        // SMS intent. The @Throws declaration exposes MAMBlockedException to Java callers.
        return if (phoneNumberOption === PhoneOptionsDialog.PhoneAction.DIAL_NUMBER) {
            intentFactory.dialPhoneIntent(phone)
        } else {
            intentFactory.smsIntent(phone)
        }
    }

    fun trackRedirection(redirection: Redirection?, currentTabName: String?) {
        redirection ?: return

        // Only ALP and document redirections send an open event. TO_DOCUMENT passes the
        // redirection's own title and the view model's appScopeInfo.
        when (redirection.getType()) {
            Redirection.RedirectionType.TO_ALP -> analyticsTrackingHelper?.openAppWithScope(
                alpId,
                currentTabName,
                appScopeInfo
            )

            Redirection.RedirectionType.TO_DOCUMENT -> analyticsTrackingHelper?.openAppletWithScope(
                alpId,
                currentTabName,
                redirection.getDestinationDocumentId(),
                redirection.getTitle(),
                appScopeInfo
            )

            else -> {}
        }

        // Runs for every non-null redirection, including types that send no open event.
        getAnalyticsTracker()?.setSessionId(redirection.getTitle())
    }

    fun getShowThemeErrorAlert(): Observable<Boolean> {
        return mainRepository.observeOnlineState()
    }

    fun reloadAlp() {
        alpRepository.refreshAlpFeeds(alpId)
    }

    fun getTabBarModelsLiveData() = mainRepository.getTabBar()

    fun refreshAlpData() {
        val id = pendingAlpId
        // Runs only when pendingAlpId is set and refresh is enabled or the device is offline. The
        // subscription is kept in disposables so onCleared disposes it.
        if (id != null && (clientRefreshManager.isRefreshEnabled() || offlineModeTracker.isOffline())) {
            val disposable = clientRefreshManager.getScreenEvents(id).observeOnMainCompletable()
                .subscribe({ logRefreshSuccess() }, { handleFetchError(it) })
            disposable.addTo(disposables)
        }
    }

    fun getOfflineModeTracker(): OfflineModeManager {
        return offlineModeTracker
    }

    fun handleRedirection(redirection: Redirection?) {
        actionManager.openRedirectionSimple(redirection, null, alpId)
    }

    /**
     * This and the neighbouring action methods forward straight to the ActionManager passed to
     * initialize, so each of them throws if called before initialize.
     */
    fun resumeActions() {
        actionManager.resumePendingAction()
    }

    fun submitWriteBackAction(writeBackAction: ActionManager.WriteBackAction?) {
        actionManager.saveAndExecute(writeBackAction, true)
    }

    fun submitPassword(password: String?) {
        actionManager.sendRestRequest(password)
    }

    fun applyParamValue(paramValue: ParamValue<*>?) {
        actionManager.onParamValueChanged(paramValue)
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        actionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        actionManager.processActivityResult(requestCode, resultCode, data)
    }

    fun cancelRequest(requestCode: Int) {
        actionManager.onPermissionsDenied(requestCode)
    }

    fun isLoading(): Boolean {
        return loadingStatus.isTrue()
    }

    fun hasAlpId(): Boolean {
        return alpId != null
    }

    fun isOffline(): Boolean {
        return offlineModeTracker.isOffline()
    }

    fun getFontOrImageIconVisible() = fontOrImageIconVisible

    fun getGlobalSearchEnabled() = globalSearchEnabled

    fun getUserIconVisible() = userIconVisible

    fun getVisionApiEnabled() = visionApiEnabled

    fun getOfflineLiveData(): LiveData<Boolean> = offlineModeTracker.offlineStateLiveData()

    fun getLoadingStatus() = loadingStatus

    fun getEmptyStateVisible() = emptyStateVisible

    fun onSearchStarted(searchType: GlobalSearchFragment.SearchStartType) {
        if (searchType == GlobalSearchFragment.SearchStartType.VOICE) {
            analyticsTrackingHelper?.trackSearchVoice()
        } else {
            analyticsTrackingHelper?.trackSearchText()
        }
    }

    fun getUserLiveData(): MediatorLiveData<UserModel> {
        return userLiveData
    }

    fun trackEvent(trackName: String, analyticsProperties: MutableMap<String, Any>) {
        val tracker = getAnalyticsTracker() ?: return

        // The launcher screen name is always overwritten, with an empty string when no model or
        // title exists yet.
        analyticsProperties[AppseeAnalytics.AnalyticsKey.LAUNCHER_SCREEN_NAME.keyString] =
            alpModelLiveData.value?.alpHeaderModel?.title ?: ""
        val screenTypeKey = AppseeAnalytics.AnalyticsKey.SCREEN_TYPE
        // A screen type supplied by the caller is kept. Otherwise CHART_TEMPLATE is added only
        // when the tracker has no current screen; a caller map without the key and a tracker on a
        // named screen leaves the key absent.
        if (!analyticsProperties.containsKey(screenTypeKey.keyString)) {
            if (tracker.getCurrentScreen().isNullOrEmpty()) {
                analyticsProperties[screenTypeKey.keyString] =
                    AppseeAnalytics.ScreenType.CHART_TEMPLATE.value
            }
        }
        tracker.trackEventWithScreen(trackName, analyticsProperties)
    }

    fun handleAction(actionModel: ActionModel?, title: String?, currentTabName: String?) {
        actionModel ?: return

        when (actionModel.getType()) {
            ActionType.REDIRECTION -> {
                val redirection = (actionModel as? RedirectionActionModel)?.getRedirection()
                // Invalid destinations stop all redirection tracking here, so neither the open
                // event nor the session id is set for them.
                val destination = redirection?.takeIf { it.hasValidDestination() }
                val document =
                    destination?.let { documentRepository.getDocumentMetadata(it.getDestinationDocumentId()) }
                destination?.let {
                    when (it.getType()) {
                        Redirection.RedirectionType.TO_ALP -> analyticsTrackingHelper?.openAppWithScope(
                            alpId,
                            currentTabName,
                            appScopeInfo
                        )

                        // The scope comes from the destination document's metadata when it has
                        // one, and falls back to this screen's appScopeInfo.
                        Redirection.RedirectionType.TO_DOCUMENT -> analyticsTrackingHelper?.openAppletWithScope(
                            alpId,
                            currentTabName,
                            it.getDestinationDocumentId(),
                            title,
                            document?.appScopeInfo ?: appScopeInfo
                        )

                        else -> {}
                    }

                    // Unlike trackRedirection, the session id here is the title argument and not
                    // the redirection's title, and the document context is set as well.
                    appseeAnalyticsTrackerProvider.get()?.let { analytics ->
                        analytics.setDocumentContext(document)
                        analytics.setSessionId(title)
                    }
                }
            }

            // Template actions only set the session id to the template's title, which becomes null
            // when the cast or any step of the chain fails.
            ActionType.TEMPLATE -> {
                appseeAnalyticsTrackerProvider.get()?.let { analytics ->
                    val templateAction = (actionModel as? TemplateActionModel)
                    analytics.setSessionId(templateAction?.getTemplateModel()?.getTitle())
                }
            }

            else -> {}
        }
    }

    fun getTitleField() = titleField

    fun getRequestStatusLiveData2(): LiveData<RequestStatus> {
        return alpRepository.getStateLiveData(alpId)
    }

    fun getAlpModelLiveData() = alpModelLiveData

    fun getAlpStateLiveData() = alpStateLiveData

    fun getBadgeCount() = badgeCount

    fun getAlpId() = alpId

    fun getThemeColors() = themeColors

    fun getThemeColorsLiveData(): LiveData<ThemeColors> = themeColorsLiveData

    fun isVoiceSearchEnabled(): Boolean {
        val model = alpModelLiveData.getValue()
        // False whenever the model, its body or its properties are still missing.
        model?.alpBodyModel?.properties?.let {
            return it.voiceSearchEnabled
        }
        return false
    }

    fun isSearchEnabled(): Boolean {
        val properties = serverPropertiesRepoProvider.get() ?: return false

        return properties.hasAnyChatChannelEnabled()
    }

    fun isFeatureEnabled(id: String?): Boolean {
        return serverPropertiesRepoProvider.get()?.isChatChannelEnabled(id) ?: false
    }

    /**
     * Both the header search config and the server's image-recognition property must agree. For
     * example, a config flag of true with the server property false gives false.
     */
    fun isVisionApiEnabled(): Boolean {
        val properties = serverPropertiesRepoProvider.get() ?: return false
        val globalSearchEnabled = alpModelLiveData.getValue()?.alpHeaderModel?.globalSearchConfigModel?.isVisionApiEnabled() ?: false

        return globalSearchEnabled && properties.isImageRecognitionEnabled()
    }

    fun getGlobalSearchConfig() =
        alpModelLiveData.value?.alpHeaderModel?.globalSearchConfigModel

    fun getActionButtonModel() =
        alpModelLiveData.value?.alpHeaderModel?.getActionButtonModel()

    fun navigateTo(destinationScreen: DestinationScreen?) {
        actionManager.showDestinationScreen(destinationScreen)
    }

    /**
     * Uses the same repository lookups as initialize to detach the forever-observers, then clears
     * the Rx subscriptions and the manager's secondary disposables.
     */
    override fun onCleared() {
        alpRepository.getStateLiveData(alpId).removeObserver(alpStatusObserver)
        alpRepository.getAlpModelLiveData(alpId).removeObserver(alpModelObserver)
        alpRepository.getFeedsLiveData(alpId).removeObserver(alpUpdateObserver)
        mainRepository.getTabBar().removeObserver(tabBarObserver)
        disposables.clear()
        actionManager.clearSecondaryDisposables()
    }

    fun attachFragment(fragment: Fragment) {
        actionManager.attachFragment(fragment, fragment.tag)
    }

    fun resetAlp() {
        alpRepository.restoreFeedsState(alpId)
    }

    /**
     * A null alpId, meaning initialize never ran, does nothing.
     */
    fun requestRefresh() {
        alpId?.let { mainRepository.handleNavigationEvent(it) }
    }

    fun isPreferenceEnabled(): Boolean {
        return appPreferenceManager.isSwipeFromEdgeEnabled()
    }

    fun getDocumentRepository() = documentRepository

    fun shouldShowBackButton(): Boolean {
        // Truth table: a nested screen always shows back, and a top-level screen shows it only
        // while no parameter tabs are visible.
        return !isTopLevelScreen || parameterScreenTracker.getVisibleTabs().isEmpty()
    }

    fun getOfflineStatusLiveData() = offlineModeTracker.offlineStateLiveData()

    /**
     * Returns true when the user has not been prompted yet, and records the prompt.
     */
    fun markPrompted(userId: String): Boolean {
        // Null nassPreferences makes the comparison null == false, which is false, so the result
        // is false and nothing is recorded. A second call for the same user returns false once the
        // tooltip has been marked seen.
        if (isSearchEnabled() && nassPreferences?.hasSeenTooltip(userId) == false) {
            nassPreferences?.markTooltipSeen(userId)
            return true
        }
        return false
    }

    fun getMainRepository() = mainRepository

    /**
     * Emits the open parameter tabs when a top-level screen has parameter screens open,
     * otherwise asks the matching repository to refresh the screen.
     */
    fun refresh() {
        // Three paths: top-level with visible parameter tabs emits them to getRefreshEvents
        // subscribers, top-level without tabs goes through handleNavigationEvent, and a nested
        // screen refreshes its own feeds.
        alpId?.let {
            if (isTopLevelScreen) {
                if (parameterScreenTracker.getVisibleTabs().isNotEmpty()) {
                    refreshSubject.onNext(OpenParameterTabs(parameterScreenTracker.getVisibleTabs()))
                } else {
                    mainRepository.handleNavigationEvent(it)
                }
            } else {
                alpRepository.refreshAlpFeeds(it)
            }
        }
    }

    fun getDocumentLiveData(): LiveData<DocumentUpdateResult> {
        // The LiveData is fetched before refreshAll is triggered. When refresh is enabled, every
        // call to this method starts another refreshAll.
        val liveData = documentRepository.getRefreshResults(alpId)
        if (clientRefreshManager.isRefreshEnabled()) {
            alpId?.let {
                documentRepository.refreshAll()
            }
        }

        return liveData
    }

    fun getRefreshEvents() = refreshEvents

    fun trackCurrentAlp(currentTabName: String?): Boolean {
        // Returns false without tracking when the id, the cached model or the tracker is missing,
        // and true only after the event is sent.
        val id = alpId ?: return false
        val model = alpRepository.getAlpModel(id) ?: return false
        val tracker = appseeAnalyticsTrackerProvider.get() ?: return false

        tracker.trackCampaignTabOpen(tracker.getCurrentScreen(), currentTabName, model)

        return true
    }

    private fun observeTabBar() {
        mainRepository.getTabBar().observeForever(tabBarObserver)
    }

    fun setAppScopeInfo(info: AppScopeInfo?) {
        this.appScopeInfo = info
    }

    fun trackAcceptance(functionId: String?, functionName: String?, acceptance: String?) {
        appseeAnalyticsTrackerProvider.get()?.trackActionConfirmation(
            functionId,
            functionName,
            acceptance,
            offlineModeTracker.isOffline(),
            AppseeAnalytics.ScreenType.ALP
        )
    }

    fun trackAlpShown() {
        appseeAnalyticsTrackerProvider.get()?.trackLauncherOpen(
            alpModelLiveData.value,
            offlineModeTracker.isOffline()
        )
    }

    fun trackLauncherCount() {
        val tracker = appseeAnalyticsTrackerProvider.get() ?: return

        // Nothing is tracked until the notification count LiveData holds a value.
        mainRepository.getNotificationCount().value?.let {
            tracker.trackInstanceListOpen(AppseeAnalytics.TriggerType.LAUNCHER_SCREEN, it)
        }
    }

    fun getAnalyticsTracker() = appseeAnalyticsTrackerProvider.get()

    private fun updateTitle() {
        val count = badgeCount.get()
        // Zero or null shows the bare header title. Otherwise the resource string gets
        // headerTitle, a space and the count as one argument; headerTitle "Sales" with count 3
        // passes "Sales 3".
        if (count == null || count == 0) {
            titleField.set(headerTitle)
        } else {
            val applicationContext = getApplication<Application>()
            titleField.set(
                applicationContext.getString(
                    R.string.cd_tab_badge_title,
                    headerTitle + " " + badgeCount.get().toString()
                )
            )
        }
    }

    private fun logRefreshSuccess() {
        AppLogger.debug("Screen refresh was successful")
    }

    private fun logRefreshError(error: Throwable) {
        AppLogger.debug("Failed to refresh ALP due to: " + error.message)
    }

    /**
     * Refresh if there is a connectivity.
     */
    private fun refreshIfConnected() {
        // The only check here is isRefreshEnabled; refresh then picks its path from the screen
        // level and visible tabs.
        if (clientRefreshManager.isRefreshEnabled()) {
            refresh()
        }
    }

    /**
     * Only refresh-state emissions whose screenId equals pendingAlpId pass, and they are handled
     * on the main thread. An error ends the subscription after logging it.
     */
    private fun observeRefreshEvents() {
        disposables.add(
            clientRefreshManager.getRefreshState()
                .filter { screenRefresh: ScreenRefresh -> screenRefresh.screenId == pendingAlpId }
                .observeOnMainFlowable()
                .subscribe(
                    { refreshIfConnected() },
                    { logRefreshError(it) }
                )
        )
    }

    /**
     * Posts the ALP model and updates the header state derived from it.
     * @param alpModel [AlpModel] represents the ALP data for rendering on the screen
     */
    private fun onAlpModelUpdated(alpModel: AlpModel?) {
        alpModel ?: return

        // postValue hands the value to the main thread asynchronously, so this method can run on
        // any thread. If several posts happen before dispatch, only the last is delivered.
        alpModelLiveData.postValue(alpModel)

        // The screen model is mutated on the IO dispatcher and then reposted as the same instance.
        viewModelScope.launchWithHandler(Dispatchers.IO) {
            alpStateLiveData.value?.let { alpScreenModel ->
                alpScreenModel.updateAlpModel(alpModel) // Apply updates to the AlpScreenModel

                alpStateLiveData.postValue(alpScreenModel)
            }
        }

        // A header without an action button model or title gives an empty header title.
        headerTitle = alpModel.getHeaderActionButtonModel()?.title.orEmpty()
        updateTitle()

        // Empty when the body is null or reports empty, and only while not loading. A null body
        // gives null != false, which is true.
        emptyStateVisible.postValue(alpModel.alpBodyModel?.isEmpty() != false && !isLoading())

        userIconVisible.postValue(hasUserIcon(alpModel))

        fontOrImageIconVisible.postValue(hasFontOrImageIcon(alpModel))

        globalSearchEnabled.postValue(alpModel.alpHeaderModel?.globalSearchConfigModel != null)

        visionApiEnabled.postValue(isVisionApiEnabled())
    }

    /**
     * Runs the update on the IO dispatcher and logs a warning on error. The badge count is copied
     * from the screen model after updateAlpData, so updateTitle sees the new count.
     */
    private fun onAlpUpdated(alpData: AlpData?) {
        viewModelScope.lazyCoroutine(Dispatchers.IO) {
            alpStateLiveData.value?.let { alpScreenModel ->
                alpScreenModel.updateAlpData(alpData) // Apply updates to the AlpScreenModel
                alpStateLiveData.postValue(alpScreenModel)

                badgeCount.set(alpScreenModel.headerBadgeCount)
                updateTitle()
            }
        }.onError {
            AppLogger.warning("Failed to update ALP Data")
        }.launch()
    }

    /**
     * Logs an error raised while refreshing the screen.
     */
    private fun handleFetchError(throwable: Throwable) {
        AppLogger.error(throwable)
    }

    private fun hasUserIcon(alpModel: AlpModel?): Boolean {
        val iconType = alpModel?.alpHeaderModel?.getActionButtonModel()?.iconModel?.getType()

        // Both icon helpers return false when any step of the header chain is null.
        return iconType === IconType.USER
    }

    private fun hasFontOrImageIcon(alpModel: AlpModel?): Boolean {
        val iconType = alpModel?.alpHeaderModel?.getActionButtonModel()?.iconModel?.getType()

        return iconType == IconType.FONT || iconType == IconType.IMAGE
    }

    fun getAppNameOrDefault(): String {
        // Falls back to the app's default name string when the provider or the instance name is
        // null.
        return serverPropertiesRepoProvider.get()?.getInstanceName()
            ?: getApplication<Application>().getString(R.string.default_app_name)
    }
}
