package app.injection4;

import app.di9.Retrofit;
import app.di9.RetrofitBuilder;
import app.modules.RepositoryModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds Retrofit from a RetrofitBuilder; the component scopes it so the builder runs once.
 */
public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<RetrofitBuilder> provider;

  public ProvideRetrofitFactory(Provider<RetrofitBuilder> provider) {
    this.provider = provider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(provider.get());
  }

  public static ProvideRetrofitFactory create(Provider<RetrofitBuilder> provider) {
    return new ProvideRetrofitFactory(provider);
  }

  /**
   * A null from the module throws here instead of being handed to the presenter.
   */
  public static Retrofit provideRetrofit(RetrofitBuilder provider) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.provideRetrofit(provider));
  }
}
