package app.injection4;

import app.ids.AppModule;
import app.modules.RepositoryModule;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies the String used as the cache key; unscoped, re-read on each get().
 */
public final class ProvideStringFactory implements Factory<String> {
  private final Provider<AppModule> provider;

  public ProvideStringFactory(Provider<AppModule> provider) {
    this.provider = provider;
  }

  @Override
  public String get() {
    return provideString(provider.get());
  }

  public static ProvideStringFactory create(Provider<AppModule> provider) {
    return new ProvideStringFactory(provider);
  }

  /**
   * No null check here, unlike the sibling factories, so a null key can pass through to consumers.
   */
  public static String provideString(AppModule provider) {
    return RepositoryModule.provideString(provider);
  }
}
