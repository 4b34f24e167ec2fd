/*
 * Dagger members injector that fills five fields of a ParameterActivity from providers given at
 * construction. injectMembers resolves four providers right away and stores their results, but
 * stores the analytics provider itself, so that object is obtained only when the activity asks for
 * it. The static setters each write one field and can be called alone. Their names do not follow
 * the fields: for example, setConfig writes appSettings and setViewModel writes themeHolder.
 */
package app.parameter.inject;

import androidx.lifecycle.LiveData;

import app.core2.SecureWindowObserver;
import app.state.ReportNavigator;
import app.state.ThemeColors;

import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import offline2.OfflineStatusPresenter;

public final class ParameterActivityInjector implements dagger.MembersInjector<ParameterActivity> {
  private final javax.inject.Provider<AppseeAnalytics> analyticsTrackerLazyProvider;
  private final javax.inject.Provider<OfflineStatusPresenter> appSettingsProvider;
  private final javax.inject.Provider<SecureWindowObserver> securityPolicyProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ReportNavigator> themeHolderProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ParameterActivityInjector(javax.inject.Provider<AppseeAnalytics> analyticsTrackerLazyProvider, javax.inject.Provider<OfflineStatusPresenter> appSettingsProvider, javax.inject.Provider<SecureWindowObserver> securityPolicyProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ReportNavigator> themeHolderProvider) {
    this.analyticsTrackerLazyProvider = analyticsTrackerLazyProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.themeHolderProvider = themeHolderProvider;
  }

  /**
   * Static shortcut for the constructor, returned as the MembersInjector interface.
   */
  public static dagger.MembersInjector<ParameterActivity> create(javax.inject.Provider<AppseeAnalytics> analyticsTrackerLazyProvider, javax.inject.Provider<OfflineStatusPresenter> appSettingsProvider, javax.inject.Provider<SecureWindowObserver> securityPolicyProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ReportNavigator> themeHolderProvider) {
    return new ParameterActivityInjector(analyticsTrackerLazyProvider, appSettingsProvider, securityPolicyProvider, themeColorsLiveDataProvider, themeHolderProvider);
  }

  @Override
  public void injectMembers(ParameterActivity instance) {
    // The activity receives the Provider, not an instance, so no analytics object is requested
    // during injection.
    setAnalytics(instance, analyticsTrackerLazyProvider);
    // These get calls run in this order on every injectMembers call, and the activity keeps the
    // resolved objects, not the providers; if one throws, the fields after it stay unset.
    setConfig(instance, appSettingsProvider.get());
    setPreferences(instance, securityPolicyProvider.get());
    setState(instance, themeColorsLiveDataProvider.get());
    setViewModel(instance, themeHolderProvider.get());
  }

  /**
   * The activity lives in another package, so each field these setters assign must be public.
   */
  public static void setAnalytics(ParameterActivity parameterActivity,
      javax.inject.Provider<AppseeAnalytics> analyticsTrackerLazy) {
    parameterActivity.analyticsTrackerLazy = analyticsTrackerLazy;
  }

  public static void setConfig(ParameterActivity parameterActivity,
      OfflineStatusPresenter appSettings) {
    parameterActivity.appSettings = appSettings;
  }

  public static void setPreferences(ParameterActivity parameterActivity,
      SecureWindowObserver securityPolicy) {
    parameterActivity.securityPolicy = securityPolicy;
  }

  public static void setState(ParameterActivity parameterActivity,
      LiveData<ThemeColors> themeColorsLiveData) {
    parameterActivity.themeColorsLiveData = themeColorsLiveData;
  }

  public static void setViewModel(ParameterActivity parameterActivity,
      ReportNavigator themeHolder) {
    parameterActivity.themeHolder = themeHolder;
  }
}
