/*
 * Dagger Factory that supplies the LiveData<Boolean> returned by
 * InstanceSwitchHelper.INSTANCE.observeEnabled for an InstanceSwitchManager. Each get() fetches
 * the manager and calls observeEnabled again rather than caching the LiveData.
 * Preconditions.checkNotNullFromProvides turns a null result into a NullPointerException at
 * provision time.
 */
package di.providers;

import androidx.lifecycle.LiveData;

import environment.InstanceSwitchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFlagLiveDataProvider implements Factory<LiveData<Boolean>> {
  private final javax.inject.Provider<InstanceSwitchManager> managerProvider;

  public ConfigFlagLiveDataProvider(javax.inject.Provider<InstanceSwitchManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static ConfigFlagLiveDataProvider create(javax.inject.Provider<InstanceSwitchManager> managerProvider) {
    return new ConfigFlagLiveDataProvider(managerProvider);
  }

  public static LiveData<Boolean> provideEnabledLiveData(InstanceSwitchManager manager) {
    // The observed LiveData passes through Preconditions.checkNotNullFromProvides before being
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(InstanceSwitchHelper.INSTANCE.observeEnabled(manager));
  }

  @Override
  public LiveData<Boolean> get() {
    return provideEnabledLiveData(managerProvider.get());
  }
}
