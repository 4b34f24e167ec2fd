/*
 * Creates DynamicMenuViewModel instances from twenty injected providers, which the constructor
 * only stores. Each get() resolves most providers at that moment, unboxes the two Boolean
 * providers, passes the CriticalNotificationPreferences provider on unresolved so the view model
 * reads it on each use, and wraps the banner provider in a new lazy. create is a static equivalent
 * of the constructor, and newInstance builds the view model from values that are already resolved,
 * matching the view-model constructor argument by argument.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.app.NotificationManager;
import android.content.res.Resources;

import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.utils.PendingResultStore;

import app.di.factories3.DebugDrawerState;
import app.di.factories3.DebugTraceManager;

import app.core2.ServiceNowManager;

import app.navigation3.InstanceSwitchBannerProvider;

import app.phone.PhoneIntentLauncher;

import app.favorites.NotificationSettingsRepository;

import app.actions.ButtonEventResolver;

import app.activitystream.ActivityHostFactory;

import app.notifications.CriticalNotificationPreferences;

import app.parameter.ParameterScreenStateRegistry;

import app.res.OfflineModeManager;

import tabvisibility.TabVisibilityController;

public final class DynamicMenuViewModel_Factory implements dagger.internal.Factory<DynamicMenuViewModel> {
  /**
   * Each field is the provider for the view-model constructor argument in the same position.
   */
  private final javax.inject.Provider<TabMenuController> tabsController;

  private final javax.inject.Provider<DebugDrawerState> debugDrawerState;

  private final javax.inject.Provider<DebugTraceManager> statusRepository;

  private final javax.inject.Provider<OfflineModeManager> featureFlags;

  private final javax.inject.Provider<Resources> resources;

  /**
   * Passed into the view model's eventSource parameter.
   */
  private final javax.inject.Provider<TabVisibilityController> visibilityController;

  private final javax.inject.Provider<NotificationSettingsRepository> settingsStore;

  private final javax.inject.Provider<ButtonEventResolver> eventProcessor;

  private final javax.inject.Provider<InstanceSwitchResolver> crossInstanceHelper;

  /**
   * Each view model receives its own lazy over this provider, which creates and caches one banner
   * provider on its first get.
   */
  private final javax.inject.Provider<InstanceSwitchBannerProvider> instanceSwitchProvider;

  private final javax.inject.Provider<ActivityHostFactory> activityHostFactory;

  /**
   * Unboxed with booleanValue in get(), so this provider must yield a non-null Boolean, as must
   * skipPolicyCheck.
   */
  private final javax.inject.Provider<Boolean> notificationAccessRequired;

  private final javax.inject.Provider<Boolean> skipPolicyCheck;

  /**
   * Handed to the view model as the provider itself rather than as a resolved value.
   */
  private final javax.inject.Provider<CriticalNotificationPreferences> tabProvider;

  private final javax.inject.Provider<NotificationManager> notificationManager;

  private final javax.inject.Provider<UserSessionRepository> repository;

  private final javax.inject.Provider<ServiceNowManager> sessionManager;

  private final javax.inject.Provider<PhoneIntentLauncher> tabBarFactory;

  /**
   * Resolved per get(); the view model later sets it as the action manager's auth provider.
   */
  private final javax.inject.Provider<PendingResultStore> actionHandler;

  private final javax.inject.Provider<ParameterScreenStateRegistry> stateRegistry;

  /**
   * Only stores the providers; nothing is resolved or created until get() is called.
   */
  public DynamicMenuViewModel_Factory(javax.inject.Provider<TabMenuController> tabsController,
      javax.inject.Provider<DebugDrawerState> debugDrawerState, javax.inject.Provider<DebugTraceManager> statusRepository,
      javax.inject.Provider<OfflineModeManager> featureFlags, javax.inject.Provider<Resources> resources,
      javax.inject.Provider<TabVisibilityController> visibilityController,
      javax.inject.Provider<NotificationSettingsRepository> settingsStore,
      javax.inject.Provider<ButtonEventResolver> eventProcessor,
      javax.inject.Provider<InstanceSwitchResolver> crossInstanceHelper,
      javax.inject.Provider<InstanceSwitchBannerProvider> instanceSwitchProvider,
      javax.inject.Provider<ActivityHostFactory> activityHostFactory,
      javax.inject.Provider<Boolean> notificationAccessRequired, javax.inject.Provider<Boolean> skipPolicyCheck,
      javax.inject.Provider<CriticalNotificationPreferences> tabProvider,
      javax.inject.Provider<NotificationManager> notificationManager, javax.inject.Provider<UserSessionRepository> repository,
      javax.inject.Provider<ServiceNowManager> sessionManager, javax.inject.Provider<PhoneIntentLauncher> tabBarFactory,
      javax.inject.Provider<PendingResultStore> actionHandler,
      javax.inject.Provider<ParameterScreenStateRegistry> stateRegistry) {
    this.tabsController = tabsController;
    this.debugDrawerState = debugDrawerState;
    this.statusRepository = statusRepository;
    this.featureFlags = featureFlags;
    this.resources = resources;
    this.visibilityController = visibilityController;
    this.settingsStore = settingsStore;
    this.eventProcessor = eventProcessor;
    this.crossInstanceHelper = crossInstanceHelper;
    this.instanceSwitchProvider = instanceSwitchProvider;
    this.activityHostFactory = activityHostFactory;
    this.notificationAccessRequired = notificationAccessRequired;
    this.skipPolicyCheck = skipPolicyCheck;
    this.tabProvider = tabProvider;
    this.notificationManager = notificationManager;
    this.repository = repository;
    this.sessionManager = sessionManager;
    this.tabBarFactory = tabBarFactory;
    this.actionHandler = actionHandler;
    this.stateRegistry = stateRegistry;
  }

  /**
   * Argument order must match newInstance exactly. The banner provider is wrapped with
   * DoubleCheck.lazy rather than resolved here.
   */
  @Override
  public DynamicMenuViewModel get() {
    // Every call resolves the providers again, so whether two view models share a dependency
    // depends on how each provider is scoped.
    return newInstance(tabsController.get(), debugDrawerState.get(), statusRepository.get(), featureFlags.get(), resources.get(), visibilityController.get(), settingsStore.get(), eventProcessor.get(), crossInstanceHelper.get(), dagger.internal.DoubleCheck.lazy(instanceSwitchProvider), activityHostFactory.get(), notificationAccessRequired.get().booleanValue(), skipPolicyCheck.get().booleanValue(), tabProvider, notificationManager.get(), repository.get(), sessionManager.get(), tabBarFactory.get(), actionHandler.get(), stateRegistry.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static DynamicMenuViewModel_Factory create(javax.inject.Provider<TabMenuController> tabsController,
      javax.inject.Provider<DebugDrawerState> debugDrawerState, javax.inject.Provider<DebugTraceManager> statusRepository,
      javax.inject.Provider<OfflineModeManager> featureFlags, javax.inject.Provider<Resources> resources,
      javax.inject.Provider<TabVisibilityController> visibilityController,
      javax.inject.Provider<NotificationSettingsRepository> settingsStore,
      javax.inject.Provider<ButtonEventResolver> eventProcessor,
      javax.inject.Provider<InstanceSwitchResolver> crossInstanceHelper,
      javax.inject.Provider<InstanceSwitchBannerProvider> instanceSwitchProvider,
      javax.inject.Provider<ActivityHostFactory> activityHostFactory,
      javax.inject.Provider<Boolean> notificationAccessRequired, javax.inject.Provider<Boolean> skipPolicyCheck,
      javax.inject.Provider<CriticalNotificationPreferences> tabProvider,
      javax.inject.Provider<NotificationManager> notificationManager, javax.inject.Provider<UserSessionRepository> repository,
      javax.inject.Provider<ServiceNowManager> sessionManager, javax.inject.Provider<PhoneIntentLauncher> tabBarFactory,
      javax.inject.Provider<PendingResultStore> actionHandler,
      javax.inject.Provider<ParameterScreenStateRegistry> stateRegistry) {
    return new DynamicMenuViewModel_Factory(tabsController, debugDrawerState, statusRepository, featureFlags, resources, visibilityController, settingsStore, eventProcessor, crossInstanceHelper, instanceSwitchProvider, activityHostFactory, notificationAccessRequired, skipPolicyCheck, tabProvider, notificationManager, repository, sessionManager, tabBarFactory, actionHandler, stateRegistry);
  }

  /**
   * Takes resolved values except for the banner Lazy and the preferences Provider, which the view
   * model reads on demand.
   */
  public static DynamicMenuViewModel newInstance(TabMenuController tabsController,
      DebugDrawerState debugDrawerState, DebugTraceManager statusRepository,
      OfflineModeManager featureFlags, Resources resources,
      TabVisibilityController visibilityController, NotificationSettingsRepository settingsStore,
      ButtonEventResolver eventProcessor, InstanceSwitchResolver crossInstanceHelper,
      dagger.Lazy<InstanceSwitchBannerProvider> instanceSwitchProvider,
      ActivityHostFactory activityHostFactory, boolean notificationAccessRequired,
      boolean skipPolicyCheck, javax.inject.Provider<CriticalNotificationPreferences> tabProvider,
      NotificationManager notificationManager, UserSessionRepository repository,
      ServiceNowManager sessionManager, PhoneIntentLauncher tabBarFactory,
      PendingResultStore actionHandler, ParameterScreenStateRegistry stateRegistry) {
    // Arguments are positional, so swapping two parameters of the same type, such as the two
    // booleans, would wire them into the wrong view-model fields with no compile error.
    return new DynamicMenuViewModel(tabsController, debugDrawerState, statusRepository, featureFlags, resources, visibilityController, settingsStore, eventProcessor, crossInstanceHelper, instanceSwitchProvider, activityHostFactory, notificationAccessRequired, skipPolicyCheck, tabProvider, notificationManager, repository, sessionManager, tabBarFactory, actionHandler, stateRegistry);
  }
}
