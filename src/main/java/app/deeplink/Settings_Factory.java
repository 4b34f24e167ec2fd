/*
 * Dagger factory that builds a MobileAppLinkParser from a UrlHostParser, which it reads from
 * settingsProvider on every get call.
 */
package app.deeplink;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.upload2.UrlHostParser;

public final class Settings_Factory implements Factory<MobileAppLinkParser> {
  private final Provider<UrlHostParser> settingsProvider;

  public Settings_Factory(Provider<UrlHostParser> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MobileAppLinkParser get() {
    return newInstance(settingsProvider.get());
  }

  public static Settings_Factory create(Provider<UrlHostParser> settingsProvider) {
    return new Settings_Factory(settingsProvider);
  }

  /**
   * MobileAppLinkParser is one of the two parsers that Coordinator_Factory combines into a
   * CompositeDeepLinkParser.
   */
  public static MobileAppLinkParser newInstance(UrlHostParser settings) {
    return new MobileAppLinkParser(settings);
  }
}
