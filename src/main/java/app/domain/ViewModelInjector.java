/*
 * Dagger members injector that fills six fields of an already constructed NotificationsFragment.
 * injectMembers resolves five of its providers and assigns the results, but stores the analytics
 * provider itself, so the fragment fetches that object only when it calls get(). Each static
 * inject method writes one field and can be called on its own. Because they assign the fields
 * directly from this class, those fragment fields must not be private.
 */
package app.domain;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.res.ThemedDialogBuilderFactory;
import app.state.ThemeColors;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import environment.EnvironmentLauncherHost;

public final class ViewModelInjector implements dagger.MembersInjector<NotificationsFragment> {
  private final javax.inject.Provider<NotificationAdapter> navigatorProvider;
  private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;
  private final javax.inject.Provider<EnvironmentLauncherHost> routerProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;
  private final javax.inject.Provider<ThemedDialogBuilderFactory> dispatcherProvider;

  public ViewModelInjector(javax.inject.Provider<NotificationAdapter> navigatorProvider, javax.inject.Provider<AppseeAnalytics> analyticsProvider, javax.inject.Provider<EnvironmentLauncherHost> routerProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ThemedDialogBuilderFactory> dispatcherProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.factoryProvider = factoryProvider;
    this.liveDataProvider = liveDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns the injector typed as MembersInjector; it only stores the providers.
   */
  public static dagger.MembersInjector<NotificationsFragment> create(javax.inject.Provider<NotificationAdapter> navigatorProvider, javax.inject.Provider<AppseeAnalytics> analyticsProvider, javax.inject.Provider<EnvironmentLauncherHost> routerProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ThemedDialogBuilderFactory> dispatcherProvider) {
    return new ViewModelInjector(navigatorProvider, analyticsProvider, routerProvider, factoryProvider, liveDataProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // Each call resolves the providers afresh and overwrites all six fields, so injecting the same
    // fragment twice replaces the earlier values.
    injectNavigator(instance, navigatorProvider.get());
    // Passed unresolved, unlike the other five.
    injectAnalytics(instance, analyticsProvider);
    injectRouter(instance, routerProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLiveData(instance, liveDataProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectNavigator(NotificationsFragment instance,
      NotificationAdapter navigator) {
    instance.adapter = navigator;
  }

  public static void injectAnalytics(NotificationsFragment instance,
      javax.inject.Provider<AppseeAnalytics> analytics) {
    // The field receives the Provider itself, not an analytics instance.
    instance.appseeAnalyticsTracker = analytics;
  }

  public static void injectRouter(NotificationsFragment instance, EnvironmentLauncherHost router) {
    instance.environmentManagementLauncherProvider = router;
  }

  public static void injectFactory(NotificationsFragment instance, ViewModelProvider.Factory factory) {
    instance.mViewModelFactory = factory;
  }

  public static void injectLiveData(NotificationsFragment instance,
      LiveData<ThemeColors> liveData) {
    instance.themeColorsLiveData = liveData;
  }

  public static void injectDispatcher(NotificationsFragment instance,
      ThemedDialogBuilderFactory dispatcher) {
    instance.themedAlertDialog = dispatcher;
  }
}
