/*
 * Creates a ParameterScreenStateRegistry from a ServiceNowManager. get() reads the manager from
 * its Provider and calls provideInstance, which constructs a new registry each time;
 * provideInstance can also be called directly with a manager already in hand.
 */
package app.parameter;

import app.core2.ServiceNowManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<ParameterScreenStateRegistry> {
  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  public ConfigFactory(Provider<ServiceNowManager> serviceNowManagerProvider) {
    this.serviceNowManagerProvider = serviceNowManagerProvider;
  }

  public static ConfigFactory create(Provider<ServiceNowManager> serviceNowManagerProvider) {
    return new ConfigFactory(serviceNowManagerProvider);
  }

  public static ParameterScreenStateRegistry provideInstance(
      ServiceNowManager serviceNowManager) {
    return new ParameterScreenStateRegistry(serviceNowManager);
  }

  @Override
  public ParameterScreenStateRegistry get() {
    return provideInstance(serviceNowManagerProvider.get());
  }
}
