package app.di3;

import app.mobile.MobileConfig;
import app.mobile.MobileSettings;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns MobileSettings into a MobileConfig through the module on every get().
 */
public final class ConfigFactory implements Factory<MobileConfig> {
  private final AppModule2 module;

  private final Provider<MobileSettings> settingsProvider;

  public ConfigFactory(AppModule2 module, Provider<MobileSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MobileConfig get() {
    return proxyConfig(module, settingsProvider.get());
  }

  public static ConfigFactory create(AppModule2 module, Provider<MobileSettings> settingsProvider) {
    return new ConfigFactory(module, settingsProvider);
  }

  /**
   * Rejects a null from provideDirectTarget at creation time.
   */
  public static MobileConfig proxyConfig(AppModule2 instance,
      MobileSettings settings) {
    return Preconditions.checkNotNull(instance.provideDirectTarget(settings));
  }
}
