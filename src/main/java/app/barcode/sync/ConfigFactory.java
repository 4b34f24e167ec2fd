package app.barcode.sync;

import app.core2.MapDownloader;
import app.core2.ServiceNowManager;

import jx.a_2;

import sv.e_2;

/**
 * Builds a CustomMapRepository on each get().
 */
public final class ConfigFactory implements e_2<CustomMapRepository> {
  private final a_2<ServiceNowManager> sessionProvider;

  private final a_2<MapDownloader> configProvider;

  public ConfigFactory(a_2<ServiceNowManager> sessionProvider,
      a_2<MapDownloader> configProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CustomMapRepository get() {
    return newInstance(sessionProvider.get(), configProvider.get());
  }

  public static ConfigFactory create(a_2<ServiceNowManager> sessionProvider,
      a_2<MapDownloader> configProvider) {
    return new ConfigFactory(sessionProvider, configProvider);
  }

  public static CustomMapRepository newInstance(ServiceNowManager session,
      MapDownloader config) {
    return new CustomMapRepository(session, config);
  }
}
