package di.providers;

import androidx.lifecycle.LiveData;

import environment.InstanceSwitchManager;

import sv.e_2;
import sv.j;

/**
 * Supplies an observable form of the instance switch flag, so observers see later changes instead
 * of a single read.
 */
public final class ConfigFlagLiveDataProvider implements e_2<LiveData<Boolean>> {
  private final jx.a_2<InstanceSwitchManager> managerProvider;

  public ConfigFlagLiveDataProvider(jx.a_2<InstanceSwitchManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static ConfigFlagLiveDataProvider create(jx.a_2<InstanceSwitchManager> managerProvider) {
    return new ConfigFlagLiveDataProvider(managerProvider);
  }

  public static LiveData<Boolean> provideEnabledLiveData(InstanceSwitchManager manager) {
    // The observed LiveData passes through j.f before being handed to callers.
    return j.f(InstanceSwitchHelper.instance.observeEnabled(manager));
  }

  @Override
  public LiveData<Boolean> get() {
    return provideEnabledLiveData(managerProvider.get());
  }
}
