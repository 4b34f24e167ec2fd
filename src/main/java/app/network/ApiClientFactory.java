/*
 * Builds an AgentScheduleStore for Dagger from a Gson instance, a SharedPreferencesProvider and an
 * endpoint string. get() resolves all three providers at call time and passes them to the static
 * provide, which constructs a new store on each call. Whether one store is shared therefore
 * depends on how the component scopes this factory.
 */
package app.network;

import com.google.gson.Gson;

import app.storage.SharedPreferencesProvider;

import dagger.internal.Factory;

public final class ApiClientFactory implements Factory<AgentScheduleStore> {
  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<SharedPreferencesProvider> dataSourceProvider;

  private final javax.inject.Provider<String> endpointProvider;

  public ApiClientFactory(
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<SharedPreferencesProvider> dataSourceProvider,
      javax.inject.Provider<String> endpointProvider) {
    this.gsonProvider = gsonProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public AgentScheduleStore get() {
    // The providers are resolved in field order, Gson first, and the order matches the store
    // constructor's parameters.
    return provide(gsonProvider.get(), dataSourceProvider.get(), endpointProvider.get());
  }

  public static AgentScheduleStore provide(
      Gson gson, SharedPreferencesProvider dataSource, String endpoint) {
    return new AgentScheduleStore(gson, dataSource, endpoint);
  }

  public static ApiClientFactory create(
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<SharedPreferencesProvider> dataSourceProvider,
      javax.inject.Provider<String> endpointProvider) {
    return new ApiClientFactory(gsonProvider, dataSourceProvider, endpointProvider);
  }
}
