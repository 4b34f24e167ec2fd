/*
 * Builds an AgentScheduleManager for Dagger from an AgentScheduleStore and a Clock. get() resolves
 * both providers on each call, and the static provide constructs a fresh manager each time.
 */
package app.network;

import app.upload2.Clock;

import dagger.internal.Factory;

public final class ApiRepositoryFactory implements Factory<AgentScheduleManager> {
  private final javax.inject.Provider<AgentScheduleStore> apiClientProvider;

  /**
   * storeProvider supplies the Clock and apiClientProvider the AgentScheduleStore, in the order
   * the manager's constructor takes them in provide.
   */
  private final javax.inject.Provider<Clock> storeProvider;

  public ApiRepositoryFactory(
      javax.inject.Provider<AgentScheduleStore> apiClientProvider, javax.inject.Provider<Clock> storeProvider) {
    this.apiClientProvider = apiClientProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AgentScheduleManager get() {
    return provide(apiClientProvider.get(), storeProvider.get());
  }

  public static AgentScheduleManager provide(AgentScheduleStore apiClient, Clock store) {
    return new AgentScheduleManager(apiClient, store);
  }

  public static ApiRepositoryFactory create(
      javax.inject.Provider<AgentScheduleStore> apiClientProvider, javax.inject.Provider<Clock> storeProvider) {
    return new ApiRepositoryFactory(apiClientProvider, storeProvider);
  }
}
