/*
 * Dagger factory that pairs the held module with a session provider. Each get() resolves the
 * session first and then returns the module's OfflineSyncManager for it.
 */
package app.di2;

import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import offline.OfflineSyncManager;

/**
 * Supplies an OfflineSyncManager through the module's provideOfflineSyncManager for the current
 * session.
 */
public final class SyncStateFactory implements Factory<OfflineSyncManager> {
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public SyncStateFactory(AppModule component, Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OfflineSyncManager get() {
    return provideSyncState(component, sessionProvider.get());
  }

  public static SyncStateFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new SyncStateFactory(component, sessionProvider);
  }

  public static OfflineSyncManager provideSyncState(AppModule component, ServiceNowManager session) {
    // The manager is returned without a null check, so a null OfflineSyncManager from the module
    // passes through.
    return component.provideOfflineSyncManager(session);
  }
}
