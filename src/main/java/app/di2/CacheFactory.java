/*
 * Dagger factory in which each get() reads the session from its provider at call time and then
 * delegates to the module. Nothing else happens between those two steps.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.network.AgentScheduleManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Supplies an AgentScheduleManager through the module's provideAgentScheduleManager for the current
 * session.
 */
public final class CacheFactory implements Factory<AgentScheduleManager> {
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public CacheFactory(AppModule component, Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AgentScheduleManager get() {
    return provideCache(component, sessionProvider.get());
  }

  public static CacheFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new CacheFactory(component, sessionProvider);
  }

  public static AgentScheduleManager provideCache(AppModule component, ServiceNowManager session) {
    // No null check is applied here, so whatever provideAgentScheduleManager returns, null
    // included, goes straight to the injection site.
    return component.provideAgentScheduleManager(session);
  }
}
