package app.parameter.inject;

import androidx.lifecycle.LiveData;

import app.core2.SecureWindowObserver;
import app.state.ReportNavigator;
import app.state.ThemeColors;

import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import offline2.OfflineStatusPresenter;

/**
 * Setters assign fields directly; several method names differ from the field they set, such as
 * setConfig writing appSettings and setViewModel writing themeHolder.
 */
public final class ParameterActivityInjector implements dagger.MembersInjector<ParameterActivity> {
  /**
   * The analytics tracker is passed as a provider, so it is obtained only when the activity calls
   * get on it.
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
