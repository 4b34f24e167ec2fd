package app.di3;

import com.google.gson.Gson;
import com.google.gson.e_2;
import inject.Provider;
import injection.Factory;
import injection.Preconditions;

/**
 * Builds Gson from the builder type e_2, fetched again on each get().
 */
public final class GsonFactory2 implements Factory<Gson> {
  private final Provider<e_2> builderProvider;

  public GsonFactory2(Provider<e_2> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Gson get() {
    return proxyGson(builderProvider.get());
  }

  public static GsonFactory2 create(Provider<e_2> builderProvider) {
    return new GsonFactory2(builderProvider);
  }

  /**
   * A null Gson from the static module method fails here.
   */
  public static Gson proxyGson(e_2 builder) {
    return Preconditions.checkNotNull(AppModule.provideGson(builder));
  }
}
