/*
 * Fills six fields of a TemporaryBannerSettingsFragment. Three are resolved with get() during
 * injection: the snackbar grouper, a ThemeColors value and its LiveData. Three are stored as
 * providers: the analytics tracker, BannerPreferences and a second ThemeColors provider. As a
 * result the fragment gets one ThemeColors resolved at injection and a provider it can call again
 * later.
 */
package app.favorites;

import androidx.lifecycle.LiveData;

import app.snackbar.SnackbarAlertGrouper;
import app.state.ThemeColors;
import app.storage.BannerPreferences;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import dagger.MembersInjector;

public final class TemporaryBannerSettingsFragmentMembersInjector implements MembersInjector<TemporaryBannerSettingsFragment> {
  private final Provider<AppseeAnalytics> appseeAnalyticsTrackerProviderProvider;
  private final javax.inject.Provider<SnackbarAlertGrouper> messageManagerProvider;
  private final Provider<BannerPreferences> preferenceProviderProvider;
  /**
   * Resolved once in injectMembers and stored in the fragment's themeColors field, despite this
   * field's Provider-style name.
   */
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  /**
   * Same ThemeColors type, but passed on unresolved into the fragment's themeColorsProvider field;
   * the names shift by one Provider between injector and fragment.
   */
  private final Provider<ThemeColors> themeColorsProviderProvider;

  public TemporaryBannerSettingsFragmentMembersInjector(Provider<AppseeAnalytics> appseeAnalyticsTrackerProviderProvider, javax.inject.Provider<SnackbarAlertGrouper> messageManagerProvider, Provider<BannerPreferences> preferenceProviderProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<ThemeColors> themeColorsProviderProvider) {
    this.appseeAnalyticsTrackerProviderProvider = appseeAnalyticsTrackerProviderProvider;
    this.messageManagerProvider = messageManagerProvider;
    this.preferenceProviderProvider = preferenceProviderProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.themeColorsProviderProvider = themeColorsProviderProvider;
  }

  public static MembersInjector<TemporaryBannerSettingsFragment> create(Provider<AppseeAnalytics> appseeAnalyticsTrackerProviderProvider, javax.inject.Provider<SnackbarAlertGrouper> messageManagerProvider, Provider<BannerPreferences> preferenceProviderProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<ThemeColors> themeColorsProviderProvider) {
    return new TemporaryBannerSettingsFragmentMembersInjector(appseeAnalyticsTrackerProviderProvider, messageManagerProvider, preferenceProviderProvider, themeColorsProvider, themeColorsLiveDataProvider, themeColorsProviderProvider);
  }

  /**
   * Calls run in order, with get() at each resolving step; an exception from one leaves the later
   * fields unassigned.
   */
  @Override
  public void injectMembers(TemporaryBannerSettingsFragment instance) {
    injectAppseeAnalyticsTrackerProvider(instance, appseeAnalyticsTrackerProviderProvider);
    injectMessageManager(instance, messageManagerProvider.get());
    // Stored as a provider, so no BannerPreferences is obtained while injecting.
    injectPreferenceProvider(instance, preferenceProviderProvider);
    injectThemeColors(instance, themeColorsProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectThemeColorsProvider(instance, themeColorsProviderProvider);
  }

  /**
   * Keeps the provider, so no analytics tracker is obtained by injection.
   */
  public static void injectAppseeAnalyticsTrackerProvider(TemporaryBannerSettingsFragment instance, Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider) {
    instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
  }

  public static void injectMessageManager(TemporaryBannerSettingsFragment instance, SnackbarAlertGrouper messageManager) {
    instance.messageManager = messageManager;
  }

  public static void injectPreferenceProvider(TemporaryBannerSettingsFragment instance, Provider<BannerPreferences> preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  /**
   * Static and writes the resolved ThemeColors as given, null included.
   */
  public static void injectThemeColors(TemporaryBannerSettingsFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemeColorsLiveData(TemporaryBannerSettingsFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * Static setter for the provider form; the fragment can call get() on it itself whenever it
   * needs colours.
   */
  public static void injectThemeColorsProvider(TemporaryBannerSettingsFragment instance, Provider<ThemeColors> themeColorsProvider) {
    instance.themeColorsProvider = themeColorsProvider;
  }
}
