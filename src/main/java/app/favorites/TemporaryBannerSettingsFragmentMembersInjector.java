package app.favorites;

import androidx.lifecycle.LiveData;

import app.snackbar.SnackbarAlertGrouper;
import app.state.ThemeColors;
import app.storage.BannerPreferences;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import dagger.MembersInjector;

/**
 * Field-injection helpers for TemporaryBannerSettingsFragment.
 */
public final class TemporaryBannerSettingsFragmentMembersInjector implements MembersInjector<TemporaryBannerSettingsFragment> {
  public static void injectAppseeAnalyticsTrackerProvider(TemporaryBannerSettingsFragment instance, Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider) {
    instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
  }

  public static void injectMessageManager(TemporaryBannerSettingsFragment instance, SnackbarAlertGrouper messageManager) {
    instance.messageManager = messageManager;
  }

  /**
   * Stored as a Provider, so banner preferences are resolved when they are read.
   */
  public static void injectPreferenceProvider(TemporaryBannerSettingsFragment instance, Provider<BannerPreferences> preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  /**
   * Theme colors are bound three ways: a resolved value, a LiveData, and a Provider. Each binding
   * is independent, so they may refer to different instances.
   */
  public static void injectThemeColors(TemporaryBannerSettingsFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemeColorsLiveData(TemporaryBannerSettingsFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectThemeColorsProvider(TemporaryBannerSettingsFragment instance, Provider<ThemeColors> themeColorsProvider) {
    instance.themeColorsProvider = themeColorsProvider;
  }
}
