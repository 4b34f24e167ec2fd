/*
 * Dagger factory that builds an AppStartupChecker from a RootDetector, KeyguardGuard,
 * ServerPropertiesPreferences, ServiceNowManager, RefreshCoordinator and OfflineModeManager. The
 * RootDetector and ServerPropertiesPreferences are handed over as providers, so the checker
 * obtains them when it asks instead of at construction. The other four are resolved each time get
 * runs, and each get builds a new checker.
 */
package com.zennetec.mobilesky.utils;

import app.core2.ServiceNowManager;
import app.lockscreen.KeyguardGuard;
import app.refresh4.RefreshCoordinator;
import app.res.OfflineModeManager;

import javax.inject.Provider;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;

import app.upload2.RootDetector;

public final class RepositoryFactory implements Factory<AppStartupChecker> {
  private final Provider<RootDetector> sessionProvider;

  private final Provider<KeyguardGuard> authProvider;

  private final Provider<ServerPropertiesPreferences> settingsProvider;

  private final Provider<ServiceNowManager> networkProvider;

  private final Provider<RefreshCoordinator> jsonProvider;

  private final Provider<OfflineModeManager> contextProvider;

  public RepositoryFactory(Provider<RootDetector> sessionProvider,
      Provider<KeyguardGuard> authProvider,
      Provider<ServerPropertiesPreferences> settingsProvider,
      Provider<ServiceNowManager> networkProvider, Provider<RefreshCoordinator> jsonProvider,
      Provider<OfflineModeManager> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.authProvider = authProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
    this.jsonProvider = jsonProvider;
    this.contextProvider = contextProvider;
  }

  public static RepositoryFactory create(Provider<RootDetector> sessionProvider,
      Provider<KeyguardGuard> authProvider,
      Provider<ServerPropertiesPreferences> settingsProvider,
      Provider<ServiceNowManager> networkProvider, Provider<RefreshCoordinator> jsonProvider,
      Provider<OfflineModeManager> contextProvider) {
    return new RepositoryFactory(sessionProvider, authProvider, settingsProvider, networkProvider, jsonProvider, contextProvider);
  }

  /**
   * The parameter types mirror the AppStartupChecker constructor: session and settings stay
   * Provider types while the rest are plain values, so a caller must pass them in exactly that
   * shape and order.
   */
  public static AppStartupChecker newInstance(Provider<RootDetector> session,
      KeyguardGuard auth, Provider<ServerPropertiesPreferences> settings,
      ServiceNowManager network, RefreshCoordinator json, OfflineModeManager context) {
    return new AppStartupChecker(session, auth, settings, network, json, context);
  }

  @Override
  public AppStartupChecker get() {
    // sessionProvider and settingsProvider go in without get being called, which defers obtaining
    // those objects until the checker asks for them.
    return newInstance(sessionProvider, authProvider.get(), settingsProvider, networkProvider.get(), jsonProvider.get(), contextProvider.get());
  }
}
