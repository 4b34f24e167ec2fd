package app.badge;

import app.core2.AuthFlow;

import jx.a_2;

import sv.e_2;

public final class BadgeCountPullerFactory implements e_2<BadgeCountPuller> {
  private final a_2<AuthFlow> tProvider;

  public BadgeCountPullerFactory(a_2<AuthFlow> tProvider) {
    this.tProvider = tProvider;
  }

  public static BadgeCountPullerFactory create(a_2<AuthFlow> tProvider) {
    return new BadgeCountPullerFactory(tProvider);
  }

  public static BadgeCountPuller newInstance(a_2<AuthFlow> tProvider) {
    return new BadgeCountPuller(tProvider);
  }

  @Override
  public BadgeCountPuller get() {
    // tProvider is passed on without calling get(), so building the puller here does not obtain an
    // AuthFlow.
    return newInstance(tProvider);
  }
}
