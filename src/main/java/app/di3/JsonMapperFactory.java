package app.di3;

import com.google.gson.Gson;
import converter.JsonConverterFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps a Gson instance in a JsonConverterFactory via the static module method.
 */
public final class JsonMapperFactory implements Factory<JsonConverterFactory> {
  private final Provider<Gson> gsonProvider;

  public JsonMapperFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonConverterFactory get() {
    return proxyJsonMapper(gsonProvider.get());
  }

  public static JsonMapperFactory create(Provider<Gson> gsonProvider) {
    return new JsonMapperFactory(gsonProvider);
  }

  public static JsonConverterFactory proxyJsonMapper(Gson gson) {
    // A null converter factory is rejected here.
    return Preconditions.checkNotNull(AppModule.gsonConverterFactory(gson));
  }
}
