/*
 * Fills the injectable fields of a SettingsPreferencesFragment from thirteen providers. The
 * constructor, or the static create, only stores the providers, and nothing is looked up until
 * injectMembers runs. injectMembers hands each provider to a static setter that writes one field
 * of the fragment. The first four setters receive the provider object itself, so the fragment can
 * fetch a value whenever it needs one. The other nine receive the value from a single get() call
 * made at injection time. Each static setter can also be called on its own to set one field.
 */
package app.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.utils.NetworkHelper;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.core2.ServerVersion;

import app.lockscreen.LockScreenManager;

import app.impersonation2.ImpersonationManager;

import app.res.OfflineModeManager;

import app.settings.SettingsAccessibilityVoiceOver;

import app.language.AccessibilityBinder;

import app.theme4.ThemeRepository;

import app.state.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds no state besides the providers, so one injector can serve many fragment instances, and
 * each injectMembers call resolves the nine eager providers again.
 */
public final class ScreenMembersInjector implements MembersInjector<SettingsPreferencesFragment> {
  /**
   * These four providers are stored in the fragment as providers and are not resolved here.
   */
  private final Provider<ServerVersion> apiVersionProvider;
  private final Provider<AppseeAnalytics> analyticsProviderProvider;
  private final Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider;
  private final Provider<ImpersonationManager> impersonationRepositoryProvider;
  /**
   * From this field on, each provider is called once per injectMembers call, and only its result
   * reaches the fragment.
   */
  private final javax.inject.Provider<LiveData<Boolean>> loadingStateProvider;
  private final javax.inject.Provider<NetworkHelper> permissionHelperProvider;
  private final javax.inject.Provider<OfflineModeManager> featureFlagsProvider;
  private final javax.inject.Provider<LockScreenManager> connectivityProvider;
  private final javax.inject.Provider<SettingsAccessibilityVoiceOver> sessionTimerProvider;
  private final javax.inject.Provider<AccessibilityBinder> routerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> statusStateProvider;
  private final javax.inject.Provider<ThemeRepository> environmentStateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Arguments are matched by position only, and two parameters share the type
   * Provider<AppseeAnalytics>, so swapping them at a call site still compiles but fills the wrong
   * fragment fields.
   */
  public ScreenMembersInjector(Provider<ServerVersion> apiVersionProvider, Provider<AppseeAnalytics> analyticsProviderProvider, Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider, Provider<ImpersonationManager> impersonationRepositoryProvider, javax.inject.Provider<LiveData<Boolean>> loadingStateProvider, javax.inject.Provider<NetworkHelper> permissionHelperProvider, javax.inject.Provider<OfflineModeManager> featureFlagsProvider, javax.inject.Provider<LockScreenManager> connectivityProvider, javax.inject.Provider<SettingsAccessibilityVoiceOver> sessionTimerProvider, javax.inject.Provider<AccessibilityBinder> routerProvider, javax.inject.Provider<LiveData<ThemeColors>> statusStateProvider, javax.inject.Provider<ThemeRepository> environmentStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.apiVersionProvider = apiVersionProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.impersonationRepositoryProvider = impersonationRepositoryProvider;
    this.loadingStateProvider = loadingStateProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.connectivityProvider = connectivityProvider;
    this.sessionTimerProvider = sessionTimerProvider;
    this.routerProvider = routerProvider;
    this.statusStateProvider = statusStateProvider;
    this.environmentStateProvider = environmentStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It returns the
   * MembersInjector interface, so callers need not depend on this class.
   */
  public static MembersInjector<SettingsPreferencesFragment> create(Provider<ServerVersion> apiVersionProvider, Provider<AppseeAnalytics> analyticsProviderProvider, Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider, Provider<ImpersonationManager> impersonationRepositoryProvider, javax.inject.Provider<LiveData<Boolean>> loadingStateProvider, javax.inject.Provider<NetworkHelper> permissionHelperProvider, javax.inject.Provider<OfflineModeManager> featureFlagsProvider, javax.inject.Provider<LockScreenManager> connectivityProvider, javax.inject.Provider<SettingsAccessibilityVoiceOver> sessionTimerProvider, javax.inject.Provider<AccessibilityBinder> routerProvider, javax.inject.Provider<LiveData<ThemeColors>> statusStateProvider, javax.inject.Provider<ThemeRepository> environmentStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ScreenMembersInjector(apiVersionProvider, analyticsProviderProvider, appseeAnalyticsTrackerProvider, impersonationRepositoryProvider, loadingStateProvider, permissionHelperProvider, featureFlagsProvider, connectivityProvider, sessionTimerProvider, routerProvider, statusStateProvider, environmentStateProvider, viewModelFactoryProvider);
  }

  /**
   * The calls below write the fragment's fields in this order. A get() that throws stops injection
   * there and leaves the later fields unset.
   */
  @Override
  public void injectMembers(SettingsPreferencesFragment instance) {
    // Passing the provider rather than its value defers the lookup, so each later get() by the
    // fragment obtains whatever the provider yields at that moment.
    injectNotifier(instance, apiVersionProvider);
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectAnalyticsTracker(instance, appseeAnalyticsTrackerProvider);
    injectDialogProvider(instance, impersonationRepositoryProvider);
    // The resolved value is fixed in the fragment's field, and later changes to what the provider
    // yields are not seen until injectMembers runs again.
    injectLoadingState(instance, loadingStateProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectSessionTimer(instance, sessionTimerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectStatusState(instance, statusStateProvider.get());
    injectEnvironmentState(instance, environmentStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The setter names do not match the fields they write, so go by the body: this one writes
   * apiVersionProvider.
   */
  public static void injectNotifier(SettingsPreferencesFragment instance,
      Provider<ServerVersion> apiVersion) {
    instance.apiVersionProvider = apiVersion;
  }

  /**
   * Writes analyticsTrackerProvider, while injectAnalyticsTracker below writes
   * appseeAnalyticsTrackerProvider; both take a Provider<AppseeAnalytics>, so mixing up the two
   * calls compiles silently.
   */
  public static void injectAnalyticsProvider(SettingsPreferencesFragment instance,
      Provider<AppseeAnalytics> analyticsProvider) {
    instance.analyticsTrackerProvider = analyticsProvider;
  }

  public static void injectAnalyticsTracker(SettingsPreferencesFragment instance,
      Provider<AppseeAnalytics> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTracker;
  }

  public static void injectDialogProvider(SettingsPreferencesFragment instance,
      Provider<ImpersonationManager> impersonationRepository) {
    instance.impersonationRepositoryProvider = impersonationRepository;
  }

  /**
   * The loading-state LiveData is stored in the fragment's isDark field.
   */
  public static void injectLoadingState(SettingsPreferencesFragment instance,
      LiveData<Boolean> loadingState) {
    instance.isDark = loadingState;
  }

  public static void injectPermissionHelper(SettingsPreferencesFragment instance,
      NetworkHelper permissionHelper) {
    instance.networkHelper = permissionHelper;
  }

  public static void injectFeatureFlags(SettingsPreferencesFragment instance,
      OfflineModeManager featureFlags) {
    instance.offlineModeTracker = featureFlags;
  }

  /**
   * Writes the fragment's pinManager with the LockScreenManager value.
   */
  public static void injectConnectivity(SettingsPreferencesFragment instance,
      LockScreenManager connectivity) {
    instance.pinManager = connectivity;
  }

  public static void injectSessionTimer(SettingsPreferencesFragment instance,
      SettingsAccessibilityVoiceOver sessionTimer) {
    instance.settingsAccessibilityVoiceOver = sessionTimer;
  }

  /**
   * Writes settingsLanguageAccessibilityVoiceOver with the AccessibilityBinder value;
   * injectSessionTimer above fills settingsAccessibilityVoiceOver, so the two neighbouring fields
   * come from different setters.
   */
  public static void injectRouter(SettingsPreferencesFragment instance,
      AccessibilityBinder router) {
    instance.settingsLanguageAccessibilityVoiceOver = router;
  }

  public static void injectStatusState(SettingsPreferencesFragment instance,
      LiveData<ThemeColors> statusState) {
    instance.themeColors = statusState;
  }

  public static void injectEnvironmentState(SettingsPreferencesFragment instance,
      ThemeRepository environmentState) {
    instance.themeRepository = environmentState;
  }

  public static void injectViewModelFactory(SettingsPreferencesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
