/*
 * Retrofit.Builder creation goes through AppModule.provideRetrofitBuilder, using the Gson from the
 * wrapped provider; a null builder throws.
 */
package app.injection4;


import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Builds a Retrofit.Builder from Gson; unscoped, so each get() yields a new builder.
 */
public final class ProvideRestClientBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<Gson> provider;

  public ProvideRestClientBuilderFactory(Provider<Gson> provider) {
    this.provider = provider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRestClientBuilder(provider.get());
  }

  public static ProvideRestClientBuilderFactory create(Provider<Gson> provider) {
    return new ProvideRestClientBuilderFactory(provider);
  }

  /**
   * Because this method is static, the component's restClientBuilder() can call it directly with
   * the scoped Gson without a factory object; both paths go through the same null check.
   */
  public static Retrofit.Builder provideRestClientBuilder(Gson provider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitBuilder(provider));
  }
}
