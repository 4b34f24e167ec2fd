/*
 * Dagger factory for DataRequestFactory. Each get() pulls a Gson from the injected provider at
 * call time and passes it to the static provide, which constructs a new instance; create builds
 * the factory from the provider.
 */
package app.request;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class JsonStoreFactory implements Factory<DataRequestFactory> {
  private final javax.inject.Provider<Gson> gsonProvider;

  public JsonStoreFactory(javax.inject.Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataRequestFactory get() {
    return provide(gsonProvider.get());
  }

  public static JsonStoreFactory create(javax.inject.Provider<Gson> gsonProvider) {
    return new JsonStoreFactory(gsonProvider);
  }

  public static DataRequestFactory provide(Gson gson) {
    return new DataRequestFactory(gson);
  }
}
