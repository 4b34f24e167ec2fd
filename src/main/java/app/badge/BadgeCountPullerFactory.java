/*
 * Creates a new BadgeCountPuller for Dagger on each get(), passing the AuthFlow provider itself
 * rather than a resolved AuthFlow, so the puller controls when AuthFlow is obtained.
 */
package app.badge;

import app.core2.AuthFlow;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BadgeCountPullerFactory implements Factory<BadgeCountPuller> {
  private final Provider<AuthFlow> tProvider;

  public BadgeCountPullerFactory(Provider<AuthFlow> tProvider) {
    this.tProvider = tProvider;
  }

  public static BadgeCountPullerFactory create(Provider<AuthFlow> tProvider) {
    return new BadgeCountPullerFactory(tProvider);
  }

  public static BadgeCountPuller newInstance(Provider<AuthFlow> tProvider) {
    return new BadgeCountPuller(tProvider);
  }

  @Override
  public BadgeCountPuller get() {
    return newInstance(tProvider);
  }
}
