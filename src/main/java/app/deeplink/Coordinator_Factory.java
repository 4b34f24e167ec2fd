/*
 * Dagger factory that combines a LegacyMobileDeepLinkParser and a MobileAppLinkParser into a
 * CompositeDeepLinkParser. get reads both providers, and newInstance calls the constructor with
 * the legacy parser first and the app-link parser second.
 */
package app.deeplink;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class Coordinator_Factory implements Factory<CompositeDeepLinkParser> {
  /**
   * Despite their names, stateProvider holds the legacy parser and settingsProvider holds the
   * app-link parser.
   */
  private final Provider<LegacyMobileDeepLinkParser> stateProvider;

  private final Provider<MobileAppLinkParser> settingsProvider;

  public Coordinator_Factory(Provider<LegacyMobileDeepLinkParser> stateProvider,
      Provider<MobileAppLinkParser> settingsProvider) {
    this.stateProvider = stateProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CompositeDeepLinkParser get() {
    return newInstance(stateProvider.get(), settingsProvider.get());
  }

  public static Coordinator_Factory create(Provider<LegacyMobileDeepLinkParser> stateProvider,
      Provider<MobileAppLinkParser> settingsProvider) {
    return new Coordinator_Factory(stateProvider, settingsProvider);
  }

  public static CompositeDeepLinkParser newInstance(LegacyMobileDeepLinkParser state,
      MobileAppLinkParser settings) {
    return new CompositeDeepLinkParser(state, settings);
  }
}
