package app.homepage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.carousel.SectionViewTypeResolver;
import app.core2.ServerVersion;
import app.core2.VirtualAgentManager;
import app.core3.DocumentActionResolver;
import app.di.factories3.PerformanceTraceRouter;
import app.settings2.SettingsFlags;
import state.ThemeColors;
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

/**
 * Assigns each dependency straight to the fragment's fields; every method only stores the
 * reference it is given.
 */
public final class DependencyInjector implements MembersInjector<AlpFragment> {
    /**
     * The method names do not match the field types, so go by the field being assigned, not by the
     * method name.
     */
    public static void injectHandler(AlpFragment instance, SectionViewTypeResolver handler) {
        instance.sectionTypeResolver = handler;
    }

    public static void injectPresenter(AlpFragment instance, ServerVersion presenter) {
        instance.serverVersion = presenter;
    }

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

    public static void injectRouter(AlpFragment instance, AppPreferenceManager router) {
        instance.appPreferenceManager = router;
    }

    public static void injectBinder(AlpFragment instance, NetworkSettingsPrompt binder) {
        instance.networkSettingsPrompt = binder;
    }

    public static void injectDelegate(AlpFragment instance, NetworkMonitor delegate) {
        instance.networkMonitor = delegate;
    }

    public static void injectEventSource(AlpFragment instance, EnvironmentLauncherHost eventSource) {
        instance.environmentLauncherHost = eventSource;
    }

    /**
     * Any Boolean LiveData is stored as the fragment's feature flags.
     */
    public static void injectFlags(AlpFragment instance, LiveData<Boolean> flags) {
        instance.featureFlags = flags;
    }

    public static void injectDeeplink(AlpFragment instance, DeepLinkNavigator deeplink) {
        instance.deepLinkNavigator = deeplink;
    }

    public static void injectLogger(AlpFragment instance, LinkManager logger) {
        instance.linkManager = logger;
    }

    public static void injectDeviceConfig(AlpFragment instance, SettingsFlags deviceConfig) {
        instance.settingsFlags = deviceConfig;
    }

    public static void injectSettings(AlpFragment instance, OfflineImageLoader settings) {
        instance.offlineImageLoader = settings;
    }

    public static void injectLinkBuilder(AlpFragment instance, DocumentActionResolver linkBuilder) {
        instance.documentActionResolver = linkBuilder;
    }

    /**
     * Despite its name, this stores the performance trace router.
     */
    public static void injectTheme(AlpFragment instance, PerformanceTraceRouter eventBus) {
        instance.performanceTraceRouter = eventBus;
    }

    public static void injectThemeProvider(AlpFragment instance,
            Provider<ThemeColors> themeProvider) {
        instance.themeColorsProvider = themeProvider;
    }

    public static void injectFormatter(AlpFragment instance, ThemeSnackbarHelper formatter) {
        instance.themeSnackbarHelper = formatter;
    }

    public static void injectFormatterFactory(AlpFragment instance,
            ThemeRepository formatterFactory) {
        instance.themeRepository = formatterFactory;
    }

    /**
     * Stores the factory the fragment uses to obtain its view models.
     */
    public static void injectViewModelFactory(AlpFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectSession(AlpFragment instance, VirtualAgentManager session) {
        instance.virtualAgentManager = session;
    }
}
