/*
 * Adapts a SystemClock2 into a MillisSupplier through AppModule.provideUnixTimeProvider and throws
 * if the module returns null. The factory is unscoped: every get() fetches the clock from its
 * provider and calls the module again, and the component feeds the result to ProviderFactory.
 */
package app.injection4;

import app.di.providers2.MillisSupplier;
import app.di.providers2.SystemClock2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRepositoryFactory implements Factory<MillisSupplier> {
  private final Provider<SystemClock2> provider;

  public ProvideRepositoryFactory(Provider<SystemClock2> provider) {
    this.provider = provider;
  }

  @Override
  public MillisSupplier get() {
    return provideRepository(provider.get());
  }

  public static ProvideRepositoryFactory create(Provider<SystemClock2> provider) {
    return new ProvideRepositoryFactory(provider);
  }

  public static MillisSupplier provideRepository(SystemClock2 provider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUnixTimeProvider(provider));
  }
}
