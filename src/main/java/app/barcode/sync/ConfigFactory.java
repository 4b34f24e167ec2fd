/*
 * Builds a new CustomMapRepository for Dagger from a session manager and a MapDownloader, taking
 * each from its provider on every get(). create wraps the providers, and newInstance builds from
 * ready instances.
 */
package app.barcode.sync;

import app.core2.MapDownloader;
import app.core2.ServiceNowManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<CustomMapRepository> {
  private final Provider<ServiceNowManager> sessionProvider;

  private final Provider<MapDownloader> configProvider;

  public ConfigFactory(Provider<ServiceNowManager> sessionProvider,
      Provider<MapDownloader> configProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CustomMapRepository get() {
    // Java evaluates the arguments in order, so session is resolved before config, and a provider
    // that throws stops the config lookup.
    return newInstance(sessionProvider.get(), configProvider.get());
  }

  public static ConfigFactory create(Provider<ServiceNowManager> sessionProvider,
      Provider<MapDownloader> configProvider) {
    return new ConfigFactory(sessionProvider, configProvider);
  }

  public static CustomMapRepository newInstance(ServiceNowManager session,
      MapDownloader config) {
    return new CustomMapRepository(session, config);
  }
}
