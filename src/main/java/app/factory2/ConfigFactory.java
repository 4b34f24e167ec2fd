/*
 * Turns a MultiLogger into a MapEventHandler via IndoorMapModule.provideIndoorMapLogger. A null
 * result throws instead of reaching callers.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import map.logging.MapEventHandler;
import map.logging.MultiLogger;

public final class ConfigFactory implements Factory<MapEventHandler> {
  private final Provider<MultiLogger> sourceProvider;

  public ConfigFactory(Provider<MultiLogger> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MapEventHandler get() {
    // The logger is fetched anew on every call, and no handler is kept in the factory.
    return provideConfig(sourceProvider.get());
  }

  public static ConfigFactory create(Provider<MultiLogger> sourceProvider) {
    return new ConfigFactory(sourceProvider);
  }

  public static MapEventHandler provideConfig(MultiLogger source) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapLogger(source));
  }
}
