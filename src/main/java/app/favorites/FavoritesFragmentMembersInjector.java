/*
 * Fills the dependency fields of a FavoritesFragment from eight providers handed in at
 * construction. injectMembers resolves six of them with get() at injection time. It passes the
 * analytics tracker and theme colours providers through unresolved, so the fragment decides when
 * to read those. Each static inject method assigns one field directly, so the fragment's fields
 * must be visible within this package, and injection has to run before the fragment reads them.
 */
package app.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.di.factories3.PerformanceTraceRouter;
import app.res.OfflineModeManager;
import app.state.ThemeColors;

import environment.EnvironmentLauncherHost;

import dagger.MembersInjector;

public final class FavoritesFragmentMembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<AppseeAnalytics> analyticsTrackerProvider;
  /**
   * Written with its full name, but it is the same javax.inject.Provider type as the imported
   * Provider on the neighbouring fields; the two spellings are interchangeable.
   */
  private final javax.inject.Provider<EnvironmentLauncherHost> environmentManagementLauncherProviderProvider;
  private final javax.inject.Provider<FavoritesAnalyticsTracker> favoritesAdapterTrackerProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider;
  private final javax.inject.Provider<PerformanceTraceRouter> performanceTraceRepositoryProvider;
  private final Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, and each
   * injectMembers call asks the six resolved providers again.
   */
  public FavoritesFragmentMembersInjector(Provider<AppseeAnalytics> analyticsTrackerProvider, javax.inject.Provider<EnvironmentLauncherHost> environmentManagementLauncherProviderProvider, javax.inject.Provider<FavoritesAnalyticsTracker> favoritesAdapterTrackerProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<PerformanceTraceRouter> performanceTraceRepositoryProvider, Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.environmentManagementLauncherProviderProvider = environmentManagementLauncherProviderProvider;
    this.favoritesAdapterTrackerProvider = favoritesAdapterTrackerProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static MembersInjector<FavoritesFragment> create(Provider<AppseeAnalytics> analyticsTrackerProvider, javax.inject.Provider<EnvironmentLauncherHost> environmentManagementLauncherProviderProvider, javax.inject.Provider<FavoritesAnalyticsTracker> favoritesAdapterTrackerProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<PerformanceTraceRouter> performanceTraceRepositoryProvider, Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FavoritesFragmentMembersInjector(analyticsTrackerProvider, environmentManagementLauncherProviderProvider, favoritesAdapterTrackerProvider, offlineModeManagerProvider, performanceTraceRepositoryProvider, themeColorsProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  /**
   * Calls run top to bottom and each get() happens at its own step. If one throws, the fields
   * after it are left as they were: a failure in offlineModeManagerProvider.get() leaves
   * performanceTraceRepository, themeColors, themeColorsLiveData and viewModelFactory unassigned.
   */
  @Override
  public void injectMembers(FavoritesFragment instance) {
    // The provider itself is stored, not a tracker instance, so no tracker is obtained during
    // injection.
    injectAnalyticsTracker(instance, analyticsTrackerProvider);
    injectEnvironmentManagementLauncherProvider(instance, environmentManagementLauncherProviderProvider.get());
    injectFavoritesAdapterTracker(instance, favoritesAdapterTrackerProvider.get());
    injectOfflineModeManager(instance, offlineModeManagerProvider.get());
    injectPerformanceTraceRepository(instance, performanceTraceRepositoryProvider.get());
    // As with the tracker, the fragment receives the ThemeColors provider and resolves it when it
    // needs the colours.
    injectThemeColors(instance, themeColorsProvider);
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so a single field can be set without building the injector; it writes the argument as
   * given, null included.
   */
  public static void injectAnalyticsTracker(FavoritesFragment instance, Provider<AppseeAnalytics> analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEnvironmentManagementLauncherProvider(FavoritesFragment instance, EnvironmentLauncherHost environmentManagementLauncherProvider) {
    instance.environmentManagementLauncherProvider = environmentManagementLauncherProvider;
  }

  public static void injectFavoritesAdapterTracker(FavoritesFragment instance, FavoritesAnalyticsTracker favoritesAdapterTracker) {
    instance.favoritesAdapterTracker = favoritesAdapterTracker;
  }

  /**
   * The OfflineModeManager lands in the fragment field named offlineModeTracker, so code in the
   * fragment reads it under that name.
   */
  public static void injectOfflineModeManager(FavoritesFragment instance, OfflineModeManager offlineModeManager) {
    instance.offlineModeTracker = offlineModeManager;
  }

  public static void injectPerformanceTraceRepository(FavoritesFragment instance, PerformanceTraceRouter performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  public static void injectThemeColors(FavoritesFragment instance, Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemeColorsLiveData(FavoritesFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(FavoritesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
