package app.domain;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.res.ThemedDialogBuilderFactory;
import app.state.ThemeColors;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import environment.EnvironmentLauncherHost;

/**
 * Static injectors that assign NotificationsFragment fields directly; the fields must stay
 * reachable from this package or these assignments stop compiling.
 */
public final class ViewModelInjector implements dagger.MembersInjector<NotificationsFragment> {
  public static void injectNavigator(NotificationsFragment instance,
      NotificationAdapter navigator) {
    instance.adapter = navigator;
  }

  /**
   * Stores the provider, not an instance, so the fragment resolves the analytics tracker lazily on
   * each get().
   */
  public static void injectAnalytics(NotificationsFragment instance,
      javax.inject.Provider<AppseeAnalytics> analytics) {
    instance.appseeAnalyticsTracker = analytics;
  }

  public static void injectRouter(NotificationsFragment instance, EnvironmentLauncherHost router) {
    instance.environmentManagementLauncherProvider = router;
  }

  public static void injectFactory(NotificationsFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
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
