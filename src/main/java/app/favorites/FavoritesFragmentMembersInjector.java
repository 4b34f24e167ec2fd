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

/**
 * Field-injection helpers for FavoritesFragment. Each method assigns one package-visible field.
 */
public final class FavoritesFragmentMembersInjector implements MembersInjector<FavoritesFragment> {
  /**
   * Stores a Provider so the analytics instance is resolved on use.
   */
  public static void injectAnalyticsTracker(FavoritesFragment instance, Provider<AppseeAnalytics> analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEnvironmentManagementLauncherProvider(FavoritesFragment instance, EnvironmentLauncherHost environmentManagementLauncherProvider) {
    instance.environmentManagementLauncherProvider = environmentManagementLauncherProvider;
  }

  public static void injectFavoritesAdapterTracker(FavoritesFragment instance, FavoritesAdapterTracker favoritesAdapterTracker) {
    instance.favoritesAdapterTracker = favoritesAdapterTracker;
  }

  public static void injectOfflineModeManager(FavoritesFragment instance, OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  public static void injectPerformanceTraceRepository(FavoritesFragment instance, PerformanceTraceRouter performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  /**
   * Theme colors are bound in two forms: a Provider for a one-off read and a LiveData for
   * observing changes.
   */
  public static void injectThemeColors(FavoritesFragment instance, Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemeColorsLiveData(FavoritesFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * Factory the fragment uses to obtain FavoritesViewModel and related view models.
   */
  public static void injectViewModelFactory(FavoritesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
