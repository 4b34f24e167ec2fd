/*
 * Dagger factory for LegacyMobileDeepLinkParser, built from a String, an AppDeepLinkHandler and a
 * UrlHostParser. get reads the three providers, and newInstance passes the values to the
 * constructor in that order.
 */
package app.deeplink;

import app.barcode.sync.AppDeepLinkHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.upload2.UrlHostParser;

public final class ConfigSource_Factory implements Factory<LegacyMobileDeepLinkParser> {
  /**
   * Provider names don't reflect the types: nameProvider gives a String, settingsProvider the
   * AppDeepLinkHandler and environmentProvider the UrlHostParser.
   */
  private final Provider<String> nameProvider;

  private final Provider<AppDeepLinkHandler> settingsProvider;

  private final Provider<UrlHostParser> environmentProvider;

  public ConfigSource_Factory(Provider<String> nameProvider,
      Provider<AppDeepLinkHandler> settingsProvider,
      Provider<UrlHostParser> environmentProvider) {
    this.nameProvider = nameProvider;
    this.settingsProvider = settingsProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public LegacyMobileDeepLinkParser get() {
    // A new parser is built on each call, and nothing is cached here.
    return newInstance(nameProvider.get(), settingsProvider.get(), environmentProvider.get());
  }

  public static ConfigSource_Factory create(Provider<String> nameProvider,
      Provider<AppDeepLinkHandler> settingsProvider,
      Provider<UrlHostParser> environmentProvider) {
    return new ConfigSource_Factory(nameProvider, settingsProvider, environmentProvider);
  }

  public static LegacyMobileDeepLinkParser newInstance(String name, AppDeepLinkHandler settings,
      UrlHostParser environment) {
    return new LegacyMobileDeepLinkParser(name, settings, environment);
  }
}
