package app.network;

import com.google.gson.Gson;

import app.storage.SharedPreferencesProvider;

import sv.e_2;

/**
 * Builds a new schedule store on every get(), pulling Gson, the preferences source and the
 * endpoint string from their providers at that moment.
 */
public final class ApiClientFactory implements e_2<AgentScheduleStore> {
  private final jx.a_2<Gson> gsonProvider;

  private final jx.a_2<SharedPreferencesProvider> dataSourceProvider;

  private final jx.a_2<String> endpointProvider;

  public ApiClientFactory(
      jx.a_2<Gson> gsonProvider,
      jx.a_2<SharedPreferencesProvider> dataSourceProvider,
      jx.a_2<String> endpointProvider) {
    this.gsonProvider = gsonProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public AgentScheduleStore get() {
    // Providers are read in constructor order; each get() yields a distinct store instance.
    return provide(gsonProvider.get(), dataSourceProvider.get(), endpointProvider.get());
  }

  public static AgentScheduleStore provide(
      Gson gson, SharedPreferencesProvider dataSource, String endpoint) {
    return new AgentScheduleStore(gson, dataSource, endpoint);
  }

  public static ApiClientFactory create(
      jx.a_2<Gson> gsonProvider,
      jx.a_2<SharedPreferencesProvider> dataSourceProvider,
      jx.a_2<String> endpointProvider) {
    return new ApiClientFactory(gsonProvider, dataSourceProvider, endpointProvider);
  }
}
