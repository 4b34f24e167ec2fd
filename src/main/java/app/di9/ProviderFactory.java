package app.di9;

import app.di.providers2.MillisSupplier;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a fresh ColonConcatenatedNetworkTokenProvider on every get(), pulling a new MillisSupplier from the
 * wrapped provider each time.
 */
public final class ProviderFactory implements Factory<ColonConcatenatedNetworkTokenProvider> {
	private final Provider<MillisSupplier> provider;

	public ProviderFactory(Provider<MillisSupplier> provider) {
		this.provider = provider;
	}

	public static ProviderFactory create(Provider<MillisSupplier> provider) {
		return new ProviderFactory(provider);
	}

	public static ColonConcatenatedNetworkTokenProvider newInstance(MillisSupplier supplier) {
		return new ColonConcatenatedNetworkTokenProvider(supplier);
	}

	@Override
	public ColonConcatenatedNetworkTokenProvider get() {
		return newInstance(provider.get());
	}
}
