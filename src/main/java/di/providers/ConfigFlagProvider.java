package di.providers;

import environment.InstanceSwitchManager;

import sv.e_2;

/**
 * Supplies the instance switch flag as a plain Boolean read once per get call, not a live value.
 */
public final class ConfigFlagProvider implements e_2<Boolean> {
  private final jx.a_2<InstanceSwitchManager> provider;

  public ConfigFlagProvider(jx.a_2<InstanceSwitchManager> provider) {
    this.provider = provider;
  }

  public static ConfigFlagProvider create(jx.a_2<InstanceSwitchManager> provider) {
    return new ConfigFlagProvider(provider);
  }

  public static boolean provideEnabled(InstanceSwitchManager instanceSwitchManager) {
    // Delegates to the shared InstanceSwitchHelper instance with the resolved manager.
    return InstanceSwitchHelper.instance.isEnabled(instanceSwitchManager);
  }

  @Override
  public Boolean get() {
    return provideEnabled(provider.get());
  }
}
