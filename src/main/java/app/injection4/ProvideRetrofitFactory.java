/*
 * Produces the NetworkTokenProvider from a ColonConcatenatedNetworkTokenProvider through
 * AppModule.provideNetworkTokenProvider and throws on null.
 */
package app.injection4;

import app.di9.NetworkTokenProvider;
import app.di9.ColonConcatenatedNetworkTokenProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds NetworkTokenProvider from a ColonConcatenatedNetworkTokenProvider; the component scopes it so the builder runs once.
 */
public final class ProvideRetrofitFactory implements Factory<NetworkTokenProvider> {
  private final Provider<ColonConcatenatedNetworkTokenProvider> provider;

  public ProvideRetrofitFactory(Provider<ColonConcatenatedNetworkTokenProvider> provider) {
    this.provider = provider;
  }

  @Override
  public NetworkTokenProvider get() {
    // Fetches a fresh input on every call. Calling this factory's get() directly therefore
    // rebuilds the whole input chain and returns a new token provider each time; only the
    // component's DoubleCheck wrapper prevents that.
    return provideRetrofit(provider.get());
  }

  public static ProvideRetrofitFactory create(Provider<ColonConcatenatedNetworkTokenProvider> provider) {
    return new ProvideRetrofitFactory(provider);
  }

  public static NetworkTokenProvider provideRetrofit(ColonConcatenatedNetworkTokenProvider provider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkTokenProvider(provider));
  }
}
