package app.badge;

import background_timer.BackgroundTimerObserver;

import jx.a_2;

import sv.e_2;

/**
 * Each get() builds a new BadgeCountManager. configProvider is resolved here, but innerProvider is
 * passed on without calling get() on it.
 */
public final class BadgeCountManagerFactory implements e_2<BadgeCountManager> {
  private final a_2<BadgeCountPuller> innerProvider;

  private final a_2<BackgroundTimerObserver> configProvider;

  public BadgeCountManagerFactory(a_2<BadgeCountPuller> innerProvider,
      a_2<BackgroundTimerObserver> configProvider) {
    this.innerProvider = innerProvider;
    this.configProvider = configProvider;
  }

  public static BadgeCountManagerFactory create(a_2<BadgeCountPuller> innerProvider,
      a_2<BackgroundTimerObserver> configProvider) {
    return new BadgeCountManagerFactory(innerProvider, configProvider);
  }

  public static BadgeCountManager newInstance(a_2<BadgeCountPuller> innerProvider,
      BackgroundTimerObserver config) {
    return new BadgeCountManager(innerProvider, config);
  }

  @Override
  public BadgeCountManager get() {
    return newInstance(innerProvider, configProvider.get());
  }
}
