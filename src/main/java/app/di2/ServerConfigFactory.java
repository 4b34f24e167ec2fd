/*
 * Dagger factory that resolves the session on each get(), forwards it to the held module, and
 * returns the module's result directly.
 */
package app.di2;

import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import offline.DocumentDataSource;

/**
 * Supplies a DocumentDataSource built by the module's provideDocumentDataSource for the current
 * session.
 */
public final class ServerConfigFactory implements Factory<DocumentDataSource> {
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public ServerConfigFactory(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DocumentDataSource get() {
    return provideServerConfig(component, sessionProvider.get());
  }

  public static ServerConfigFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new ServerConfigFactory(component, sessionProvider);
  }

  public static DocumentDataSource provideServerConfig(AppModule component,
      ServiceNowManager session) {
    // There is no null check, so a null DocumentDataSource from the module goes straight to the
    // caller.
    return component.provideDocumentDataSource(session);
  }
}
