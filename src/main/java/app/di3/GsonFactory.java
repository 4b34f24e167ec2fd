/*
 * Dagger factory for a GsonBuilder: it resolves the ParameterDataValueMapDeserializer and passes
 * it to the static AppModule.gsonBuilder, so no module instance is held.
 */
package app.di3;

import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;

/**
 * The bound type is a builder, not a Gson; a consumer must call create() on it to get a Gson.
 */
public final class GsonFactory implements dagger.internal.Factory<com.google.gson.GsonBuilder> {
  private final javax.inject.Provider<ParameterDataValueMapDeserializer> deserializerProvider;

  public GsonFactory(javax.inject.Provider<ParameterDataValueMapDeserializer> deserializerProvider) {
    this.deserializerProvider = deserializerProvider;
  }

  public static GsonFactory create(javax.inject.Provider<ParameterDataValueMapDeserializer> deserializerProvider) {
    return new GsonFactory(deserializerProvider);
  }

  public static com.google.gson.GsonBuilder provideGson(ParameterDataValueMapDeserializer deserializer) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.gsonBuilder(deserializer));
  }

  @Override
  public com.google.gson.GsonBuilder get() {
    return provideGson(deserializerProvider.get());
  }
}
