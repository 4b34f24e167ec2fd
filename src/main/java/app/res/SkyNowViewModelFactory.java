/*
 * Builds LaunchViewModel instances for Dagger from nineteen stored providers. get() resolves
 * sixteen of them on the spot. It passes three through unresolved: the
 * ServerPropertiesPreferences, AuthFlow and AppseeAnalytics providers. The view model therefore
 * decides when, and how often, to look those three up. Within this class, newInstance is the only
 * place that calls the LaunchViewModel constructor, and get() goes through it. create() only wraps
 * the factory constructor, and the factory constructor only stores its arguments.
 */
package app.res;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.AppStartupChecker;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.auth.AuthorizationController;
import app.barcode.sync.EnvironmentRepository;
import app.core2.AuthFlow;
import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;
import app.environments.DemoEnvironmentHelper;
import app.environments.EnvironmentLoginHelper;
import app.lockscreen.LockScreenManager;
import app.refresh4.RefreshCoordinator;

import environment.EnvironmentSetupService;
import environment.EnvironmentStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkyNowViewModelFactory implements Factory<LaunchViewModel> {

    /**
     * Supplies the SkyNowApp application object, which becomes the first constructor argument.
     */
    private final Provider<SkyNowApp> appProvider;

    private final Provider<UserSessionRepository> repositoryProvider;

    /**
     * Passed to the view model unresolved, so ServerPropertiesPreferences is fetched only when the
     * view model asks for it.
     */
    private final Provider<ServerPropertiesPreferences> serverPropertiesPrefsProvider;

    /**
     * Supplies AuthFlow and, like the previous field, is passed through unresolved.
     */
    private final Provider<AuthFlow> sessionManagerProvider;

    /**
     * Supplies the ServiceNowManager, resolved once per get() call.
     */
    private final Provider<ServiceNowManager> trackerProvider;

    /**
     * Supplies PerformanceTraceRouter. Like most fields here, its value is fetched anew on every
     * get() call rather than cached by the factory.
     */
    private final Provider<PerformanceTraceRouter> userProvider;

    private final Provider<AppStartupChecker> resourceProvider;

    private final Provider<AuthorizationController> deviceInfoProvider;

    /**
     * Third and last provider handed to the view model unresolved.
     */
    private final Provider<AppseeAnalytics> analyticsProvider;

    private final Provider<LockScreenManager> eventTrackerProvider;

    /**
     * This field and the next three supply EnvironmentLoginHelper, EnvironmentSetupService,
     * DemoEnvironmentHelper and EnvironmentStatusRepository, all resolved in get().
     */
    private final Provider<EnvironmentLoginHelper> settingsProvider;

    private final Provider<EnvironmentSetupService> securityPolicyProvider;

    private final Provider<DemoEnvironmentHelper> networkPolicyProvider;

    private final Provider<EnvironmentStatusRepository> notificationsProvider;

    private final Provider<RefreshCoordinator> crashReporterProvider;

    /**
     * Supplies AppPreferences, the same preference store type that OfflineModeManager reads its
     * offline flag from.
     */
    private final Provider<AppPreferences> utilitiesProvider;

    /**
     * Supplies the CoroutineDispatchers instance that is passed into LaunchViewModel as a
     * dependency.
     */
    private final Provider<CoroutineDispatchers> navigatorProvider;

    /**
     * Supplies EnvironmentRepository, resolved in get() and passed second to last.
     */
    private final Provider<EnvironmentRepository> featureFlagsProvider;

    /**
     * Resolved in get() and passed as the constructor's last argument.
     */
    private final Provider<OfflineModeManager> offlineModeManagerProvider;

    /**
     * Only stores the providers; none is queried until get() runs, so building the factory creates
     * no dependencies.
     */
    public SkyNowViewModelFactory(
            Provider<SkyNowApp> appProvider,
            Provider<UserSessionRepository> repositoryProvider,
            Provider<ServerPropertiesPreferences> serverPropertiesPrefsProvider,
            Provider<AuthFlow> sessionManagerProvider,
            Provider<ServiceNowManager> trackerProvider,
            Provider<PerformanceTraceRouter> userProvider,
            Provider<AppStartupChecker> resourceProvider,
            Provider<AuthorizationController> deviceInfoProvider,
            Provider<AppseeAnalytics> analyticsProvider,
            Provider<LockScreenManager> eventTrackerProvider,
            Provider<EnvironmentLoginHelper> settingsProvider,
            Provider<EnvironmentSetupService> securityPolicyProvider,
            Provider<DemoEnvironmentHelper> networkPolicyProvider,
            Provider<EnvironmentStatusRepository> notificationsProvider,
            Provider<RefreshCoordinator> crashReporterProvider,
            Provider<AppPreferences> utilitiesProvider,
            Provider<CoroutineDispatchers> navigatorProvider,
            Provider<EnvironmentRepository> featureFlagsProvider,
            Provider<OfflineModeManager> offlineModeManagerProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
        this.serverPropertiesPrefsProvider = serverPropertiesPrefsProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.trackerProvider = trackerProvider;
        this.userProvider = userProvider;
        this.resourceProvider = resourceProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.settingsProvider = settingsProvider;
        this.securityPolicyProvider = securityPolicyProvider;
        this.networkPolicyProvider = networkPolicyProvider;
        this.notificationsProvider = notificationsProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.utilitiesProvider = utilitiesProvider;
        this.navigatorProvider = navigatorProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static SkyNowViewModelFactory create(
            Provider<SkyNowApp> appProvider,
            Provider<UserSessionRepository> repositoryProvider,
            Provider<ServerPropertiesPreferences> serverPropertiesPrefsProvider,
            Provider<AuthFlow> sessionManagerProvider,
            Provider<ServiceNowManager> trackerProvider,
            Provider<PerformanceTraceRouter> userProvider,
            Provider<AppStartupChecker> resourceProvider,
            Provider<AuthorizationController> deviceInfoProvider,
            Provider<AppseeAnalytics> analyticsProvider,
            Provider<LockScreenManager> eventTrackerProvider,
            Provider<EnvironmentLoginHelper> settingsProvider,
            Provider<EnvironmentSetupService> securityPolicyProvider,
            Provider<DemoEnvironmentHelper> networkPolicyProvider,
            Provider<EnvironmentStatusRepository> notificationsProvider,
            Provider<RefreshCoordinator> crashReporterProvider,
            Provider<AppPreferences> utilitiesProvider,
            Provider<CoroutineDispatchers> navigatorProvider,
            Provider<EnvironmentRepository> featureFlagsProvider,
            Provider<OfflineModeManager> offlineModeManagerProvider) {
        return new SkyNowViewModelFactory(appProvider, repositoryProvider, serverPropertiesPrefsProvider, sessionManagerProvider, trackerProvider, userProvider, resourceProvider, deviceInfoProvider, analyticsProvider, eventTrackerProvider, settingsProvider, securityPolicyProvider, networkPolicyProvider, notificationsProvider, crashReporterProvider, utilitiesProvider, navigatorProvider, featureFlagsProvider, offlineModeManagerProvider);
    }

    /**
     * Builds a LaunchViewModel from ready values, except for the three Provider parameters. It
     * forwards all nineteen arguments, in the order received, to the LaunchViewModel constructor.
     */
    public static LaunchViewModel newInstance(SkyNowApp app,
            UserSessionRepository repository,
            Provider<ServerPropertiesPreferences> serverPropertiesPrefs,
            Provider<AuthFlow> sessionManager,
            ServiceNowManager tracker,
            PerformanceTraceRouter user,
            AppStartupChecker resource,
            AuthorizationController deviceInfo,
            Provider<AppseeAnalytics> analytics,
            LockScreenManager eventTracker,
            EnvironmentLoginHelper settings,
            EnvironmentSetupService securityPolicy,
            DemoEnvironmentHelper networkPolicy,
            EnvironmentStatusRepository notifications,
            RefreshCoordinator crashReporter,
            AppPreferences utilities,
            CoroutineDispatchers navigator,
            EnvironmentRepository featureFlags,
            OfflineModeManager offlineModeManager) {
        return new LaunchViewModel(app, repository, serverPropertiesPrefs, sessionManager, tracker, user, resource, deviceInfo, analytics, eventTracker, settings, securityPolicy, networkPolicy, notifications, crashReporter, utilities, navigator, featureFlags, offlineModeManager);
    }

    @Override
    public LaunchViewModel get() {
        // Java evaluates arguments left to right, so the providers are queried in argument order,
        // and any work done while building these dependencies follows that order. Every call
        // returns a new LaunchViewModel.
        return newInstance(appProvider.get(), repositoryProvider.get(), serverPropertiesPrefsProvider, sessionManagerProvider, trackerProvider.get(), userProvider.get(), resourceProvider.get(), deviceInfoProvider.get(), analyticsProvider, eventTrackerProvider.get(), settingsProvider.get(), securityPolicyProvider.get(), networkPolicyProvider.get(), notificationsProvider.get(), crashReporterProvider.get(), utilitiesProvider.get(), navigatorProvider.get(), featureFlagsProvider.get(), offlineModeManagerProvider.get());
    }
}
