/*
 * Wraps a Gson, fetched from gsonProvider on each get(), in Retrofit's GsonConverterFactory using
 * the static AppModule.gsonConverterFactory, so no module is held.
 */
package app.di3;

import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsonMapperFactory implements Factory<GsonConverterFactory> {
  private final Provider<Gson> gsonProvider;

  public JsonMapperFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return proxyJsonMapper(gsonProvider.get());
  }

  public static JsonMapperFactory create(Provider<Gson> gsonProvider) {
    return new JsonMapperFactory(gsonProvider);
  }

  /**
   * Throws NullPointerException rather than return null when the module method yields no
   * converter.
   */
  public static GsonConverterFactory proxyJsonMapper(Gson gson) {
    return Preconditions.checkNotNull(AppModule.gsonConverterFactory(gson));
  }
}
