package app.network;

import app.upload2.Clock;

import sv.e_2;

/**
 * Each get() builds a new manager from the current schedule store and clock providers.
 */
public final class ApiRepositoryFactory implements e_2<AgentScheduleManager> {
  private final jx.a_2<AgentScheduleStore> apiClientProvider;

  private final jx.a_2<Clock> storeProvider;

  public ApiRepositoryFactory(
      jx.a_2<AgentScheduleStore> apiClientProvider, jx.a_2<Clock> storeProvider) {
    this.apiClientProvider = apiClientProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AgentScheduleManager get() {
    return provide(apiClientProvider.get(), storeProvider.get());
  }

  /**
   * Argument order must match the manager constructor: store first, then clock.
   */
  public static AgentScheduleManager provide(AgentScheduleStore apiClient, Clock store) {
    return new AgentScheduleManager(apiClient, store);
  }

  public static ApiRepositoryFactory create(
      jx.a_2<AgentScheduleStore> apiClientProvider, jx.a_2<Clock> storeProvider) {
    return new ApiRepositoryFactory(apiClientProvider, storeProvider);
  }
}
