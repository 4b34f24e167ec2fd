/*
 * Dagger Factory that supplies a Boolean from InstanceSwitchHelper.INSTANCE.isEnabled. Each get()
 * calls isEnabled again rather than caching the result, and boxes the primitive into a Boolean.
 */
package di.providers;

import environment.InstanceSwitchManager;

import dagger.internal.Factory;

public final class ConfigFlagProvider implements Factory<Boolean> {
  private final javax.inject.Provider<InstanceSwitchManager> provider;

  public ConfigFlagProvider(javax.inject.Provider<InstanceSwitchManager> provider) {
    this.provider = provider;
  }

  public static ConfigFlagProvider create(javax.inject.Provider<InstanceSwitchManager> provider) {
    return new ConfigFlagProvider(provider);
  }

  public static boolean provideEnabled(InstanceSwitchManager instanceSwitchManager) {
    return InstanceSwitchHelper.INSTANCE.isEnabled(instanceSwitchManager);
  }

  @Override
  public Boolean get() {
    return provideEnabled(provider.get());
  }
}
