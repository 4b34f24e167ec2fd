/*
 * Supplies AppConfig from AppModule.provideAppConfig, which returns AppConfig.getInstance(), so
 * every get() yields that shared object. A null result fails checkNotNullFromProvides.
 */
package app.di2;

import R2.AppConfig;

public final class SingletonConfigFactory implements dagger.internal.Factory<AppConfig> {
  private final AppModule module;

  public SingletonConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppConfig get() {
    return provideInstance(module);
  }

  public static SingletonConfigFactory create(AppModule module) {
    return new SingletonConfigFactory(module);
  }

  public static AppConfig provideInstance(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppConfig());
  }
}
