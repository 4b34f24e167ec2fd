package accessstate;

import com.google.gson.Gson;

import app.storage.SharedPreferencesProvider;

import jx.a_2;

import sv.e_2;

/**
 * Every get() fetches all three providers again and builds a new AccessStatePreference. Nothing is
 * cached.
 */
public final class ApiClientFactory implements e_2<AccessStatePreference> {
  private final a_2<SharedPreferencesProvider> dataProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<String> baseUrlProvider;

  public ApiClientFactory(a_2<SharedPreferencesProvider> dataProvider,
      a_2<Gson> gsonProvider, a_2<String> baseUrlProvider) {
    this.dataProvider = dataProvider;
    this.gsonProvider = gsonProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public AccessStatePreference get() {
    return provideApiClient(dataProvider.get(), gsonProvider.get(), baseUrlProvider.get());
  }

  public static ApiClientFactory create(a_2<SharedPreferencesProvider> dataProvider,
      a_2<Gson> gsonProvider, a_2<String> baseUrlProvider) {
    return new ApiClientFactory(dataProvider, gsonProvider, baseUrlProvider);
  }

  /**
   * Static, so the instance can be built from ready values without going through providers.
   */
  public static AccessStatePreference provideApiClient(SharedPreferencesProvider data, Gson gson,
      String baseUrl) {
    return new AccessStatePreference(data, gson, baseUrl);
  }
}
