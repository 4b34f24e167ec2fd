/*
 * Dagger factory that produces a Boolean on each get(). It resolves the current session and asks
 * the module's fullLocationTracking again on every call.
 */
package app.di2;

import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Boolean from the module's fullLocationTracking for the current session.
 */
public final class SessionValidFlagFactory implements Factory<Boolean> {
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public SessionValidFlagFactory(AppModule component, Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Boolean get() {
    return provideSessionValidFlag(component, sessionProvider.get());
  }

  public static SessionValidFlagFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new SessionValidFlagFactory(component, sessionProvider);
  }

  public static Boolean provideSessionValidFlag(AppModule component, ServiceNowManager session) {
    // The module returns a boxed Boolean that must be non-null, since checkNotNullFromProvides
    // throws otherwise, so callers can unbox it directly.
    return Preconditions.checkNotNullFromProvides(component.fullLocationTracking(session));
  }
}
