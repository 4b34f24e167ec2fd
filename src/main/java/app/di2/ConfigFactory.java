/*
 * Dagger factory that yields an AppComponent from the module's provideSettings, given the
 * ServiceNowManager its provider returns on each get().
 */
package app.di2;

import app.core2.AppComponent;
import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfigFactory implements Factory<AppComponent> {
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public ConfigFactory(AppModule component, Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AppComponent get() {
    return provideConfig(component, sessionProvider.get());
  }

  public static ConfigFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new ConfigFactory(component, sessionProvider);
  }

  public static AppComponent provideConfig(AppModule component, ServiceNowManager session) {
    // The result is passed through unchecked, so a null AppComponent from the module reaches the
    // caller.
    return component.provideSettings(session);
  }
}
