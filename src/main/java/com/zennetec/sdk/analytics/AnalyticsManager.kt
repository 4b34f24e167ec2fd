/*
 * Keeps the state behind an analytics session and drives the session's lifecycle through
 * SNAnalyticsFacade. Updates on the analytics properties stream start, stop or restart the
 * session. startAppsee passes start options built from the user, the environment and stored
 * properties, then applies the opt level, user properties and app type label. The opt level and
 * app bundle are stored per analytics instance id and user sys id. Screen, tab, action and scope
 * fields are plain state read and written by callers and subclasses. The launch event staging is
 * flushed once a server opt level or the consent requirements arrive.
 */
package com.zennetec.sdk.analytics

import android.app.Activity
import android.webkit.WebView

import androidx.fragment.app.Fragment

import app.core2.ServiceNowManager

import com.zennetec.analytics.SNAnalytics
import com.zennetec.analytics.SNAnalyticsListener
import com.zennetec.analytics.SNAnalyticsLogLevel
import com.zennetec.analytics.StartOptions
import com.zennetec.sdk.auth.InstanceSwitchReason
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo
import com.zennetec.sdk.properties.PropertiesUpdatedEvent
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.properties.UserRepository
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.general.UserModel
import com.zennetec.sdk.rest.responces.AppScopeInfo
import com.zennetec.sdk.rest.responces.EvroTixRequirements

import java.lang.ref.WeakReference

import logging.Logger

import app.upload2.Hashes
import app.upload2.UrlHostParser

/**
 * Abstract base: subclasses read the protected JvmField fields directly and reach the staging
 * through getLaunchEventStaging.
 */
abstract class AnalyticsManager(
    private val localeRepository: LocaleNameProvider,
    @JvmField protected val appseeProperties: AnalyticsConfig,
    private val evroTixRepository: AnalyticsRepository,
    private val appseeWrapper: SNAnalyticsFacade,
    private val appseePreferences: AppseePreferences,
    private val consentHelper: EvroTixManager,
    private val userRepository: UserRepository,
    @JvmField protected val serviceNow: ServiceNowManager,
    private val authService: ServiceNowAuthTokenProvider,
    @JvmField protected val urlUtils: UrlHostParser,
    private val analyticsPropertiesRepo: AnalyticsPropertiesRepo,
    private val hashUtils: Hashes,
    private val appScopeInfoProvider: javax.inject.Provider<AppScopeInfoResolver>,
    private val serverPropertiesRepo: ServerPropertiesPreferences,
    private val ioScheduler: io.reactivex.rxjava3.core.Scheduler,
    protected val launchAnalyticsEventStaging: AnalyticsEventStaging
) {
    // Appwrapped
    @JvmField protected var tabId: String? = null

    // App data
    var appScope: String? = null
    var appName: String? = null
    @JvmField protected var currentAppName: String? = null


    // Screens
    @JvmField protected var currentScreen: String? = null
    private var previousScreen: String? = null
    @JvmField protected var sessionScreen: String? = null
    @JvmField protected var sessionId: String? = null
    private var tabTitle: String? = null

    // Applications
    @JvmField protected var appTypeLabel: String? = null

    // Instance Data
    @JvmField protected var instanceId: String? = null

    // App Data
    @JvmField protected var versionNumber: String? = null

    private var domainIdsLineage: String? = null
    private var domainName: String? = null

    @JvmField protected var actionId: String? = null
    @JvmField protected var actionName: String? = null

    /**
     * The lazy block reads the enabled flag and currentAppName only at first access, so later
     * changes must reach the listener through setEnabled and setAppName.
     */
    private val analyticsListener: Lazy<AppseeAnalyticsListener> = lazy {
        AppseeAnalyticsListener(
            appseeProperties.isAnalyticsEnabled(),
            currentAppName
        )
    }

    init {
        // Runs during construction, so the manager reacts to property updates from the start.
        appseeProperties.propertiesFlow
            .subscribeOn(ioScheduler)
            .subscribe(io.reactivex.rxjava3.functions.Consumer<PropertiesUpdatedEvent<AnalyticsPropertiesRepo.AnalyticsPropertyEnum>> { value ->
                var analyticsEnabledPropertyChanged = false
                var analyticsAppsSecretChanged = false

                // Properties are matched by enum constant name, so renaming ANALYTICS_IS_ENABLED,
                // ANALYTICS_API_AUTH or ANALYTICS_API_KEY silently stops these reactions.
                for (property in value.updatedProperties) {
                    when (property.name) {
                        "ANALYTICS_IS_ENABLED" -> analyticsEnabledPropertyChanged = true
                        "ANALYTICS_API_AUTH" -> analyticsAppsSecretChanged = true
                        "ANALYTICS_API_KEY" -> analyticsAppsSecretChanged = true // Treat both as the same change
                    }
                }

                // An enabled-flag change wins over a key change in the same update, because
                // startAppsee already reads the new secret and key.
                if (analyticsEnabledPropertyChanged) {
                    handleUpdatedAnalyticsValue()
                } else if (analyticsAppsSecretChanged) {
                    restartAppsee()
                }
            }, ErrorLogger(timber.log.Timber.Forest))
    }

    /**
     * Updates the listener's flag before starting or stopping, so session callbacks see the new
     * value.
     */
    private fun handleUpdatedAnalyticsValue() {
        val isAnalyticsEnabled = appseeProperties.isAnalyticsEnabled()
        getListener().setEnabled(isAnalyticsEnabled)
        timber.log.Timber.Forest.d("Appsee handleUpdatedAnalyticsValue: %s", isAnalyticsEnabled)
        if (isAnalyticsEnabled) {
            timber.log.Timber.Forest.d("Attempting to start appsee from updated analytics value")
            startAppsee()
        } else {
            stopAppsee()
        }
    }

    /**
     * Passed as the error consumer: a stream error is logged, and the properties subscription then
     * ends.
     */
    private class ErrorLogger(private val logger: timber.log.Timber.Forest) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logger.e(t)
        }
    }

    /*
     * Start Appsee wrapper
     */

    fun startAppsee() {
        // When disabled, a running session is still stopped, so calling this is also a way to shut
        // analytics down.
        if (!isEnabled) {
            timber.log.Timber.Forest.d("Call to startAppsee() ignored due to disabled analytics")
            stopAppsee()
            return
        }
        val secret = appseeProperties.getAnalyticsSecret()
        val auth = appseeProperties.getAnalyticsApiKey()
        val analyticsEnvironment = appseeProperties.getAnalyticsEnvironment()

        // True only when secret, auth and environment are all set
        val isLegacyPipelineEnabled =
            secret.isNullOrEmpty().not() && auth.isNullOrEmpty()
                .not() && analyticsEnvironment.isNullOrEmpty().not()

        // The legacy pipeline is on only when secret, key and environment are all non-null and
        // non-empty; one blank value turns it off.
        appseeWrapper.setLegacyPipelineEnabled(isLegacyPipelineEnabled)

        // The listener is registered before start so it is in place when the session begins.
        registerListener()
        timber.log.Timber.Forest.d("Starting Appsee")
        setLogLevelCritical()
        appseeWrapper.start(
            appseeKey = secret,
            authToken = auth,
            startOptions = createStartOptions(analyticsEnvironment)
        )
        // These run after start, in this order: tracking level, then user properties, then the
        // stored app type label.
        logInitialOpt()
        setUserProperties()
        loadAppTypeLabel()
    }

    private fun createStartOptions(
        env: String?
    ): StartOptions {
        // A missing user sys id is hashed as an empty string, so the fingerprint is always a
        // 64-character hex value.
        val fingerPrint =
            hashUtils.sha256Hex(userRepository.userSysId.orEmpty())
        val captureApiUrl =analyticsPropertiesRepo.storedSendTo
        val applicationSysId = analyticsPropertiesRepo.storedApplicationSysId
        val instanceId = serviceNow.getEnvironment()?.getAccountId()
        val instanceName = urlUtils.extractHost(serviceNow.getEnvironmentId())
        // Value of the first cookie named JSESSIONID, or null when there is no environment, no
        // cookie store or no such cookie.
        val sessionCookie =
            serviceNow.getEnvironment()?.getCookieStore()?.cookies
                ?.firstOrNull { it?.name == "JSESSIONID" }?.value
        val asNumber = serverPropertiesRepo.getAnalyticsASNumber()
        val appseeInstanceId =appseeProperties.getAnalyticsInstanceId()
        // Domain values are read from the current user only while unset, so restarts reuse the
        // cached pair until updateDomain changes it or an instance switch clears it.
        if (domainIdsLineage == null) {
            domainIdsLineage = userRepository.currentUser?.domainIdsLineage
            domainName = userRepository.currentUser?.domainName
        }
        timber.log.Timber.Forest.d(
            "Starting Appsee with domain name: ${domainName}, and domain id: ${domainIdsLineage}"
        )
        // appToken and userPinData are always passed as null here.
        return StartOptions(
            appseeEnvironment = env,
            appToken = null,
            fingerPrint = fingerPrint,
            userPinData = null,
            domainIdLineage = domainIdsLineage,
            domainName = domainName,
            authService = authService,
            instanceId = instanceId,
            instanceName = instanceName,
            sendTo = captureApiUrl,
            applicationSysId = applicationSysId,
            asNumber = asNumber,
            appseeInstanceId = appseeInstanceId,
            sessionCookie = sessionCookie
        )
    }

    /**
     * Start Appsee wrapper END
     */

    private fun loadAppTypeLabel() {
        // Restores the label saved by setAppType; with no instance/user pair or nothing saved,
        // appTypeLabel keeps its current value.
        getInstanceUserPair()?.let { (first, second) ->
            val lastLoadedAppBundle = appseePreferences.getAppBundle(first, second)
            if (lastLoadedAppBundle != null) {
                appTypeLabel = lastLoadedAppBundle
            }
        }
    }

    /**
     * A null documentId does nothing. Otherwise the resolver's scope info takes priority, and the
     * metadata's is used only when the resolver returns null.
     */
    fun loadAppScopeInfo(documentId: String?, documentMetadata: DocumentMetadata? = null) {
        documentId?.let {
            val info = appScopeInfoProvider.get().getAppScopeInfoForDocument(it)
                ?: documentMetadata?.appScopeInfo

            setAppScopeInfo(info)
        }
    }

    /**
     * Clears the listener and stops before starting again, so new keys or domain values take
     * effect in a fresh session.
     */
    private fun restartAppsee() {
        clearSessionData()
        appseeWrapper.stop()
        startAppsee()
    }

    private fun getDeviceLanguage(): String? {
        return localeRepository.getDeviceLanguageName()
    }

    private fun getAppLanguage(): String {
        return localeRepository.getCurrentAnalyticsName()
    }

    private fun setLogLevelCritical() {
        appseeWrapper.setLogLevel(
            SNAnalyticsLogLevel.Critical
        )
    }

    /**
     * Maps the session language code of the instance to its analytics name via the locale
     * provider.
     */
    private fun getInstanceLanguage(): String {
        return localeRepository.getAnalyticsName(
            userRepository.instanceSessionLanguageCode
        )
    }

    private fun getListener(): AppseeAnalyticsListener {
        return analyticsListener.value
    }

    private fun registerListener() {
        appseeWrapper.setListener(getListener())
    }

    /**
     * INSTANCE_ID comes from the analytics properties, not from the instanceId field set by
     * setInstanceId.
     */
    private fun setUserProperties() {
        appseeWrapper.setUserProperty(
            AnalyticsProperty.INSTANCE_ID.keyString,
            appseeProperties.getAnalyticsInstanceId()
        )
        appseeWrapper.setUserProperty(
            AnalyticsProperty.INSTANCE_NAME.keyString,
            urlUtils.extractHost(serviceNow.getEnvironmentId())
        )
        appseeWrapper.setUserProperty(AnalyticsProperty.VERSION_NUMBER.keyString, versionNumber)
        appseeWrapper.setUserProperty(UserProperty.USER_TYPE.keyString, getUserTypeValue())
        appseeWrapper.setUserProperty(AnalyticsProperty.INSTANCE_LANGUAGE.keyString, getInstanceLanguage())
        appseeWrapper.setUserProperty(AnalyticsProperty.APP_LANGUAGE.keyString, getAppLanguage())
        appseeWrapper.setUserProperty(AnalyticsProperty.DEVICE_LANGUAGE.keyString, getDeviceLanguage())
    }

    private fun stopAppsee() {
        clearSessionData()
        appseeWrapper.stop()
    }

    /**
     * Ends the running analytics session, as a failed settings check does.
     */
    fun endSession() = stopAppsee()

    /**
     * Only detaches the listener; the screen, tab and action fields are left as they are.
     */
    private fun clearSessionData() {
        appseeWrapper.clearListener()
    }

    /**
     * Start Generic Setter/Getters
     */
    fun getTabId(): String? = tabId
    fun getCurrentAppName(): String? = currentAppName
    fun getVersionNumber(): String? = versionNumber
    /**
     * Returns null when the user sys id is null or empty, or when the analytics instance id is
     * null or empty. Every per-user preference read and write depends on this pair.
     */
    fun getInstanceUserPair(): Pair<String, String>? {
        val instanceId = appseeProperties.getAnalyticsInstanceId()
        val userId = userRepository.userSysId.orEmpty()
        return if (userId.isEmpty() || instanceId.isNullOrEmpty()) null
        else {
            Pair(instanceId, userId)
        }
    }

    fun isAnalyticsEnabled(): Boolean = appseeProperties.isAnalyticsEnabled()
    protected fun getLaunchEventStaging() = launchAnalyticsEventStaging
    fun getTabTitle(): String? = tabTitle
    fun getPreviousScreen(): String? = previousScreen
    fun getAppseePropertiesStream(): io.reactivex.rxjava3.core.Observable<PropertiesUpdatedEvent<AnalyticsPropertiesRepo.AnalyticsPropertyEnum>> = appseeProperties.propertiesFlow
    fun getServiceNow(): ServiceNowManager = serviceNow
    fun isTrackingAllowed(): Boolean = isAnalyticsEnabled() && !consentHelper.isAnalyticsAllowed() && consentHelper.isConsentFromUser
    fun getUserLanguage(): String = localeRepository.getUiName(userRepository.instanceSessionLanguageCode)
    fun getUrlUtils(): UrlHostParser = urlUtils
    fun getUserTypeValue(): String = if (userRepository.isUserExt) UserType.EXTERNAL.keyString else UserType.INTERNAL.keyString
    fun getWrapper(): SNAnalyticsFacade = appseeWrapper
    /**
     * Restarts only when the user's lineage is non-blank and differs from the cached one. For
     * example, a cached "a" with new "a" does nothing, while a new "b" caches it, takes the user's
     * domain name and restarts.
     */
    fun updateDomain(currentUser: UserModel?) {
        currentUser?.apply {
            val newDomainLineage = this.domainIdsLineage
            if (newDomainLineage.isNullOrBlank().not() && newDomainLineage != this@AnalyticsManager.domainIdsLineage) {
                this@AnalyticsManager.domainIdsLineage = newDomainLineage
                this@AnalyticsManager.domainName = this.domainName

                restartAppsee()
            }
        }
    }


    /**
     * Gated on the enabled flag, like attachWebView, so nothing reaches the wrapper while
     * analytics is off.
     */
    fun incrementProperty(propertyName: String, incrementBy: Double) {
        if (!appseeProperties.isAnalyticsEnabled()) return
        appseeWrapper.incrementUserProperty(propertyName, incrementBy)
    }

    fun attachWebView(webView: WebView) {
        if (!appseeProperties.isAnalyticsEnabled()) return
        appseeWrapper.installJavascriptInterface(webView)
    }

    val isEnabled: Boolean get() {
        return appseeProperties.isAnalyticsEnabled()
    }

    fun isServerEnabled(): Boolean {
        return serverPropertiesRepo.isPerformanceMonitoringEnabled()
    }

    fun trackScreen(screenType: String) {
        updateScreen(screenType)
    }

    /**
     * A full reset happens except during impersonation or a deep-refreshing instance selection.
     * Clearing the domain fields makes the next start read them from the current user.
     */
    fun onInstanceSwitched(instanceSwitchReason: InstanceSwitchReason) {
        if (instanceSwitchReason !is InstanceSwitchReason.Impersonation && !(instanceSwitchReason is InstanceSwitchReason.InstanceSelected && instanceSwitchReason.isDeepRefreshing)) {
            Logger.d("Resetting Appsee")
            analyticsPropertiesRepo.clearAll()
            clearSessionData()

            domainName = null
            domainIdsLineage = null

            // Appsee
            appseeWrapper.reset()
            evroTixRepository.resetConsentCheck()
        } else {
            timber.log.Timber.Forest.d("Impersonating - skip resetting Appsee")
        }
    }

    fun setAnalyticsOpt(opt: OptLevel) {
        saveAnalyticsOpt(opt, false)
    }

    /**
     * Persists only when the instance/user pair exists.
     */
    fun saveAnalyticsOpt(opt: OptLevel, isOptFromServer: Boolean) {
        getInstanceUserPair()?.let { (first, second) ->
            appseePreferences.saveOptLevel(first, second, opt)
            appseePreferences.saveOptFromServer(first, second, isOptFromServer)
        } ?: Logger.d("Unable to save analytics opt due to missing instanceId or userId")

        // Applied to the wrapper even when nothing could be persisted.
        appseeWrapper.setTrackingLevel(opt)
        // A server-sent opt level is one of the two points where the staged launch events are
        // released; onConsentRequirementsLoaded is the other.
        if(isOptFromServer){
            val analyticsEnabled = isAnalyticsEnabled()
            timber.log.Timber.Forest.d("Flushing AppSee Queue with $analyticsEnabled")
            launchAnalyticsEventStaging.flush(analyticsEnabled)
        }

    }

    /**
     * Consent requirements are known now, so the staged launch events are sent (or dropped when
     * analytics is disabled).
     */
    fun onConsentRequirementsLoaded() {
        launchAnalyticsEventStaging.flush(isAnalyticsEnabled())
    }

    fun setActionId(actionId: String?) {
        this.actionId = actionId
    }

    fun clearAppScope() {
        appScope = null
        appName = null
    }

    fun setActionModel(actionModel: ActionModel?) {
        actionModel?.run {
            actionId = id
            actionName = name
        }
    }

    fun getConsentRequirements(): io.reactivex.rxjava3.core.Single<EvroTixRequirements> {
        return evroTixRepository.getConsentRequirements()
    }

    fun setActionName(actionName: String?) {
        this.actionName = actionName
    }

    fun getActionId(): String? {
        return actionId
    }

    /**
     * For example, appType "Agent" with loginType "SSO" gives "Agent SSO", and an empty loginType
     * gives "Agent". The label is saved for loadAppTypeLabel when the instance/user pair exists.
     */
    fun setAppType(loginType: String, appType: String) {
        appTypeLabel = if (loginType.isNotEmpty()) "$appType $loginType" else appType

        getInstanceUserPair()?.let { (first, second) ->
            appTypeLabel?.let {
                appseePreferences.saveAppBundle(first, second, it)
            }
        }
    }

    fun getActionName(): String? {
        return actionName
    }

    fun setAppScopeInfo(appScopeInfo: AppScopeInfo?) {
        appScopeInfo?.let {
            appScope = it.scope
            appName = it.name
        }
    }

    fun getAppTypeLabel(): String? {
        return appTypeLabel
    }

    /**
     * Updates appScope and appName and writes both values into the caller's map; a null info
     * leaves the map and the fields unchanged.
     */
    fun addScopeProperties(appScopeInfo: AppScopeInfo?, analyticsProperties: MutableMap<String, Any>) {
        appScopeInfo?.let {
            setAppScopeInfo(it)
            analyticsProperties[AppseeAnalytics.AnalyticsKey.SCOPE_ID.keyString] = it.scope
            analyticsProperties[AppseeAnalytics.AnalyticsKey.SCOPE_NAME.keyString] = it.name
        }
    }

    /**
     * A null name is ignored, so the current name is kept rather than cleared.
     */
    fun setCurrentAppName(appName: String?) {
        appName?.let {
            this.currentAppName = it
            getListener().setAppName(appName)
        }
    }

    fun getPreferredLanguage(): String {
        return localeRepository.getCurrentUiName()
    }

    fun setInstanceId(instanceId: String?) {
        this.instanceId = instanceId
    }

    /**
     * The stored int is used as an index into OptLevel.values(), so it must be a valid ordinal.
     * Without the instance/user pair, NO_OPT is returned.
     */
    fun getAnalyticsOpt(): OptLevel {
        // fall back to NO_OPT in case of missing instanceId or userId.
        val optLevel = getInstanceUserPair()?.let { (first, second) ->
            appseePreferences.getOptLevel(first, second).let { OptLevel.values()[it] }
        } ?: run {
            Logger.d("Unable to fetch analytics opt due to missing instanceId or userId")
            OptLevel.NO_OPT
        }
        return optLevel
    }

    fun setSessionScreen(sessionScreen: String?) {
        this.sessionScreen = sessionScreen
    }

    val appseeKey: String?
        get() = appseeProperties.getAnalyticsAppName()

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    /**
     * Shifts the old current screen into previous: tracking A then B leaves previous A and current
     * B.
     */
    fun updateScreen(currentScreen: String?) {
        previousScreen = this.currentScreen
        this.currentScreen = currentScreen
    }

    fun getAppseeProperties(): AnalyticsConfig {
        return appseeProperties
    }

    fun setVersionNumber(version: String?) {
        this.versionNumber = version
    }

    fun getConsentHelper(): EvroTixManager {
        return consentHelper
    }

    /**
     * Reads the persisted opt level (NO_OPT without a pair) and applies it to the wrapper;
     * startAppsee calls this right after start.
     */
    fun logInitialOpt() {
        val optLevel = getAnalyticsOpt()
        timber.log.Timber.Forest.d("Setting initial Appsee analytics opt: ${optLevel}")
        appseeWrapper.setTrackingLevel(optLevel)
    }

    fun getConsentStream(): io.reactivex.rxjava3.core.Observable<EvroTixRequirements> {
        return consentHelper.consentObservable
    }

    fun setTabTitle(tabTitle: String?) {
        this.tabTitle = tabTitle
    }

    fun getInstanceId(): String? {
        return instanceId
    }

    /**
     * Unlike most setters here, a null is ignored, so tabId can never be cleared through this
     * method.
     */
    fun setTabId(tabId: String?) {
        tabId?.let { this.tabId = it }
    }

    fun getSessionId(): String? {
        return sessionId
    }

    fun getSessionScreen(): String? {
        return sessionScreen
    }

    fun getCurrentScreen(): String? {
        return currentScreen
    }

    /**
     * Enum Declarations
     */
    enum class UserType(val keyString: String) {
        INTERNAL("internal"),
        EXTERNAL("external")
    }

    enum class AnalyticsProperty(val keyString: String) {
        INSTANCE_NAME("Instance Name"),
        INSTANCE_ID("Instance Id"),
        INSTANCE_LANGUAGE("Instance Language"),
        APP_LANGUAGE("App Language"),
        DEVICE_LANGUAGE("Device Language"),
        VERSION_NUMBER("Version Number")
    }

    enum class UserProperty(val keyString: String) {
        USER_TYPE("User Type"),
        APPLICATION_BUNDLE("App Bundle")
    }

    /**
     * Enum Declarations END
     */

    class AppseeAnalyticsListener(isSNAnalyticsEnable: Boolean, currentAppName: String?) :
        SNAnalyticsListener {

        /**
         * Starts from the values given at construction and changes only through the two setters.
         */
        private var enabled = isSNAnalyticsEnable
        private var appName = currentAppName
        fun setAppName(name: String?) {
            appName = name
        }

        fun setEnabled(isEnabled: Boolean) {
            enabled = isEnabled
        }

        /**
         * Always returns null, whatever screen the SDK detects.
         */
        override fun onSNAnalyticsScreenDetected(
            screenName: String?,
            activityWeakRef: WeakReference<Activity>?,
            fragmentWeakRef: WeakReference<Fragment>?
        ): String? {
            return null
        }

        override fun onSNAnalyticsSessionEnded(sessionId: String) {
        }

        /**
         * On every session start, opens a screen named after the app, but only while enabled and
         * with a non-empty name.
         */
        override fun onSNAnalyticsSessionStarted(sessionId: String) {
            if (enabled && !appName.isNullOrEmpty()) {
                SNAnalytics.startScreen(appName)
            }
        }
    }
}
