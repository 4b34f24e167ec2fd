/*
 * Dagger factory that builds a DeepLinkParamsParser around a Gson instance, which it takes from
 * gsonProvider on every get call.
 */
package app.deeplink;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class JsonParser_Factory implements Factory<DeepLinkParamsParser> {
  private final Provider<Gson> gsonProvider;

  public JsonParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeepLinkParamsParser get() {
    return newInstance(gsonProvider.get());
  }

  public static JsonParser_Factory create(Provider<Gson> gsonProvider) {
    return new JsonParser_Factory(gsonProvider);
  }

  /**
   * Direct path for callers that already hold a Gson.
   */
  public static DeepLinkParamsParser newInstance(Gson gson) {
    return new DeepLinkParamsParser(gson);
  }
}
