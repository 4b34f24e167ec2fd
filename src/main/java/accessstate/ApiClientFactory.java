/*
 * Supplies AccessStatePreference objects for dependency injection. Each get() pulls a
 * SharedPreferencesProvider, a Gson and a base URL string from the three providers and passes them
 * to provideApiClient, which builds a new AccessStatePreference. The static create and
 * provideApiClient let callers build the factory, or the object itself, without going through
 * get().
 */
package accessstate;

import com.google.gson.Gson;

import app.storage.SharedPreferencesProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApiClientFactory implements Factory<AccessStatePreference> {
  private final Provider<SharedPreferencesProvider> dataProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> baseUrlProvider;

  public ApiClientFactory(Provider<SharedPreferencesProvider> dataProvider,
      Provider<Gson> gsonProvider, Provider<String> baseUrlProvider) {
    this.dataProvider = dataProvider;
    this.gsonProvider = gsonProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public AccessStatePreference get() {
    // Each call asks the providers afresh, so whether the same instances come back each time is up
    // to those providers.
    return provideApiClient(dataProvider.get(), gsonProvider.get(), baseUrlProvider.get());
  }

  public static ApiClientFactory create(Provider<SharedPreferencesProvider> dataProvider,
      Provider<Gson> gsonProvider, Provider<String> baseUrlProvider) {
    return new ApiClientFactory(dataProvider, gsonProvider, baseUrlProvider);
  }

  public static AccessStatePreference provideApiClient(SharedPreferencesProvider data, Gson gson,
      String baseUrl) {
    return new AccessStatePreference(data, gson, baseUrl);
  }
}
