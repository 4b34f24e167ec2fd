/*
 * Wires app-wide startup in two phases. initialize applies a saved locale, records the start time,
 * installs the Rx error handler and logger, registers ServiceNowManager listeners and the progress
 * view factory, clears the vault and registers activity lifecycle callbacks on the Application.
 * start runs at most once per instance: it applies the stored or first known environment, creates
 * the notification channels and adds the lock, security, analytics and geolocation observers to
 * lifecycleOwner's lifecycle. initialize must run before anything reads appStartTime, which is
 * lateinit.
 */
package app.res

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.barcode.sync.BarcodeParamsSyncer
import app.barcode.sync.EnvironmentRepository
import app.core2.ServerVersion
import app.core2.SecureWindowObserver
import app.core2.ServiceNowManager
import geolocation.GeolocationTracker
import app.homepage.HomepageLoadingCompleteTracker
import app.lifecycle.ActivityCallbackProvider
import app.lifecycle.BundleCacheCallbacks
import app.lifecycle.DebugMetricsCallbacks
import app.lifecycle.DeepRefreshCallbacks
import app.lifecycle.LocaleCallbacks
import app.lifecycle.StartupTimingCallbacks
import app.lockscreen.LockScreenManager
import app.logging.Logger2
import app.di12.NoOpHelper
import app.navigation3.AppForegroundTracker
import app.notifications2.ActiveNotificationCanceller
import app.session.SessionLifecycleObserver
import app.state.ThemeColors
import app.storage.VaultController
import app.upload2.CrashReporter
import accessstate2.AccessTokenStateHandler
import com.google.firebase.FirebaseApp
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.AppStartupChecker
import com.zennetec.mobilesky.utils.BundleCache
import com.zennetec.mobilesky.utils.DataSource2
import com.zennetec.nowviews.ProgressView
import com.zennetec.sdk.auth.environments.EnvironmentModel
import environment.PerformanceTraceSwitchListener
import java.io.File
import java.util.concurrent.atomic.AtomicLong

class AppDelegate(
    private val serviceNow: ServiceNowManager,
    private val lifecycleOwner: LifecycleOwner,
    private val notificationManager: NotificationManager,
    private val defaultNotificationChannel: NotificationChannel,
    private val uploadNotificationChannel: NotificationChannel,
    private val appForegroundTracker: AppStartCacheCleaner,
    private val serviceNowActions: LogoutHandler,
    private val homepageLoadingCompleteTracker: HomepageLoadingCompleteTracker,
    private val securityPolicy: SecureWindowObserver,
    private val pinManager: LockScreenManager,
    private val deviceSecurityValidator: AppStartupChecker,
    private val applicationLifecycleAnalytics: SessionLifecycleObserver,
    private val preferenceHelper: AppPreferences,
    private val environmentRepository: EnvironmentRepository,
    private val demoEnvironment: EnvironmentModel?,
    private val attachmentsDir: File?,
    private val offlineModeTracker: OfflineModeManager,
    val bundleCache: BundleCache,
    // Only required as a dependency; it is not stored.
    firebaseApp: FirebaseApp,
    private val geolocationTrackingServiceManager: GeolocationTracker,
    private val foregroundActivityStateTracker: AppForegroundTracker,
    private val nowChatForegroundNotificationDismisser: ActiveNotificationCanceller,
    private val themeColorRandomizer: DataSource2,
    private val buildConfigWrapper: FlagHolder,
    private val rxJavaPluginsWrapper: RxJavaPluginsWrapper,
    private val crashlyticsUtils: CrashReporter,
    private val fileVaultFilePathMigration: VaultController,
    private val themeColorsProvider: javax.inject.Provider<ThemeColors>,
    private val zeroTrustAccessManager: AccessTokenStateHandler,
    private val appRefreshPerformanceTracer: PerformanceTraceSwitchListener,
    private val processRestartActivityCompositionFactory: ActivityCallbackProvider,
    private val instanceUpgradeLifecycleObserver: DeepRefreshCallbacks,
    private val networkMetricsLifecycleObserver: DebugMetricsCallbacks,
    private val languageLifecycleObserver: LocaleCallbacks,
    private val ttlLifecycleObserver: BundleCacheCallbacks,
    private val barcodeScannerPropertiesSync: BarcodeParamsSyncer,
    private val debugOperations: NoOpHelper
) {
    // Set only by start, so a second start call returns at once; initialize neither checks nor
    // sets it.
    private var initialized = false
    // Built in initialize from the start timestamp. registerLifecycleCallbacks reads it, so it
    // must be assigned before that call or the lateinit access throws.
    private lateinit var processRestartLifecycleObserver: StartupTimingCallbacks
    // Wall-clock milliseconds captured when initialize runs; reading it before initialize throws
    // UninitializedPropertyAccessException.
    lateinit var appStartTime: AtomicLong
    // Delegates on every read, so callers get whatever LiveData the tracker's offlineStateLiveData
    // returns at that moment.
    val offlineMode: LiveData<Boolean> get() = offlineModeTracker.offlineStateLiveData()
    fun initialize(context: Context) {
        // An empty stored language leaves the system locales in place; otherwise the stored tag
        // list, such as "fr-CA,en", becomes the app locale list through AppCompat.
        val appLanguage: String = preferenceHelper.appLanguage
        if (appLanguage.isNotEmpty()) {
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(appLanguage)
            )
        }

        // The timestamp is taken once and shared, so the startup timing callbacks receive this
        // value rather than reading the clock themselves.
        appStartTime = AtomicLong(System.currentTimeMillis())
        processRestartLifecycleObserver =
            processRestartActivityCompositionFactory.createCallbacks(appStartTime.get())

        // FlagHolder.flag is a constant false, so with that holder the else branch runs: uncaught
        // Rx errors are logged, and Logger2 is given a list holding just the crash reporter.
        if (buildConfigWrapper.flag) {
            debugOperations.noOp()
        } else {
            rxJavaPluginsWrapper.setErrorHandler { e ->
                Logger2.logException(e, "Default Rx Error Handler logged exception")
            }
            Logger2.setLoggers(listOf(crashlyticsUtils))
        }
        // Three listeners are added in this order; the homepage tracker contributes its listener
        // property rather than itself.
        serviceNow.addListener(serviceNowActions)
        serviceNow.addListener(homepageLoadingCompleteTracker.listener)
        serviceNow.addListener(barcodeScannerPropertiesSync)

        // The lambda runs each time ServiceNowManager asks for a progress view, using the context
        // it is handed. Each view starts at zero progress and takes theme colors from the provider
        // at that moment.
        serviceNow.setSettings { context ->
            ProgressView(context).apply {
                setProgress(0)
                applyThemeColors(themeColorsProvider.get())
            }
        }

        // Runs on every initialize call, before start applies any environment.
        fileVaultFilePathMigration.clearVault()

        // Passes the offline state as it is now; later changes are not forwarded from here.
        crashlyticsUtils.setOffline(offlineModeTracker.isOffline)

        // Throws ClassCastException if the application context is not an Application.
        val application = context.applicationContext as Application

        // This callback does its cache cleanup on the first activity creation and then unregisters
        // itself.
        application.registerActivityLifecycleCallbacks(appForegroundTracker)
        registerLifecycleCallbacks(application)
    }

    fun start(application: Application) {
        if (initialized) return
        initialized = true
        // The environment is applied before the channels are created and the observers are added.
        applyEnvironment()
        createNotificationChannels(application)

        // Observers are added in this order. Lifecycle brings each newly added observer up to the
        // current state as it is added.
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(securityPolicy)
        lifecycle.addObserver(pinManager)
        lifecycle.addObserver(deviceSecurityValidator)
        lifecycle.addObserver(applicationLifecycleAnalytics)
        lifecycle.addObserver(geolocationTrackingServiceManager)
    }

    // Creates four channels: the two injected ones and two built from string resources. The
    // push-stream channel uses high importance and the generic channel uses default importance.
    private fun createNotificationChannels(context: Context) {
        notificationManager.createNotificationChannel(defaultNotificationChannel)
        notificationManager.createNotificationChannel(uploadNotificationChannel)
        // The push channels: the one a push without an alert sound of its own is posted to
        // (NotificationChannelManager's default), and NotificationBuilder's default, which
        // virtual-agent pushes and action results are posted to.
        notificationManager.createNotificationChannel(NotificationChannel(
            context.getString(R.string.FCM_PUSH_CHANNEL_STREAM_ONE),
            context.getString(R.string.FCM_PUSH_CHANNEL_DESCRIPTION),
            NotificationManager.IMPORTANCE_HIGH
        ))
        notificationManager.createNotificationChannel(NotificationChannel(
            context.getString(R.string.n_channel_generic_id),
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_DEFAULT
        ))
    }

    // Callbacks are registered in this order. processRestartLifecycleObserver must already have
    // been assigned by initialize.
    private fun registerLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(processRestartLifecycleObserver)
        application.registerActivityLifecycleCallbacks(instanceUpgradeLifecycleObserver)
        application.registerActivityLifecycleCallbacks(networkMetricsLifecycleObserver)
        application.registerActivityLifecycleCallbacks(languageLifecycleObserver)
        application.registerActivityLifecycleCallbacks(ttlLifecycleObserver)
    }

    // Falls back in two steps. A missing API version becomes ServerVersion.getDefault(), and an
    // empty stored URL is replaced by the URL and name of the repository's first environment, if
    // there is one. If the URL is still empty, changeEnvironment is not called.
    fun applyEnvironment() {
        var url: String = preferenceHelper.environmentUrl
        var eName: String = preferenceHelper.environmentName
        var apiVersion: ServerVersion = preferenceHelper.environmentApiVersion ?: ServerVersion.getDefault()
        val executeMode = preferenceHelper.isEnvironmentMobileHop
        val isReadWriteMode = preferenceHelper.isEnvironmentReadWriteMode
        val hopTaskNumber = preferenceHelper.environmentHopTaskNumber
        // Looked up with the stored name, before the fallback below may change eName.
        val dataSeparation = preferenceHelper.isDataMetadataSeparationModeEnabled(eName)
        if (url.isEmpty()) {
            val environment = environmentRepository.firstEnvironment
            if (environment != null) {
                url = environment.url
                eName = environment.name
            }
        }
        if (!TextUtils.isEmpty(url)) {
            // True only when the URL equals the demo environment's URL. With no demo environment
            // the comparison is against null, and it yields false.
            val isDemoEnvironment = url == demoEnvironment?.url
            Logger2.log("calling changeEnvironment from AppDelegate.setEnvironment")
            // Arguments are positional: the null goes to the seventh parameter, and the offline
            // state is read at call time.
            serviceNow.changeEnvironment(
                url,
                eName,
                apiVersion,
                offlineModeTracker.isOffline,
                isDemoEnvironment,
                dataSeparation,
                null,
                executeMode,
                isReadWriteMode,
                hopTaskNumber
            )
        }
    }

    companion object
}
