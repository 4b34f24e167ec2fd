/*
 * Supplies the dependencies of PushNotificationLaunchRedirectionActivity by field injection. It
 * keeps one Provider per dependency, and injectMembers writes a value into the matching field of
 * the given activity through a static setter. Ten of the eleven providers are resolved with get()
 * at injection time. The NotificationAnalytics provider is instead handed over unresolved, so the
 * activity obtains instances later itself. The activity's fields stay unset until injectMembers
 * runs, so it has to be called on an instance before that instance reads any of them.
 */
package com.zennetec.mobilesky.ui;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;

import accessstate2.AccessTokenStateHandler;
import javax.inject.Provider;
import app.core2.ServiceNowManager;
import environment.EnvironmentStatusRepository;
import environment.InstanceSwitchManager;
import dagger.MembersInjector;
import app.lockscreen.LockScreenManager;
import app.notifications2.NotificationAnalytics;
import app.di5.PopupVisibilityTracker;
import app.res.OfflineModeManager;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;

/**
 * Holds only providers and no activity reference, so one injector can be applied to any number of
 * activity instances, with fresh get() calls on each injectMembers call.
 */
public final class PushNotificationLaunchRedirectionActivityMembersInjector implements MembersInjector<PushNotificationLaunchRedirectionActivity> {
  private final javax.inject.Provider<AppseePreferencesPresenter> ztaHandlerProvider;
  private final javax.inject.Provider<EnvironmentStatusRepository> environmentRepositoryProvider;
  private final javax.inject.Provider<InstanceSwitchManager> authManagerProvider;
  /**
   * Typed as a Provider and passed on as the Provider itself, which is why its name ends in
   * ProviderProvider: the activity field chatHandlerProvider receives this object, not a
   * NotificationAnalytics value.
   */
  private final Provider<NotificationAnalytics> chatHandlerProviderProvider;
  private final javax.inject.Provider<NotificationManagerCompat> notificationManagerProvider;
  private final javax.inject.Provider<OfflineModeManager> tabsModelProvider;
  private final javax.inject.Provider<LockScreenManager> sessionManagerProvider;
  private final javax.inject.Provider<PopupVisibilityTracker> instanceRegistryProvider;
  private final javax.inject.Provider<ServiceNowManager> preferencesProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> statusDataProvider;
  private final javax.inject.Provider<AccessTokenStateHandler> ztaManagerProvider;

  /**
   * Only stores the providers; no get() happens here, so constructing the injector creates none of
   * the dependencies.
   */
  public PushNotificationLaunchRedirectionActivityMembersInjector(javax.inject.Provider<AppseePreferencesPresenter> ztaHandlerProvider, javax.inject.Provider<EnvironmentStatusRepository> environmentRepositoryProvider, javax.inject.Provider<InstanceSwitchManager> authManagerProvider, Provider<NotificationAnalytics> chatHandlerProviderProvider, javax.inject.Provider<NotificationManagerCompat> notificationManagerProvider, javax.inject.Provider<OfflineModeManager> tabsModelProvider, javax.inject.Provider<LockScreenManager> sessionManagerProvider, javax.inject.Provider<PopupVisibilityTracker> instanceRegistryProvider, javax.inject.Provider<ServiceNowManager> preferencesProvider, javax.inject.Provider<LiveData<ThemeColors>> statusDataProvider, javax.inject.Provider<AccessTokenStateHandler> ztaManagerProvider) {
    this.ztaHandlerProvider = ztaHandlerProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.chatHandlerProviderProvider = chatHandlerProviderProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.tabsModelProvider = tabsModelProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.instanceRegistryProvider = instanceRegistryProvider;
    this.preferencesProvider = preferencesProvider;
    this.statusDataProvider = statusDataProvider;
    this.ztaManagerProvider = ztaManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order and
   * returning the injector typed only as MembersInjector.
   */
  public static MembersInjector<PushNotificationLaunchRedirectionActivity> create(javax.inject.Provider<AppseePreferencesPresenter> ztaHandlerProvider, javax.inject.Provider<EnvironmentStatusRepository> environmentRepositoryProvider, javax.inject.Provider<InstanceSwitchManager> authManagerProvider, Provider<NotificationAnalytics> chatHandlerProviderProvider, javax.inject.Provider<NotificationManagerCompat> notificationManagerProvider, javax.inject.Provider<OfflineModeManager> tabsModelProvider, javax.inject.Provider<LockScreenManager> sessionManagerProvider, javax.inject.Provider<PopupVisibilityTracker> instanceRegistryProvider, javax.inject.Provider<ServiceNowManager> preferencesProvider, javax.inject.Provider<LiveData<ThemeColors>> statusDataProvider, javax.inject.Provider<AccessTokenStateHandler> ztaManagerProvider) {
    return new PushNotificationLaunchRedirectionActivityMembersInjector(ztaHandlerProvider, environmentRepositoryProvider, authManagerProvider, chatHandlerProviderProvider, notificationManagerProvider, tabsModelProvider, sessionManagerProvider, instanceRegistryProvider, preferencesProvider, statusDataProvider, ztaManagerProvider);
  }

  @Override
  public void injectMembers(PushNotificationLaunchRedirectionActivity instance) {
    // The get() calls run in the order listed, one per dependency per injected activity. Whether
    // each returns a new object or a shared one depends on the provider, not on this class. If one
    // throws, the fields assigned before it are already set.
    injectZtaHandler(instance, ztaHandlerProvider.get());
    injectEnvironmentRepository(instance, environmentRepositoryProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    // The only dependency passed without get(): the activity stores the provider and decides
    // itself when, and how often, to ask it for a NotificationAnalytics.
    injectChatHandlerProvider(instance, chatHandlerProviderProvider);
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectTabsModel(instance, tabsModelProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectInstanceRegistry(instance, instanceRegistryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // The activity receives the LiveData object itself rather than a ThemeColors value, so it can
    // read or observe values that change after injection.
    injectStatusData(instance, statusDataProvider.get());
    injectZtaManager(instance, ztaManagerProvider.get());
  }

  /**
   * Each static inject method assigns one field directly, so the field must be visible from this
   * package. Any of them can also be called on its own to set a single dependency without running
   * injectMembers or resolving the others.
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
   * Stores the Provider, not a value, matching the unresolved hand-over in injectMembers.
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

  public static void injectInstanceRegistry(PushNotificationLaunchRedirectionActivity instance,
      PopupVisibilityTracker instanceRegistry) {
    instance.instanceRegistry = instanceRegistry;
  }

  public static void injectPreferences(PushNotificationLaunchRedirectionActivity instance,
      ServiceNowManager preferences) {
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
