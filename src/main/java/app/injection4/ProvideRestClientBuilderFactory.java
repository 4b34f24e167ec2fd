package app.injection4;

import app.modules.RepositoryModule;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.RestClient;

/**
 * Builds a RestClient.Builder from Gson; unscoped, so each get() yields a new builder.
 */
public final class ProvideRestClientBuilderFactory implements Factory<RestClient.Builder> {
  private final Provider<Gson> provider;

  public ProvideRestClientBuilderFactory(Provider<Gson> provider) {
    this.provider = provider;
  }

  @Override
  public RestClient.Builder get() {
    return provideRestClientBuilder(provider.get());
  }

  public static ProvideRestClientBuilderFactory create(Provider<Gson> provider) {
    return new ProvideRestClientBuilderFactory(provider);
  }

  /**
   * A null from the module throws here, not later in the rest client.
   */
  public static RestClient.Builder provideRestClientBuilder(Gson provider) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.provideRestClientBuilder(provider));
  }
}
