/*
 * Builds a BadgeCountManager for Dagger. get() resolves the BackgroundTimerObserver on every call
 * but passes the BadgeCountPuller provider through unresolved, so the manager decides when, and
 * how often, to obtain a puller.
 */
package app.badge;

import background_timer.BackgroundTimerObserver;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BadgeCountManagerFactory implements Factory<BadgeCountManager> {
  private final Provider<BadgeCountPuller> innerProvider;

  private final Provider<BackgroundTimerObserver> configProvider;

  public BadgeCountManagerFactory(Provider<BadgeCountPuller> innerProvider,
      Provider<BackgroundTimerObserver> configProvider) {
    this.innerProvider = innerProvider;
    this.configProvider = configProvider;
  }

  public static BadgeCountManagerFactory create(Provider<BadgeCountPuller> innerProvider,
      Provider<BackgroundTimerObserver> configProvider) {
    return new BadgeCountManagerFactory(innerProvider, configProvider);
  }

  public static BadgeCountManager newInstance(Provider<BadgeCountPuller> innerProvider,
      BackgroundTimerObserver config) {
    return new BadgeCountManager(innerProvider, config);
  }

  @Override
  public BadgeCountManager get() {
    // A new manager is constructed on each call; nothing here caches it.
    return newInstance(innerProvider, configProvider.get());
  }
}
