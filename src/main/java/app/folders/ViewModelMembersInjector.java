/*
 * Fills five fields of a FolderListFragment from Dagger providers. The constructor and create()
 * only store the providers. injectMembers() then runs the five static injectors in a fixed order,
 * calling get() on four providers once per injection. The properties provider is passed through as
 * is, so the fragment resolves it itself later. Each static injector only assigns one field, so
 * generated code can call them one by one without building this class.
 */
package app.folders;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.state.ThemeColors;

import app.res.OfflineModeManager;

import javax.inject.Provider;

public final class ViewModelMembersInjector implements dagger.MembersInjector<FolderListFragment> {
  /**
   * Resolved once per injectMembers() call and stored in the fragment's analytics field.
   */
  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
  /**
   * Unlike the other four, this provider is never resolved here; the fragment receives the
   * Provider object itself.
   */
  private final Provider<ServerPropertiesPreferences> propertiesProvider;
  /**
   * Supplies the LiveData that ends up in the fragment's configLiveData field.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> themeProviderProvider;
  private final javax.inject.Provider<OfflineModeManager> sessionConfigProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> observerFactoryProvider;

  public ViewModelMembersInjector(javax.inject.Provider<AnalyticsTracker> analyticsProvider, Provider<ServerPropertiesPreferences> propertiesProvider, javax.inject.Provider<LiveData<ThemeColors>> themeProviderProvider, javax.inject.Provider<OfflineModeManager> sessionConfigProvider, javax.inject.Provider<ViewModelProvider.Factory> observerFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.themeProviderProvider = themeProviderProvider;
    this.sessionConfigProvider = sessionConfigProvider;
    this.observerFactoryProvider = observerFactoryProvider;
  }

  public static dagger.MembersInjector<FolderListFragment> create(javax.inject.Provider<AnalyticsTracker> analyticsProvider, Provider<ServerPropertiesPreferences> propertiesProvider, javax.inject.Provider<LiveData<ThemeColors>> themeProviderProvider, javax.inject.Provider<OfflineModeManager> sessionConfigProvider, javax.inject.Provider<ViewModelProvider.Factory> observerFactoryProvider) {
    return new ViewModelMembersInjector(analyticsProvider, propertiesProvider, themeProviderProvider, sessionConfigProvider, observerFactoryProvider);
  }

  @Override
  public void injectMembers(FolderListFragment instance) {
    // Each get() runs at injection time, so a provider that builds new instances gives each
    // injected fragment its own object.
    injectAnalytics(instance, analyticsProvider.get());
    // The fragment gets the Provider rather than a value, so ServerPropertiesPreferences is
    // obtained only when the fragment calls get().
    injectProperties(instance, propertiesProvider);
    injectLiveData(instance, themeProviderProvider.get());
    injectSessionConfig(instance, sessionConfigProvider.get());
    injectFactory(instance, observerFactoryProvider.get());
  }

  public static void injectAnalytics(FolderListFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectProperties(FolderListFragment instance,
      Provider<ServerPropertiesPreferences> properties) {
    instance.propertiesProvider = properties;
  }

  public static void injectLiveData(FolderListFragment instance,
      LiveData<ThemeColors> themeProvider) {
    instance.configLiveData = themeProvider;
  }

  public static void injectSessionConfig(FolderListFragment instance,
      OfflineModeManager sessionConfig) {
    // The OfflineModeManager from sessionConfigProvider is stored in the fragment's settings
    // field.
    instance.settings = sessionConfig;
  }

  public static void injectFactory(FolderListFragment instance, ViewModelProvider.Factory observerFactory) {
    // The factory from observerFactoryProvider is stored in the fragment's viewModelFactory field.
    instance.viewModelFactory = observerFactory;
  }
}
