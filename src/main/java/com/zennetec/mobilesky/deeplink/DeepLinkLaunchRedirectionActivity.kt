/*
 * Takes a deep link URI, optionally lets the zero-trust access handler claim it, and otherwise
 * sends it to the right screen. checkZtaHandling waits for the handler's offline-ready answer,
 * then routeDeepLinkUri parses the link. Prefill actions go straight to the launcher. Other links
 * follow either the known-instance path or the unknown-instance path, chosen by the push flag.
 * Each path either opens the deep link screen in the current instance, opens the tabs screen for
 * the instance, or hands an intent list to the launcher. The activity's own intent (its data and
 * the app-store extra) is shared state read throughout. onCreate must register the banner listener
 * before routing starts.
 */
package com.zennetec.mobilesky.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import accessstate2.AccessTokenStateHandler
import app.core2.ServiceNowManager
import app.databinding2.ProgressLayoutBinding
import app.deeplink.DeepLinkParamsParser
import app.di5.PopupVisibilityTracker
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter
import com.zennetec.mobilesky.ui.dynamic_menu.core.CrossInstanceData
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.utils.InstanceIdValidator
import com.zennetec.nowviews.ProgressView
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.auth.InstanceSwitchReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import environment.EnvironmentStatusRepository
import app.res.OfflineModeManager
import dagger.android.support.DaggerAppCompatActivity
import app.upload2.Hashes

class DeepLinkLaunchRedirectionActivity : DaggerAppCompatActivity(), AccessTokenStateHandler.BannerListener {

    lateinit var serviceNow: ServiceNowManager

    /**
     * Resolved on every tracking call; a null result makes that tracking call do nothing.
     */
    lateinit var appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalytics>

    lateinit var appseePreferencesActivityPresenter: AppseePreferencesPresenter

    lateinit var deepLinkParamsDecoder: DeepLinkParamsParser

    lateinit var offlineModeTracker: OfflineModeManager

    lateinit var environmentStatusRepository: EnvironmentStatusRepository

    lateinit var instanceMatchChecker: InstanceIdValidator

    lateinit var sessionHelper: Hashes

    lateinit var popupsVisibilityTracker: PopupVisibilityTracker

    private lateinit var layoutBinding: ProgressLayoutBinding

    lateinit var zeroTrustAccessManager: AccessTokenStateHandler

    /**
     * Holds the zero-trust subscription from checkZtaHandling so onDestroy can dispose it.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Picks one of three outcomes. If the link's instance is the current one and its environment
     * was loaded before, preferences load and the link opens here. If it is current but not
     * loaded, the tabs screen opens for that instance. If it is not current, the launcher is used,
     * prefilled when the URI parses.
     */
    private fun handleKnownInstance(
        deepLinkUri: Uri,
        instanceId: String,
        instanceUrl: String,
        instanceNickname: String
    ) {
        val environmentModel = instanceMatchChecker.getEnvironmentModel(instanceId, false)
        val isCurrentLoggedInInstance = instanceMatchChecker.matchesCurrentInstance(instanceId, false)

        if (isCurrentLoggedInInstance) {
            val hasEnvBeenLoadedBefore = instanceMatchChecker.hasEnvironment(instanceId, false)
            if (hasEnvBeenLoadedBefore) {
                // Both callbacks do the same tracking and launch, so the link opens whichever of
                // them runs.
                appseePreferencesActivityPresenter.loadPreferencesWithCallbacks(this, {
                    trackDeepLinkOpened(deepLinkUri)
                    trackDeepLinkHandled()
                    launchDeepLinkIntent(deepLinkUri)
                }, {
                    trackDeepLinkOpened(deepLinkUri)
                    trackDeepLinkHandled()
                    launchDeepLinkIntent(deepLinkUri)
                })
            } else {
                openTabsWithInstance(deepLinkUri, instanceUrl, instanceId, instanceNickname)
            }
        } else {
            // The URI is parsed again here; a null result means no prefill data, so the plain
            // instance-switch path with a progress spinner is used.
            val prefillParams = deepLinkParamsDecoder.parseDeepLinkParams(deepLinkUri)
            if (prefillParams != null) {
                launchPrefilledInstance(prefillParams, deepLinkUri)
            } else {
                showProgressAndLaunch(layoutBinding.progressView, instanceUrl, instanceNickname, environmentModel, deepLinkUri)
            }
        }
    }

    /**
     * The lookups are keyed by the instance id treated as a hashed id.
     */
    private fun handleUnknownInstance(deepLinkUri: Uri, deeplinkInstanceId: String) {
        val environmentModel = environmentStatusRepository.getEnvironmentByHashedId(deeplinkInstanceId)
        val isCurrentLoggedInInstance = environmentStatusRepository.isCurrentInstance(deeplinkInstanceId)

        // The link opens in place only when the instance is current and the environment is a mock
        // one. For example, current with no mock environment still goes to the launcher.
        if (!isCurrentLoggedInInstance || !serviceNow.isMockEnvironment) {
            LaunchActivity.LAUNCHER.start(this, InstanceSwitchReason.DeepLink(
                null, null, null, false, environmentModel, buildIntentList(deepLinkUri)
            ))
        } else {
            appseePreferencesActivityPresenter.loadPreferencesWithCallbacks(this, {
                trackDeepLinkOpened(deepLinkUri)
                trackDeepLinkHandled()
                launchDeepLinkIntent(deepLinkUri)
            }, {
                trackDeepLinkOpened(deepLinkUri)
                trackDeepLinkHandled()
                launchDeepLinkIntent(deepLinkUri)
            })
        }
    }

    /**
     * CLEAR_TOP removes any activities stacked above an existing copy of the target in the task.
     */
    private fun launchDeepLinkIntent(deepLinkUri: Uri) {
        val intent = createDeepLinkIntent(deepLinkUri, false)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Finishes right after starting the tabs screen; the tabs screen receives the deep link
     * intents to open once the instance is set up.
     */
    private fun openTabsWithInstance(deepLinkUri: Uri, instanceUrl: String, instanceId: String, instanceNickname: String) {
        startActivity(TabsActivity.createInstanceIntent(
            this,
            CrossInstanceData.DeepLinkData(
                instanceUrl,
                instanceId,
                instanceNickname,
                buildIntentList(deepLinkUri)
            ),
            false))
        finish()
    }

    private fun trackDeepLinkHandled() {
        val appseeAnalytics = appseeAnalyticsTracker.get() ?: return
        appseeAnalytics.startAppsee()
        appseeAnalytics.trackAppLaunch(
            AppseeAnalytics.LaunchType.DEEP_LINK,
            offlineModeTracker.isOffline())
        appseeAnalytics.setSessionScreen(AppseeAnalytics.LaunchSource.DEEP_LINK.stringValue)
    }

    private fun trackDeepLinkOpened(deepLinkUri: Uri) {
        val appseeAnalytics = appseeAnalyticsTracker.get() ?: return
        appseeAnalytics.startAppsee()
        val launchContext: MutableMap<String, String> = HashMap()
        // A URI without a path is recorded with an empty string value.
        launchContext[AppseeAnalytics.AnalyticsKey.DEEP_LINK.keyString] = deepLinkUri.path ?: ""
        appseeAnalytics.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent.APP_LAUNCH_EXTERNAL.eventString, launchContext)
    }

    /**
     * Called in onCreate before the link is read. Clearing intent.data here makes onCreate see
     * null and finish without routing, so the popup host is shown instead of the link.
     */
    private fun redirectFromLaunchIntent() {
        // While a popup is showing or pending, bring its host screen back to the front
        val showingPopup = popupsVisibilityTracker.isShowingPopup()
        val pending = popupsVisibilityTracker.hasPendingPopups()
        if (showingPopup || pending) {
            // Only the first popup state is used; without a state or a host, TabsActivity is the
            // host.
            val popupState = popupsVisibilityTracker.states.firstOrNull()
            var hostActivityClass = popupState?.host ?: TabsActivity::class.java

            // A single tab host is reopened with the deep link itself
            val tabsIntent: Intent
            if (hostActivityClass ==  SingleTabActivity::class.java) {
                // Without data the screen is built from Uri.EMPTY.
                val deeplinkUri = intent?.data ?: Uri.EMPTY
                tabsIntent = createDeepLinkIntent(deeplinkUri, false)
            } else {
                tabsIntent = Intent(this, hostActivityClass)
            }

            // Together these flags bring an existing host to the front in a new or existing task
            // rather than stacking a duplicate.
            tabsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            tabsIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            tabsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            startActivity(tabsIntent)

            // Clear the deep link data from the original intent so that deep link is not rendered again.
            intent.data = null
        }
    }

    /**
     * The list is [tabs, deep link] when the referrer's authority equals this package, otherwise
     * [deep link]. A null referrer gives a null authority, which never equals the package name, so
     * the single-item list is used.
     */
    private fun buildIntentList(deepLinkUri: Uri): List<Intent> {
        val intents: MutableList<Intent> = ArrayList()
        val referrer: Uri? = getReferrer()
        val isSelfReferrer = TextUtils.equals(referrer?.authority, packageName)
        if (isSelfReferrer) {
            // Opened from this app itself: keep the tabs screen below the deep link
            val tabsIntent = TabsActivity.createIntent(this)
            intents.add(tabsIntent)
        }
        val deepLinkIntent = createDeepLinkIntent(deepLinkUri, true)
        intents.add(deepLinkIntent)
        return intents
    }

    private fun createDeepLinkIntent(deepLinkUri: Uri, showLoginStatusBanner: Boolean): Intent {
        // The flag is set by start(); an intent without extras or without the key gives false.
        val isAppStoreAwareDeeplink = intent.extras?.getBoolean("extras_is_app_store_aware_deeplink") ?: false
        return SingleTabActivity.createDestinationIntentWithStatus(this, DeepLinkFragment.createDeepLinkScreen(deepLinkUri, isAppStoreAwareDeeplink), showLoginStatusBanner)
    }

    /**
     * Always returns two intents: tabs first, then the deep link screen with CLEAR_TOP.
     */
    private fun buildZtaIntentList(deepLinkUri: Uri): List<Intent> {
        val tabsIntent = TabsActivity.createIntent(this)
        val deepLinkIntent = createDeepLinkIntent(deepLinkUri, true).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        return listOf(tabsIntent, deepLinkIntent)
    }

    /**
     * Missing parameters become empty strings, so the id, URL and nickname passed on are never
     * null.
     */
    private fun routeDeepLink(deepLinkUri: Uri, deepLinkParams: DeepLinkParams?) {
        val instanceId = deepLinkParams?.instanceId ?: ""
        val instanceUrl = deepLinkParams?.instanceUrl ?: ""
        val instanceNickname = deepLinkParams?.instanceName ?: ""
        val isPushAppsEnabled = environmentStatusRepository.isPushEnabled()
        if (isPushAppsEnabled) {
            handleKnownInstance(deepLinkUri, instanceId, instanceUrl, instanceNickname)
        } else {
            handleUnknownInstance(deepLinkUri, instanceId)
        }
    }

    /**
     * The intent list is built only when a URI is given. routeDeepLinkUri passes none, so a pure
     * prefill link opens no deep link screen after login.
     */
    private fun launchPrefilledInstance(params: DeepLinkParams, extraDeepLinkUri: Uri? = null) {
        var intentList: List<Intent>? = null
        if (extraDeepLinkUri != null) {
            intentList = buildIntentList(extraDeepLinkUri)
        }

        LaunchActivity.LAUNCHER.start(this, InstanceSwitchReason.PrefillInstance(
            params.instanceId,
            params.instanceName,
            params.instanceUrl,
            params.forceSsoId,
            params.forceLocalLogin,
            intentList
        ))
    }

    private fun showProgressAndLaunch(
        progressView: ProgressView,
        instanceUrl: String,
        instanceNickname: String,
        requestedEnvironment: EnvironmentModel?,
        deepLinkUri: Uri
    ) {
        // The spinner is shown before this activity hands off to the launcher and finishes.
        progressView.visibility = View.VISIBLE

        LaunchActivity.LAUNCHER.start(this, InstanceSwitchReason.DeepLink(
            instanceNickname, instanceUrl, null, false, requestedEnvironment, buildIntentList(deepLinkUri)
        ))
        finish()
    }

    /**
     * The handler's result is observed on the main thread. false routes the link; true means the
     * handler took it, so the activity just finishes. An error also routes the link, so a failing
     * check never blocks it.
     */
    fun checkZtaHandling(deepLinkUri: Uri) {
        val isOfflineReadyDisposable = zeroTrustAccessManager.observeOfflineReady(
            serviceNow.environment)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ isHandled: Boolean ->
                if (!isHandled) {
                    timber.log.Timber.Forest.d("#ZTA - checkIfZTAHandlingDeepLinkOrNot isHandled %s", isHandled)
                    routeDeepLinkUri(deepLinkUri)
                } else {
                    timber.log.Timber.Forest.d("#ZTA - checkIfZTAHandlingDeepLinkOrNot isHandled")
                    finish()
                }

            }) {
                routeDeepLinkUri(deepLinkUri)
            }
        disposables.add(isOfflineReadyDisposable)
    }

    /**
     * Repeats the routing decision but returns intents instead of starting screens. It returns
     * null when there is no link (and finishes), when push is enabled but the instance is not
     * current, or when push is off and the instance is not both current and a mock environment.
     */
    override fun getBannerIntents(): List<Intent>? {
        val deepLinkUri = intent.data
        if (deepLinkUri == null) {
            timber.log.Timber.Forest.d("#ZTA - getIntentListForZTAAppRefresh deepLinkUri is null")
            finish()
            return null
        }
        val deepLinkParams = deepLinkParamsDecoder.parseDeepLinkParams(deepLinkUri)
        timber.log.Timber.Forest.d("#ZTA - getIntentListForZTAAppRefresh")
        val instanceId = deepLinkParams?.instanceId ?: ""
        val instanceUrl = deepLinkParams?.instanceUrl ?: ""
        val instanceNickname = deepLinkParams?.instanceName ?: ""
        val isPushAppsEnabled = environmentStatusRepository.isPushEnabled()
        if (isPushAppsEnabled) {
            val isCurrentLoggedInInstance = instanceMatchChecker.matchesCurrentInstance(instanceId, false)
            if (isCurrentLoggedInInstance) {
                timber.log.Timber.Forest.d("#ZTA - getIntentListForZTAAppRefresh loggedIn")
                val hasEnvBeenLoadedBefore = instanceMatchChecker.hasEnvironment(instanceId, false)
                return if (hasEnvBeenLoadedBefore) {
                    buildZtaIntentList(deepLinkUri)
                } else {
                    timber.log.Timber.Forest.d("#ZTA - getIntentListForZTAAppRefresh nonActive loggedIn")
                    listOf(
                        TabsActivity.createInstanceIntent(this, CrossInstanceData.DeepLinkData(
                            instanceUrl,
                            instanceId,
                            instanceNickname,
                            buildIntentList(deepLinkUri)
                        ), true))
                }
            }
        } else {
            val isCurrentLoggedInInstance = environmentStatusRepository.isCurrentInstance(instanceId)
            if (isCurrentLoggedInInstance && serviceNow.isMockEnvironment) {
                return buildZtaIntentList(deepLinkUri)
            }
        }
        timber.log.Timber.Forest.d("#ZTA - getIntentListForZTAAppRefresh returning null")
        return null
    }

    fun routeDeepLinkUri(deepLinkUri: Uri) {
        val deepLinkParams = deepLinkParamsDecoder.parseDeepLinkParams(deepLinkUri)
        // Either prefill action skips instance routing; a link that fails to parse has a null
        // action and falls to routeDeepLink with empty strings.
        if (deepLinkParams?.action == DeepLinkParams.DeepLinkAction.PREFILL_INSTANCE || deepLinkParams?.action == DeepLinkParams.DeepLinkAction.SSO_PREFILL) {
            launchPrefilledInstance(deepLinkParams)
        } else {
            routeDeepLink(deepLinkUri, deepLinkParams)
        }
        // Finishes after every route, since each one hands off to another activity.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any routing so getBannerIntents can be called back while the zero-trust check
        // is running.
        zeroTrustAccessManager.setListener(this)
        layoutBinding = ProgressLayoutBinding.inflate(layoutInflater)
        setContentView(layoutBinding.root)
        redirectFromLaunchIntent()
        val deepLinkData = intent.data
        if (deepLinkData == null) {
            finish()
            return
        }
        checkZtaHandling(deepLinkData)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending zero-trust result from routing after the activity is
        // destroyed.
        zeroTrustAccessManager.reset()
        disposables.dispose()
    }

    companion object {

        /**
         * Builds an explicit ACTION_VIEW intent whose data is the link, with the extra read later
         * by createDeepLinkIntent.
         */
        fun start(context: Context, deepLinkUri: Uri, isAppStoreDeeplink: Boolean) {
            val intent = Intent(
                Intent.ACTION_VIEW, deepLinkUri, context, DeepLinkLaunchRedirectionActivity::class.java)
            intent.putExtra("extras_is_app_store_aware_deeplink", isAppStoreDeeplink)
            context.startActivity(intent)
        }
    }
}
