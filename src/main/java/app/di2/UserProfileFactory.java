/*
 * Dagger factory that reads the session each time get() runs and returns the module's
 * DocumentDataAdapter for it, adding no logic of its own.
 */
package app.di2;

import app.core2.DocumentDataAdapter;
import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Supplies a DocumentDataAdapter through the module's provideDocumentDataAdapter for the current
 * session.
 */
public final class UserProfileFactory implements Factory<DocumentDataAdapter> {
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public UserProfileFactory(AppModule component, Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DocumentDataAdapter get() {
    return provideUserProfile(component, sessionProvider.get());
  }

  public static UserProfileFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new UserProfileFactory(component, sessionProvider);
  }

  public static DocumentDataAdapter provideUserProfile(AppModule component,
      ServiceNowManager session) {
    // The adapter is returned unchecked, so a null from the module reaches the caller.
    return component.provideDocumentDataAdapter(session);
  }
}
