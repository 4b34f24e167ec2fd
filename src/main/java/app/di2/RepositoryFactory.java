/*
 * Dagger factory that reads the ServiceNowManager on each get() and returns the module's
 * CustomTabsOptions for that session.
 */
package app.di2;

import app.browser.CustomTabsOptions;
import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CustomTabsOptions through the module's provideCustomTabsOptions for the current session.
 */
public final class RepositoryFactory implements Factory<CustomTabsOptions> {
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public RepositoryFactory(AppModule component, Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CustomTabsOptions get() {
    return provideRepository(component, sessionProvider.get());
  }

  public static RepositoryFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new RepositoryFactory(component, sessionProvider);
  }

  public static CustomTabsOptions provideRepository(AppModule component, ServiceNowManager session) {
    // The options must be non-null; otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideCustomTabsOptions(session));
  }
}
