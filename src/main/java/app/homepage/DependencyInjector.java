/*
 * Member injector for AlpFragment. It holds one provider per dependency, and on injectMembers it
 * writes each result into a matching fragment field. Nineteen providers are resolved with get() at
 * injection time, so the fragment holds instances. The analytics and theme-colors providers are
 * stored as providers, so the fragment resolves them later, each time it needs one. Nothing is
 * cached here, and injecting a fragment again calls every get() again.
 */
package app.homepage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.carousel.SectionViewTypeResolver;
import app.core2.ServerVersion;
import app.core2.VirtualAgentManager;
import app.core3.DocumentActionResolver;
import app.di.factories3.PerformanceTraceRouter;
import app.settings2.SettingsFlags;
import app.state.ThemeColors;
import app.theme4.ThemeRepository;
import app.theme4.ThemeSnackbarHelper;
import app.ui2.NetworkSettingsPrompt;
import javax.inject.Provider;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import environment.EnvironmentLauncherHost;
import dagger.MembersInjector;
import app.upload2.NetworkMonitor;
import com.zennetec.mobilesky.utils.AppPreferences;

/**
 * Each static inject method assigns exactly one fragment field, so it can also be called on its
 * own for a single dependency.
 */
public final class DependencyInjector implements MembersInjector<AlpFragment> {
    /**
     * Provider names do not always match the fields they fill; for example, routerProvider fills
     * appPreferenceManager and eventBusProvider fills performanceTraceRouter, as the inject
     * methods below show.
     */
    private final javax.inject.Provider<SectionViewTypeResolver> handlerProvider;
    private final javax.inject.Provider<ServerVersion> presenterProvider;
    private final Provider<AppseeAnalytics> analyticsProvider;
    private final javax.inject.Provider<TabMenuController> menuControllerProvider;
    private final javax.inject.Provider<ChartAccessibilityRepo> propertiesProvider;
    private final javax.inject.Provider<AppPreferences> routerProvider;
    private final javax.inject.Provider<NetworkSettingsPrompt> binderProvider;
    private final javax.inject.Provider<NetworkMonitor> delegateProvider;
    private final javax.inject.Provider<EnvironmentLauncherHost> eventSourceProvider;
    /**
     * Provides the LiveData object itself; the fragment receives it and observes it on its own
     * terms.
     */
    private final javax.inject.Provider<LiveData<Boolean>> flagsProvider;
    private final javax.inject.Provider<DeepLinkNavigator> deeplinkProvider;
    private final javax.inject.Provider<LinkManager> loggerProvider;
    private final javax.inject.Provider<SettingsFlags> deviceConfigProvider;
    private final javax.inject.Provider<OfflineImageLoader> settingsProvider;
    private final javax.inject.Provider<DocumentActionResolver> linkBuilderProvider;
    private final javax.inject.Provider<PerformanceTraceRouter> eventBusProvider;
    /**
     * Kept as a provider and handed to the fragment unresolved.
     */
    private final Provider<ThemeColors> themeProviderProvider;
    private final javax.inject.Provider<ThemeSnackbarHelper> formatterProvider;
    private final javax.inject.Provider<ThemeRepository> formatterFactoryProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final javax.inject.Provider<VirtualAgentManager> sessionProvider;

    /**
     * Only stores the providers; no get() is called, so building the injector creates no
     * dependencies.
     */
    public DependencyInjector(javax.inject.Provider<SectionViewTypeResolver> handlerProvider, javax.inject.Provider<ServerVersion> presenterProvider, Provider<AppseeAnalytics> analyticsProvider, javax.inject.Provider<TabMenuController> menuControllerProvider, javax.inject.Provider<ChartAccessibilityRepo> propertiesProvider, javax.inject.Provider<AppPreferences> routerProvider, javax.inject.Provider<NetworkSettingsPrompt> binderProvider, javax.inject.Provider<NetworkMonitor> delegateProvider, javax.inject.Provider<EnvironmentLauncherHost> eventSourceProvider, javax.inject.Provider<LiveData<Boolean>> flagsProvider, javax.inject.Provider<DeepLinkNavigator> deeplinkProvider, javax.inject.Provider<LinkManager> loggerProvider, javax.inject.Provider<SettingsFlags> deviceConfigProvider, javax.inject.Provider<OfflineImageLoader> settingsProvider, javax.inject.Provider<DocumentActionResolver> linkBuilderProvider, javax.inject.Provider<PerformanceTraceRouter> eventBusProvider, Provider<ThemeColors> themeProviderProvider, javax.inject.Provider<ThemeSnackbarHelper> formatterProvider, javax.inject.Provider<ThemeRepository> formatterFactoryProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<VirtualAgentManager> sessionProvider) {
        this.handlerProvider = handlerProvider;
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.menuControllerProvider = menuControllerProvider;
        this.propertiesProvider = propertiesProvider;
        this.routerProvider = routerProvider;
        this.binderProvider = binderProvider;
        this.delegateProvider = delegateProvider;
        this.eventSourceProvider = eventSourceProvider;
        this.flagsProvider = flagsProvider;
        this.deeplinkProvider = deeplinkProvider;
        this.loggerProvider = loggerProvider;
        this.deviceConfigProvider = deviceConfigProvider;
        this.settingsProvider = settingsProvider;
        this.linkBuilderProvider = linkBuilderProvider;
        this.eventBusProvider = eventBusProvider;
        this.themeProviderProvider = themeProviderProvider;
        this.formatterProvider = formatterProvider;
        this.formatterFactoryProvider = formatterFactoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Static factory that produces the same result as the constructor, typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<AlpFragment> create(javax.inject.Provider<SectionViewTypeResolver> handlerProvider, javax.inject.Provider<ServerVersion> presenterProvider, Provider<AppseeAnalytics> analyticsProvider, javax.inject.Provider<TabMenuController> menuControllerProvider, javax.inject.Provider<ChartAccessibilityRepo> propertiesProvider, javax.inject.Provider<AppPreferences> routerProvider, javax.inject.Provider<NetworkSettingsPrompt> binderProvider, javax.inject.Provider<NetworkMonitor> delegateProvider, javax.inject.Provider<EnvironmentLauncherHost> eventSourceProvider, javax.inject.Provider<LiveData<Boolean>> flagsProvider, javax.inject.Provider<DeepLinkNavigator> deeplinkProvider, javax.inject.Provider<LinkManager> loggerProvider, javax.inject.Provider<SettingsFlags> deviceConfigProvider, javax.inject.Provider<OfflineImageLoader> settingsProvider, javax.inject.Provider<DocumentActionResolver> linkBuilderProvider, javax.inject.Provider<PerformanceTraceRouter> eventBusProvider, Provider<ThemeColors> themeProviderProvider, javax.inject.Provider<ThemeSnackbarHelper> formatterProvider, javax.inject.Provider<ThemeRepository> formatterFactoryProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<VirtualAgentManager> sessionProvider) {
        return new DependencyInjector(handlerProvider, presenterProvider, analyticsProvider, menuControllerProvider, propertiesProvider, routerProvider, binderProvider, delegateProvider, eventSourceProvider, flagsProvider, deeplinkProvider, loggerProvider, deviceConfigProvider, settingsProvider, linkBuilderProvider, eventBusProvider, themeProviderProvider, formatterProvider, formatterFactoryProvider, viewModelFactoryProvider, sessionProvider);
    }

    @Override
    public void injectMembers(AlpFragment instance) {
        // Fields are assigned in this fixed order, and each get() runs just before its assignment,
        // so a provider that throws leaves the earlier fields set and the later ones untouched.
        injectHandler(instance, handlerProvider.get());
        injectPresenter(instance, presenterProvider.get());
        // Passes the provider, not an instance, matching the field type in the fragment.
        injectAnalytics(instance, analyticsProvider);
        injectMenu(instance, menuControllerProvider.get());
        injectProperties(instance, propertiesProvider.get());
        injectRouter(instance, routerProvider.get());
        injectBinder(instance, binderProvider.get());
        injectDelegate(instance, delegateProvider.get());
        injectEventSource(instance, eventSourceProvider.get());
        injectFlags(instance, flagsProvider.get());
        injectDeeplink(instance, deeplinkProvider.get());
        injectLogger(instance, loggerProvider.get());
        injectDeviceConfig(instance, deviceConfigProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectLinkBuilder(instance, linkBuilderProvider.get());
        // The PerformanceTraceRouter from eventBusProvider goes through injectTheme into
        // performanceTraceRouter.
        injectTheme(instance, eventBusProvider.get());
        // Like analytics, the theme colors stay behind a provider so each call in the fragment can
        // get current colors.
        injectThemeProvider(instance, themeProviderProvider);
        injectFormatter(instance, formatterProvider.get());
        injectFormatterFactory(instance, formatterFactoryProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectSession(instance, sessionProvider.get());
    }

    /**
     * Sets sectionTypeResolver; the field must be reachable from this package because it is
     * written directly.
     */
    public static void injectHandler(AlpFragment instance, SectionViewTypeResolver handler) {
        instance.sectionTypeResolver = handler;
    }

    /**
     * Sets serverVersion from the value resolved by presenterProvider.
     */
    public static void injectPresenter(AlpFragment instance, ServerVersion presenter) {
        instance.serverVersion = presenter;
    }

    /**
     * Stores the analytics provider itself; the fragment decides when to call get().
     */
    public static void injectAnalytics(AlpFragment instance,
            Provider<AppseeAnalytics> analytics) {
        instance.analyticsProvider = analytics;
    }

    public static void injectMenu(AlpFragment instance, TabMenuController menuController) {
        instance.tabMenuController = menuController;
    }

    public static void injectProperties(AlpFragment instance, ChartAccessibilityRepo properties) {
        instance.chartAccessibilityRepo = properties;
    }

    /**
     * The AppPreferences instance goes into appPreferenceManager.
     */
    public static void injectRouter(AlpFragment instance, AppPreferences router) {
        instance.appPreferenceManager = router;
    }

    /**
     * The NetworkSettingsPrompt instance goes into networkSettingsPrompt.
     */
    public static void injectBinder(AlpFragment instance, NetworkSettingsPrompt binder) {
        instance.networkSettingsPrompt = binder;
    }

    /**
     * The NetworkMonitor instance goes into networkMonitor.
     */
    public static void injectDelegate(AlpFragment instance, NetworkMonitor delegate) {
        instance.networkMonitor = delegate;
    }

    public static void injectEventSource(AlpFragment instance, EnvironmentLauncherHost eventSource) {
        instance.environmentLauncherHost = eventSource;
    }

    /**
     * Assigns the LiveData<Boolean> to featureFlags; no observer is attached here.
     */
    public static void injectFlags(AlpFragment instance, LiveData<Boolean> flags) {
        instance.featureFlags = flags;
    }

    public static void injectDeeplink(AlpFragment instance, DeepLinkNavigator deeplink) {
        instance.deepLinkNavigator = deeplink;
    }

    /**
     * The LinkManager instance goes into linkManager.
     */
    public static void injectLogger(AlpFragment instance, LinkManager logger) {
        instance.linkManager = logger;
    }

    public static void injectDeviceConfig(AlpFragment instance, SettingsFlags deviceConfig) {
        instance.settingsFlags = deviceConfig;
    }

    /**
     * The OfflineImageLoader instance goes into offlineImageLoader.
     */
    public static void injectSettings(AlpFragment instance, OfflineImageLoader settings) {
        instance.offlineImageLoader = settings;
    }

    /**
     * The DocumentActionResolver instance goes into documentActionResolver.
     */
    public static void injectLinkBuilder(AlpFragment instance, DocumentActionResolver linkBuilder) {
        instance.documentActionResolver = linkBuilder;
    }

    /**
     * Takes a PerformanceTraceRouter and stores it in performanceTraceRouter, whatever the method
     * name suggests.
     */
    public static void injectTheme(AlpFragment instance, PerformanceTraceRouter eventBus) {
        instance.performanceTraceRouter = eventBus;
    }

    /**
     * Stores the ThemeColors provider unresolved in themeColorsProvider.
     */
    public static void injectThemeProvider(AlpFragment instance,
            Provider<ThemeColors> themeProvider) {
        instance.themeColorsProvider = themeProvider;
    }

    /**
     * The ThemeSnackbarHelper instance goes into themeSnackbarHelper.
     */
    public static void injectFormatter(AlpFragment instance, ThemeSnackbarHelper formatter) {
        instance.themeSnackbarHelper = formatter;
    }

    /**
     * The ThemeRepository instance goes into themeRepository.
     */
    public static void injectFormatterFactory(AlpFragment instance,
            ThemeRepository formatterFactory) {
        instance.themeRepository = formatterFactory;
    }

    /**
     * Sets the factory the fragment uses to build its view models.
     */
    public static void injectViewModelFactory(AlpFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Last assignment in injectMembers; stores the VirtualAgentManager in virtualAgentManager.
     */
    public static void injectSession(AlpFragment instance, VirtualAgentManager session) {
        instance.virtualAgentManager = session;
    }
}
