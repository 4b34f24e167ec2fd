package com.zennetec.mobilesky.ui;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;

import accessstate2.AccessTokenStateHandler;
import javax.inject.Provider;
import core.InstanceConnectionManager;
import environment.EnvironmentStatusRepository;
import environment.InstanceSwitchManager;
import dagger.MembersInjector;
import app.lockscreen.LockScreenManager;
import app.notifications2.NotificationAnalytics;
import app.di5.PopupVisibilityTracker;
import app.res.OfflineModeManager;
import state.ThemeColors;

import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;

/**
 * Field injector; each method only assigns a field, and all must run before the activity reads
 * these members.
 */
public final class PushNotificationLaunchRedirectionActivityMembersInjector implements MembersInjector<PushNotificationLaunchRedirectionActivity> {
  /**
   * The parameter name does not match its type; the assignment follows the field name as it
   * stands.
   */
  public static void injectZtaHandler(PushNotificationLaunchRedirectionActivity instance,
      AppseePreferencesPresenter ztaHandler) {
    instance.ztaHandler = ztaHandler;
  }

  public static void injectEnvironmentRepository(PushNotificationLaunchRedirectionActivity instance,
      EnvironmentStatusRepository environmentRepository) {
    instance.environmentRepository = environmentRepository;
  }

  public static void injectAuthManager(PushNotificationLaunchRedirectionActivity instance,
      InstanceSwitchManager authManager) {
    instance.authManager = authManager;
  }

  /**
   * A provider is injected so the analytics instance is resolved when it is needed, not at
   * injection time.
   */
  public static void injectChatHandlerProvider(PushNotificationLaunchRedirectionActivity instance,
      Provider<NotificationAnalytics> chatHandlerProvider) {
    instance.chatHandlerProvider = chatHandlerProvider;
  }

  public static void injectNotificationManager(PushNotificationLaunchRedirectionActivity instance,
      NotificationManagerCompat notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectTabsModel(PushNotificationLaunchRedirectionActivity instance,
      OfflineModeManager tabsModel) {
    instance.tabsModel = tabsModel;
  }

  public static void injectSessionManager(PushNotificationLaunchRedirectionActivity instance,
      LockScreenManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * A PopupVisibilityTracker is stored under the instanceRegistry field name.
   */
  public static void injectInstanceRegistry(PushNotificationLaunchRedirectionActivity instance,
      PopupVisibilityTracker instanceRegistry) {
    instance.instanceRegistry = instanceRegistry;
  }

  public static void injectPreferences(PushNotificationLaunchRedirectionActivity instance,
      InstanceConnectionManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectStatusData(PushNotificationLaunchRedirectionActivity instance,
      LiveData<ThemeColors> statusData) {
    instance.statusData = statusData;
  }

  public static void injectZtaManager(PushNotificationLaunchRedirectionActivity instance,
      AccessTokenStateHandler ztaManager) {
    instance.ztaManager = ztaManager;
  }
}
