/*
 * Turns a GsonBuilder into a Gson through the static AppModule.provideGson, so no module instance
 * is needed; a null Gson throws NullPointerException.
 */
package app.di3;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds Gson from the builder type GsonBuilder, fetched again on each get().
 */
public final class GsonFactory2 implements Factory<Gson> {
  private final Provider<GsonBuilder> builderProvider;

  public GsonFactory2(Provider<GsonBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Gson get() {
    // The builder is requested on each call; if that provider shares one GsonBuilder, every get()
    // builds from that same builder.
    return proxyGson(builderProvider.get());
  }

  public static GsonFactory2 create(Provider<GsonBuilder> builderProvider) {
    return new GsonFactory2(builderProvider);
  }

  public static Gson proxyGson(GsonBuilder builder) {
    return Preconditions.checkNotNull(AppModule.provideGson(builder));
  }
}
