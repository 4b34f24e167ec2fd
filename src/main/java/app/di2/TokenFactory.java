/*
 * Dagger factory that returns the String the module's provideUserToken yields for the
 * ServiceNowManager read on each get().
 */
package app.di2;

import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TokenFactory implements Factory<String> {
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public TokenFactory(AppModule component, Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public String get() {
    return provideToken(component, sessionProvider.get());
  }

  public static TokenFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new TokenFactory(component, sessionProvider);
  }

  public static String provideToken(AppModule component, ServiceNowManager session) {
    // No null check is applied, so a null token from the module reaches the injection site as
    // null.
    return component.provideUserToken(session);
  }
}
