package com.zennetec.mobilesky.utils;

import app.core2.ServiceNowManager;
import app.lockscreen.KeyguardGuard;
import app.refresh4.RefreshCoordinator;
import app.res.OfflineModeManager;

import jx.a_2;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import sv.e_2;

import app.upload2.RootDetector;

/**
 * Builds AppStartupChecker. The root detector and server properties are passed as providers for
 * deferred resolution; the other four dependencies are resolved immediately.
 */
public final class RepositoryFactory implements e_2<AppStartupChecker> {
  private final a_2<RootDetector> sessionProvider;

  private final a_2<KeyguardGuard> authProvider;

  private final a_2<ServerPropertiesPreferences> settingsProvider;

  private final a_2<ServiceNowManager> networkProvider;

  private final a_2<RefreshCoordinator> jsonProvider;

  private final a_2<OfflineModeManager> contextProvider;

  public RepositoryFactory(a_2<RootDetector> sessionProvider,
      a_2<KeyguardGuard> authProvider,
      a_2<ServerPropertiesPreferences> settingsProvider,
      a_2<ServiceNowManager> networkProvider, a_2<RefreshCoordinator> jsonProvider,
      a_2<OfflineModeManager> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.authProvider = authProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
    this.jsonProvider = jsonProvider;
    this.contextProvider = contextProvider;
  }

  public static RepositoryFactory create(a_2<RootDetector> sessionProvider,
      a_2<KeyguardGuard> authProvider,
      a_2<ServerPropertiesPreferences> settingsProvider,
      a_2<ServiceNowManager> networkProvider, a_2<RefreshCoordinator> jsonProvider,
      a_2<OfflineModeManager> contextProvider) {
    return new RepositoryFactory(sessionProvider, authProvider, settingsProvider, networkProvider, jsonProvider, contextProvider);
  }

  /**
   * Parameter order and provider versus value kinds must match the AppStartupChecker constructor.
   */
  public static AppStartupChecker newInstance(a_2<RootDetector> session,
      KeyguardGuard auth, a_2<ServerPropertiesPreferences> settings,
      ServiceNowManager network, RefreshCoordinator json, OfflineModeManager context) {
    return new AppStartupChecker(session, auth, settings, network, json, context);
  }

  @Override
  public AppStartupChecker get() {
    return newInstance(sessionProvider, authProvider.get(), settingsProvider, networkProvider.get(), jsonProvider.get(), contextProvider.get());
  }
}
