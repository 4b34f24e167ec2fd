/*
 * Supplies the LocalCache returned by AppModule.getLocalCache; the module is its only dependency.
 */
package app.di2;

import cache.LocalCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocaleProvider2 implements Factory<LocalCache> {
  private final AppModule module;

  public LocaleProvider2(AppModule module) {
    this.module = module;
  }

  public static LocaleProvider2 create(AppModule module) {
    return new LocaleProvider2(module);
  }

  public static LocalCache provideLocalCache(AppModule instance) {
    // A null cache triggers a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getLocalCache());
  }

  @Override
  public LocalCache get() {
    return provideLocalCache(module);
  }
}
