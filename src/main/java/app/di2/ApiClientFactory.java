/*
 * Dagger factory that resolves the ServiceNowManager on each get() and passes it to the held
 * AppModule instance. The module's method is an instance method, so the module has to be kept as a
 * field.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.notifications.CriticalNotificationPreferences;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Supplies CriticalNotificationPreferences through the module's provideCriticalNotificationPreferences for the current
 * session.
 */
public final class ApiClientFactory implements Factory<CriticalNotificationPreferences> {
  /**
   * Receives every call to provideCriticalNotificationPreferences; the same module object is used
   * for the factory's whole life.
   */
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public ApiClientFactory(AppModule component, Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CriticalNotificationPreferences get() {
    return provideApiClient(component, sessionProvider.get());
  }

  public static ApiClientFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new ApiClientFactory(component, sessionProvider);
  }

  public static CriticalNotificationPreferences provideApiClient(AppModule component,
      ServiceNowManager session) {
    // The result is returned as is, without checkNotNullFromProvides, so a null from the module
    // reaches the caller.
    return component.provideCriticalNotificationPreferences(session);
  }
}
