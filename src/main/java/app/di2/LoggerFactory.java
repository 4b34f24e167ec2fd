/*
 * Dagger factory that returns the DocumentRefresher the module's provideDocumentRefresher builds
 * for the ServiceNowManager read on each get().
 */
package app.di2;

import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import offline.DocumentRefresher;

/**
 * Supplies a DocumentRefresher through the module's provideDocumentRefresher for the current session.
 */
public final class LoggerFactory implements Factory<DocumentRefresher> {
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public LoggerFactory(AppModule component, Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DocumentRefresher get() {
    return provideLogger(component, sessionProvider.get());
  }

  public static LoggerFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new LoggerFactory(component, sessionProvider);
  }

  public static DocumentRefresher provideLogger(AppModule component, ServiceNowManager session) {
    // There is no checkNotNullFromProvides here, so a null from the module reaches the caller
    // unchanged.
    return component.provideDocumentRefresher(session);
  }
}
