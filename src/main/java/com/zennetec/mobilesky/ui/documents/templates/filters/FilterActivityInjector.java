/*
 * Fills the injectable fields of a FilterActivity after it has been constructed, as a Dagger
 * members injector. The constructor, or the static create factory, keeps eight providers.
 * injectMembers then asks each provider for a value and hands it to a matching static setter,
 * which writes one field of the activity. The analytics dependency is the exception: its provider
 * is stored as the provider itself, so the activity can fetch an instance whenever it needs one.
 * The setters write the fields directly, so they rely on those fields being visible from this
 * package.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.alert.AlertMessageFormatter;

import app.core2.SecureWindowObserver;

import app.state.ReportNavigator;
import app.state.ThemeColors;

import app.res.OfflineModeManager;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Holds no state beyond the providers, so one injector can fill any number of activities.
 */
public final class FilterActivityInjector implements dagger.MembersInjector<FilterActivity> {
  /**
   * Providers stay unresolved until injectMembers runs, so each injection asks them for a value
   * again. Whether that yields a new or a shared instance depends on how each provider was bound.
   */
  private final javax.inject.Provider<OfflineModeManager> clockProvider;
  private final javax.inject.Provider<AlertMessageFormatter> preferencesProviderProvider;
  private final javax.inject.Provider<ReportNavigator> resourceProviderProvider;
  private final javax.inject.Provider<TabMenuController> destinationRouterProvider;
  private final javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;
  private final javax.inject.Provider<SecureWindowObserver> windowStylerProvider;
  private final javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider;
  private final javax.inject.Provider<ThemeColors> resourceHelperProvider;

  public FilterActivityInjector(javax.inject.Provider<OfflineModeManager> clockProvider, javax.inject.Provider<AlertMessageFormatter> preferencesProviderProvider, javax.inject.Provider<ReportNavigator> resourceProviderProvider, javax.inject.Provider<TabMenuController> destinationRouterProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<ThemeColors> resourceHelperProvider) {
    this.clockProvider = clockProvider;
    this.preferencesProviderProvider = preferencesProviderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.destinationRouterProvider = destinationRouterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.windowStylerProvider = windowStylerProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor, but returns the result typed as the
   * MembersInjector interface.
   */
  public static dagger.MembersInjector<FilterActivity> create(javax.inject.Provider<OfflineModeManager> clockProvider, javax.inject.Provider<AlertMessageFormatter> preferencesProviderProvider, javax.inject.Provider<ReportNavigator> resourceProviderProvider, javax.inject.Provider<TabMenuController> destinationRouterProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<ThemeColors> resourceHelperProvider) {
    return new FilterActivityInjector(clockProvider, preferencesProviderProvider, resourceProviderProvider, destinationRouterProvider, viewModelFactoryProvider, windowStylerProvider, analyticsProviderProvider, resourceHelperProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // Values are fetched and assigned in this fixed order. If one provider throws, the fields
    // after it are left unset.
    injectClock(instance, clockProvider.get());
    injectPreferencesProvider(instance, preferencesProviderProvider.get());
    injectResourceProvider(instance, resourceProviderProvider.get());
    injectDynamicMenu(instance, destinationRouterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWindowStyler(instance, windowStylerProvider.get());
    // Passes the provider object rather than its get() result, so no analytics instance is created
    // while injecting.
    injectAnalyticsEvent(instance, analyticsProviderProvider);
    injectThemeColors(instance, resourceHelperProvider.get());
  }

  /**
   * Each static setter assigns one field and can be called on its own, for example to replace a
   * single dependency without running the full injection.
   */
  public static void injectClock(FilterActivity instance, OfflineModeManager clock) {
    instance.clock = clock;
  }

  public static void injectPreferencesProvider(FilterActivity instance, AlertMessageFormatter preferencesProvider) {
    instance.preferencesProvider = preferencesProvider;
  }

  public static void injectResourceProvider(FilterActivity instance, ReportNavigator resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectDynamicMenu(FilterActivity instance, TabMenuController destinationRouter) {
    instance.destinationRouter = destinationRouter;
  }

  public static void injectViewModelFactory(FilterActivity instance,
      ProviderMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWindowStyler(FilterActivity instance,
      SecureWindowObserver windowStyler) {
    instance.windowStyler = windowStyler;
  }

  public static void injectAnalyticsEvent(FilterActivity instance,
      javax.inject.Provider<AppseeAnalytics> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectThemeColors(FilterActivity instance, ThemeColors resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
