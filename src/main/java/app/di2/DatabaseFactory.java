/*
 * Dagger factory that holds the module and a session provider. get() resolves the session and then
 * defers to the module, so each MapDownloader is built for the session current at that call.
 */
package app.di2;

import app.core2.MapDownloader;
import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Supplies a MapDownloader through the module's provideMapDownloader for the current session.
 */
public final class DatabaseFactory implements Factory<MapDownloader> {
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public DatabaseFactory(AppModule component, Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MapDownloader get() {
    return provideDatabase(component, sessionProvider.get());
  }

  public static DatabaseFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new DatabaseFactory(component, sessionProvider);
  }

  public static MapDownloader provideDatabase(AppModule component, ServiceNowManager session) {
    // The MapDownloader is returned unchecked, so a null from the module reaches the caller.
    return component.provideMapDownloader(session);
  }
}
