/*
 * Maps a DirectTargetProvider to a DirectTarget via the held module; proxyConfig rejects a null
 * from provideDirectTarget with NullPointerException.
 */
package app.di3;

import app.mobile.DirectTarget;
import app.mobile.DirectTargetProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns DirectTargetProvider into a DirectTarget through the module on every get().
 */
public final class ConfigFactory implements Factory<DirectTarget> {
  private final AppModule2 module;

  /**
   * Read on every get(), so any change in what this provider returns is seen by the next
   * DirectTarget built.
   */
  private final Provider<DirectTargetProvider> settingsProvider;

  public ConfigFactory(AppModule2 module, Provider<DirectTargetProvider> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DirectTarget get() {
    return proxyConfig(module, settingsProvider.get());
  }

  public static ConfigFactory create(AppModule2 module, Provider<DirectTargetProvider> settingsProvider) {
    return new ConfigFactory(module, settingsProvider);
  }

  /**
   * Static and free of providers, so a caller that already holds a DirectTargetProvider can build
   * the target directly.
   */
  public static DirectTarget proxyConfig(AppModule2 instance,
      DirectTargetProvider settings) {
    return Preconditions.checkNotNull(instance.provideDirectTarget(settings));
  }
}
