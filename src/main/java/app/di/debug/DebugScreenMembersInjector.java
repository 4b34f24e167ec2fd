package app.di.debug;

import androidx.lifecycle.LiveData;

import app.account.ListViewModel;
import app.app.mobile.FilterTextWatcher;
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

/**
 * Field setters for SettingsDebugFragment; several target fields whose names differ from the
 * parameter and method names, so match by type, not name.
 */
public final class DebugScreenMembersInjector implements MembersInjector<SettingsDebugFragment> {
    public static void injectOptions(SettingsDebugFragment instance, ClientScriptLogger leakCanaryWrapper) {
    instance.clientScriptLogger = leakCanaryWrapper;
  }

    public static void injectPresenter(SettingsDebugFragment instance, ListViewModel presenter) {
    instance.dataWipeHandler = presenter;
  }

    public static void injectNavigator(SettingsDebugFragment instance, DebugPreferences debugNavigator) {
    instance.debugPreferences = debugNavigator;
  }

    public static void injectAdapter(SettingsDebugFragment instance, EnvironmentRepository debugEnvListAdapter) {
    instance.environmentRepository = debugEnvListAdapter;
  }

    public static void injectBinder(SettingsDebugFragment instance, InstanceSwitchManager extraFeature) {
    // The InstanceSwitchManager lands in the featureFlags field, while the FeatureFlag goes to
    // leakCanaryWrapper below.
    instance.featureFlags = extraFeature;
  }

    public static void injectEnabled(SettingsDebugFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

    public static void injectProvider(SettingsDebugFragment instance, FeatureFlag viewStats) {
    instance.leakCanaryWrapper = viewStats;
  }

    public static void injectTracker(SettingsDebugFragment instance, FilterTextWatcher busyMap) {
    instance.sessionManager = busyMap;
  }

    public static void injectHolder(SettingsDebugFragment instance, NetworkMetricsRepository debugHolder) {
    instance.networkMetricsRepository = debugHolder;
  }

    public static void injectStore(SettingsDebugFragment instance, PerformanceTraceRouter insight) {
    instance.performanceTraceRepository = insight;
  }

    public static void injectRouter(SettingsDebugFragment instance, SdkGsonProvider displayItem) {
    instance.appConfig = displayItem;
  }

    public static void injectClock(SettingsDebugFragment instance, ServiceNowManager settingsDao) {
    instance.serviceNow = settingsDao;
  }

    /**
     * These two go through setters on the fragment, not direct field writes, so any logic in those
     * setters runs here.
     */
    public static void injectSetup(SettingsDebugFragment instance, DeviceRegistrationManager userPreferences) {
    instance.setAppSettings(userPreferences);
  }

    public static void injectConfig(SettingsDebugFragment instance, SqlStorage databaseUtil) {
    instance.setDatabase(databaseUtil);
  }

    public static void injectState(SettingsDebugFragment instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
