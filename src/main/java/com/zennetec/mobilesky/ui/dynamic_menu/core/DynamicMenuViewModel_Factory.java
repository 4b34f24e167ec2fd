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

/**
 * Builds DynamicMenuViewModel from one provider for each constructor argument. It resolves every
 * dependency again on each get call.
 */
public final class DynamicMenuViewModel_Factory implements sv.e_2<DynamicMenuViewModel> {
  private final jx.a_2<TabMenuController> tabsController;

  private final jx.a_2<DebugDrawerState> debugDrawerState;

  private final jx.a_2<DebugTraceManager> statusRepository;

  private final jx.a_2<OfflineModeManager> featureFlags;

  private final jx.a_2<Resources> resources;

  private final jx.a_2<TabVisibilityController> visibilityController;

  private final jx.a_2<NotificationSettingsRepository> settingsStore;

  private final jx.a_2<ButtonEventResolver> eventProcessor;

  private final jx.a_2<InstanceSwitchResolver> crossInstanceHelper;

  private final jx.a_2<InstanceSwitchBannerProvider> instanceSwitchProvider;

  private final jx.a_2<ActivityHostFactory> activityHostFactory;

  /**
   * Boxed flags that are unboxed in get. A null value from these providers would throw.
   */
  private final jx.a_2<Boolean> notificationAccessRequired;

  private final jx.a_2<Boolean> skipPolicyCheck;

  /**
   * Passed through as the provider itself rather than its value, so the model reads the current
   * preferences each time it needs them.
   */
  private final jx.a_2<CriticalNotificationPreferences> tabProvider;

  private final jx.a_2<NotificationManager> notificationManager;

  private final jx.a_2<UserSessionRepository> repository;

  private final jx.a_2<ServiceNowManager> sessionManager;

  private final jx.a_2<PhoneIntentLauncher> tabBarFactory;

  private final jx.a_2<PendingResultStore> actionHandler;

  private final jx.a_2<ParameterScreenStateRegistry> stateRegistry;

  public DynamicMenuViewModel_Factory(jx.a_2<TabMenuController> tabsController,
      jx.a_2<DebugDrawerState> debugDrawerState, jx.a_2<DebugTraceManager> statusRepository,
      jx.a_2<OfflineModeManager> featureFlags, jx.a_2<Resources> resources,
      jx.a_2<TabVisibilityController> visibilityController,
      jx.a_2<NotificationSettingsRepository> settingsStore,
      jx.a_2<ButtonEventResolver> eventProcessor,
      jx.a_2<InstanceSwitchResolver> crossInstanceHelper,
      jx.a_2<InstanceSwitchBannerProvider> instanceSwitchProvider,
      jx.a_2<ActivityHostFactory> activityHostFactory,
      jx.a_2<Boolean> notificationAccessRequired, jx.a_2<Boolean> skipPolicyCheck,
      jx.a_2<CriticalNotificationPreferences> tabProvider,
      jx.a_2<NotificationManager> notificationManager, jx.a_2<UserSessionRepository> repository,
      jx.a_2<ServiceNowManager> sessionManager, jx.a_2<PhoneIntentLauncher> tabBarFactory,
      jx.a_2<PendingResultStore> actionHandler,
      jx.a_2<ParameterScreenStateRegistry> stateRegistry) {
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
   * Argument order must match newInstance exactly. The banner provider is wrapped with sv.d.a
   * rather than resolved here.
   */
  @Override
  public DynamicMenuViewModel get() {
    return newInstance(tabsController.get(), debugDrawerState.get(), statusRepository.get(), featureFlags.get(), resources.get(), visibilityController.get(), settingsStore.get(), eventProcessor.get(), crossInstanceHelper.get(), sv.d.a(instanceSwitchProvider), activityHostFactory.get(), notificationAccessRequired.get().booleanValue(), skipPolicyCheck.get().booleanValue(), tabProvider, notificationManager.get(), repository.get(), sessionManager.get(), tabBarFactory.get(), actionHandler.get(), stateRegistry.get());
  }

  public static DynamicMenuViewModel_Factory create(jx.a_2<TabMenuController> tabsController,
      jx.a_2<DebugDrawerState> debugDrawerState, jx.a_2<DebugTraceManager> statusRepository,
      jx.a_2<OfflineModeManager> featureFlags, jx.a_2<Resources> resources,
      jx.a_2<TabVisibilityController> visibilityController,
      jx.a_2<NotificationSettingsRepository> settingsStore,
      jx.a_2<ButtonEventResolver> eventProcessor,
      jx.a_2<InstanceSwitchResolver> crossInstanceHelper,
      jx.a_2<InstanceSwitchBannerProvider> instanceSwitchProvider,
      jx.a_2<ActivityHostFactory> activityHostFactory,
      jx.a_2<Boolean> notificationAccessRequired, jx.a_2<Boolean> skipPolicyCheck,
      jx.a_2<CriticalNotificationPreferences> tabProvider,
      jx.a_2<NotificationManager> notificationManager, jx.a_2<UserSessionRepository> repository,
      jx.a_2<ServiceNowManager> sessionManager, jx.a_2<PhoneIntentLauncher> tabBarFactory,
      jx.a_2<PendingResultStore> actionHandler,
      jx.a_2<ParameterScreenStateRegistry> stateRegistry) {
    return new DynamicMenuViewModel_Factory(tabsController, debugDrawerState, statusRepository, featureFlags, resources, visibilityController, settingsStore, eventProcessor, crossInstanceHelper, instanceSwitchProvider, activityHostFactory, notificationAccessRequired, skipPolicyCheck, tabProvider, notificationManager, repository, sessionManager, tabBarFactory, actionHandler, stateRegistry);
  }

  /**
   * Takes the values that were already resolved and forwards them, in the same order, to the
   * package-private constructor.
   */
  public static DynamicMenuViewModel newInstance(TabMenuController tabsController,
      DebugDrawerState debugDrawerState, DebugTraceManager statusRepository,
      OfflineModeManager featureFlags, Resources resources,
      TabVisibilityController visibilityController, NotificationSettingsRepository settingsStore,
      ButtonEventResolver eventProcessor, InstanceSwitchResolver crossInstanceHelper,
      qv.a_2<InstanceSwitchBannerProvider> instanceSwitchProvider,
      ActivityHostFactory activityHostFactory, boolean notificationAccessRequired,
      boolean skipPolicyCheck, jx.a_2<CriticalNotificationPreferences> tabProvider,
      NotificationManager notificationManager, UserSessionRepository repository,
      ServiceNowManager sessionManager, PhoneIntentLauncher tabBarFactory,
      PendingResultStore actionHandler, ParameterScreenStateRegistry stateRegistry) {
    return new DynamicMenuViewModel(tabsController, debugDrawerState, statusRepository, featureFlags, resources, visibilityController, settingsStore, eventProcessor, crossInstanceHelper, instanceSwitchProvider, activityHostFactory, notificationAccessRequired, skipPolicyCheck, tabProvider, notificationManager, repository, sessionManager, tabBarFactory, actionHandler, stateRegistry);
  }
}
