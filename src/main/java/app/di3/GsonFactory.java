package app.di3;

import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;

/**
 * This factory supplies the configured Gson object. AppModule builds it with the parameter-map
 * deserializer.
 */
public final class GsonFactory implements sv.e_2<com.google.gson.e_2> {
  private final jx.a_2<ParameterDataValueMapDeserializer> deserializerProvider;

  public GsonFactory(jx.a_2<ParameterDataValueMapDeserializer> deserializerProvider) {
    this.deserializerProvider = deserializerProvider;
  }

  public static GsonFactory create(jx.a_2<ParameterDataValueMapDeserializer> deserializerProvider) {
    return new GsonFactory(deserializerProvider);
  }

  public static com.google.gson.e_2 provideGson(ParameterDataValueMapDeserializer deserializer) {
    // The module's result goes through sv.j.f before it is returned.
    return sv.j.f(AppModule.gsonBuilder(deserializer));
  }

  @Override
  public com.google.gson.e_2 get() {
    return provideGson(deserializerProvider.get());
  }
}
