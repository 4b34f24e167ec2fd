/*
 * Populates fifteen dependencies of a SettingsDebugFragment. The constructor and create store one
 * provider per dependency; injectMembers resolves them one by one in declaration order and passes
 * each value to a static setter. Twelve setters assign a fragment field directly, while three
 * (session manager, device registration, SQL storage) go through the fragment's setter methods.
 * Several parameter names match neither their type nor the target field, so follow the types: for
 * example the FeatureFlag arrives as viewStats and is stored in leakCanaryWrapper.
 */
package app.di.debug;

import androidx.lifecycle.LiveData;

import app.auth.AuthorizationHook;
import app.mobile.SessionManager;
import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;
import app.barcode.sync.EnvironmentRepository;
import app.toggle.FeatureFlag;
import app.popup.SdkGsonProvider;
import app.clientscript.ClientScriptLogger;
import app.storage.SqlStorage;
import app.state.ThemeColors;
import torvivex.domain.DeviceRegistrationManager;
import com.zennetec.mobilesky.ui.debug.NetworkMetricsRepository;
import com.zennetec.mobilesky.ui.debug.SettingsDebugFragment;
import environment.InstanceSwitchManager;

import dagger.MembersInjector;

public final class DebugScreenMembersInjector implements MembersInjector<SettingsDebugFragment> {
    /**
     * Field names follow the parameter names, not the types they hold; this one yields the
     * ClientScriptLogger stored in clientScriptLogger.
     */
    private final javax.inject.Provider<ClientScriptLogger> leakCanaryWrapperProvider;
    private final javax.inject.Provider<AuthorizationHook> presenterProvider;
    /**
     * Yields the DebugPreferences written to the fragment's debugPreferences field;
     * DebugDrawerFactory in this package constructs that type.
     */
    private final javax.inject.Provider<DebugPreferences> debugNavigatorProvider;
    private final javax.inject.Provider<EnvironmentRepository> debugEnvListAdapterProvider;
    private final javax.inject.Provider<InstanceSwitchManager> extraFeatureProvider;
    /**
     * A dark-mode LiveData<Boolean> is also injected into NetworkMetricsFragment and
     * RestCallDetailsFragment by the other injectors here.
     */
    private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
    private final javax.inject.Provider<FeatureFlag> viewStatsProvider;
    private final javax.inject.Provider<SessionManager> busyMapProvider;
    /**
     * The same repository type is injected into NetworkMetricsFragment by DebugStateInjector;
     * DebugHolderProvider builds a new one on each get().
     */
    private final javax.inject.Provider<NetworkMetricsRepository> debugHolderProvider;
    private final javax.inject.Provider<PerformanceTraceRouter> insightProvider;
    private final javax.inject.Provider<SdkGsonProvider> displayItemProvider;
    private final javax.inject.Provider<ServiceNowManager> settingsDaoProvider;
    private final javax.inject.Provider<DeviceRegistrationManager> userPreferencesProvider;
    private final javax.inject.Provider<SqlStorage> databaseUtilProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;

    /**
     * All fifteen parameter types differ, LiveData<Boolean> and LiveData<ThemeColors> included, so
     * passing providers in the wrong order fails to compile instead of mixing up dependencies.
     */
    public DebugScreenMembersInjector(javax.inject.Provider<ClientScriptLogger> leakCanaryWrapperProvider, javax.inject.Provider<AuthorizationHook> presenterProvider, javax.inject.Provider<DebugPreferences> debugNavigatorProvider, javax.inject.Provider<EnvironmentRepository> debugEnvListAdapterProvider, javax.inject.Provider<InstanceSwitchManager> extraFeatureProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<FeatureFlag> viewStatsProvider, javax.inject.Provider<SessionManager> busyMapProvider, javax.inject.Provider<NetworkMetricsRepository> debugHolderProvider, javax.inject.Provider<PerformanceTraceRouter> insightProvider, javax.inject.Provider<SdkGsonProvider> displayItemProvider, javax.inject.Provider<ServiceNowManager> settingsDaoProvider, javax.inject.Provider<DeviceRegistrationManager> userPreferencesProvider, javax.inject.Provider<SqlStorage> databaseUtilProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
        this.leakCanaryWrapperProvider = leakCanaryWrapperProvider;
        this.presenterProvider = presenterProvider;
        this.debugNavigatorProvider = debugNavigatorProvider;
        this.debugEnvListAdapterProvider = debugEnvListAdapterProvider;
        this.extraFeatureProvider = extraFeatureProvider;
        this.isDarkProvider = isDarkProvider;
        this.viewStatsProvider = viewStatsProvider;
        this.busyMapProvider = busyMapProvider;
        this.debugHolderProvider = debugHolderProvider;
        this.insightProvider = insightProvider;
        this.displayItemProvider = displayItemProvider;
        this.settingsDaoProvider = settingsDaoProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.databaseUtilProvider = databaseUtilProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor and returns the result typed
     * as MembersInjector<SettingsDebugFragment>.
     */
    public static MembersInjector<SettingsDebugFragment> create(javax.inject.Provider<ClientScriptLogger> leakCanaryWrapperProvider, javax.inject.Provider<AuthorizationHook> presenterProvider, javax.inject.Provider<DebugPreferences> debugNavigatorProvider, javax.inject.Provider<EnvironmentRepository> debugEnvListAdapterProvider, javax.inject.Provider<InstanceSwitchManager> extraFeatureProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<FeatureFlag> viewStatsProvider, javax.inject.Provider<SessionManager> busyMapProvider, javax.inject.Provider<NetworkMetricsRepository> debugHolderProvider, javax.inject.Provider<PerformanceTraceRouter> insightProvider, javax.inject.Provider<SdkGsonProvider> displayItemProvider, javax.inject.Provider<ServiceNowManager> settingsDaoProvider, javax.inject.Provider<DeviceRegistrationManager> userPreferencesProvider, javax.inject.Provider<SqlStorage> databaseUtilProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
        return new DebugScreenMembersInjector(leakCanaryWrapperProvider, presenterProvider, debugNavigatorProvider, debugEnvListAdapterProvider, extraFeatureProvider, isDarkProvider, viewStatsProvider, busyMapProvider, debugHolderProvider, insightProvider, displayItemProvider, settingsDaoProvider, userPreferencesProvider, databaseUtilProvider, themeColorsProvider);
    }

    @Override
    public void injectMembers(SettingsDebugFragment instance) {
        // Resolution runs top to bottom; if a provider throws, the fields set above it keep their
        // new values and the rest keep their old ones.
        injectOptions(instance, leakCanaryWrapperProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance, debugNavigatorProvider.get());
        injectAdapter(instance, debugEnvListAdapterProvider.get());
        injectBinder(instance, extraFeatureProvider.get());
        injectEnabled(instance, isDarkProvider.get());
        injectProvider(instance, viewStatsProvider.get());
        // setSessionManager is a fragment method rather than a field write, so whatever it does
        // runs eighth: after the first seven fields are set and before the rest.
        injectTracker(instance, busyMapProvider.get());
        injectHolder(instance, debugHolderProvider.get());
        injectStore(instance, insightProvider.get());
        injectRouter(instance, displayItemProvider.get());
        injectClock(instance, settingsDaoProvider.get());
        // setAppSettings and setDatabase run thirteenth and fourteenth, so they come after every
        // earlier field but before themeColors, which is assigned last.
        injectSetup(instance, userPreferencesProvider.get());
        injectConfig(instance, databaseUtilProvider.get());
        injectState(instance, themeColorsProvider.get());
    }

    public static void injectOptions(SettingsDebugFragment instance, ClientScriptLogger leakCanaryWrapper) {
    instance.clientScriptLogger = leakCanaryWrapper;
  }

    /**
     * The AuthorizationHook is stored in the dataWipeHandler field.
     */
    public static void injectPresenter(SettingsDebugFragment instance, AuthorizationHook presenter) {
    instance.dataWipeHandler = presenter;
  }

    public static void injectNavigator(SettingsDebugFragment instance, DebugPreferences debugNavigator) {
    instance.debugPreferences = debugNavigator;
  }

    public static void injectAdapter(SettingsDebugFragment instance, EnvironmentRepository debugEnvListAdapter) {
    instance.environmentRepository = debugEnvListAdapter;
  }

    /**
     * The InstanceSwitchManager goes into featureFlags, while the FeatureFlag type goes into
     * leakCanaryWrapper through injectProvider.
     */
    public static void injectBinder(SettingsDebugFragment instance, InstanceSwitchManager extraFeature) {
    instance.featureFlags = extraFeature;
  }

    public static void injectEnabled(SettingsDebugFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

    /**
     * Stores the FeatureFlag in the leakCanaryWrapper field.
     */
    public static void injectProvider(SettingsDebugFragment instance, FeatureFlag viewStats) {
    instance.leakCanaryWrapper = viewStats;
  }

    public static void injectTracker(SettingsDebugFragment instance, SessionManager busyMap) {
    instance.setSessionManager(busyMap);
  }

    public static void injectHolder(SettingsDebugFragment instance, NetworkMetricsRepository debugHolder) {
    instance.networkMetricsRepository = debugHolder;
  }

    /**
     * The PerformanceTraceRouter is stored in performanceTraceRepository.
     */
    public static void injectStore(SettingsDebugFragment instance, PerformanceTraceRouter insight) {
    instance.performanceTraceRepository = insight;
  }

    /**
     * The SdkGsonProvider is stored in the appConfig field.
     */
    public static void injectRouter(SettingsDebugFragment instance, SdkGsonProvider displayItem) {
    instance.appConfig = displayItem;
  }

    /**
     * The ServiceNowManager, also a DebugPreferences constructor argument, is stored here as
     * serviceNow.
     */
    public static void injectClock(SettingsDebugFragment instance, ServiceNowManager settingsDao) {
    instance.serviceNow = settingsDao;
  }

    /**
     * The DeviceRegistrationManager is passed to setAppSettings rather than assigned to a field.
     */
    public static void injectSetup(SettingsDebugFragment instance, DeviceRegistrationManager userPreferences) {
    instance.setAppSettings(userPreferences);
  }

    /**
     * Hands the SqlStorage to setDatabase instead of assigning a field.
     */
    public static void injectConfig(SettingsDebugFragment instance, SqlStorage databaseUtil) {
    instance.setDatabase(databaseUtil);
  }

    public static void injectState(SettingsDebugFragment instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
