package app.di9;

import app.di.providers2.MillisSupplier;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a fresh MillisSupplierProvider on every get(), pulling a new MillisSupplier from the
 * wrapped provider each time.
 */
public final class ProviderFactory implements Factory<MillisSupplierProvider> {
	private final Provider<MillisSupplier> provider;

	public ProviderFactory(Provider<MillisSupplier> provider) {
		this.provider = provider;
	}

	public static ProviderFactory create(Provider<MillisSupplier> provider) {
		return new ProviderFactory(provider);
	}

	public static MillisSupplierProvider newInstance(MillisSupplier supplier) {
		return new MillisSupplierProvider(supplier);
	}

	@Override
	public MillisSupplierProvider get() {
		return newInstance(provider.get());
	}
}
