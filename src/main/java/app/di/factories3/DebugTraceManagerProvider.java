/*
 * Dagger factory for DebugTraceManager. Both of its inputs, the AuthFlow and the Boolean enabled
 * flag, are handed over as providers rather than values, so neither is resolved when the manager
 * is built.
 */
package app.di.factories3;

import app.core2.AuthFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugTraceManagerProvider implements Factory<DebugTraceManager> {
  private final Provider<AuthFlow> tokenProvider;

  private final Provider<Boolean> enabledProvider;

  public DebugTraceManagerProvider(Provider<AuthFlow> tokenProvider, Provider<Boolean> enabledProvider) {
    this.tokenProvider = tokenProvider;
    this.enabledProvider = enabledProvider;
  }

  public static DebugTraceManagerProvider create(Provider<AuthFlow> tokenProvider,
      Provider<Boolean> enabledProvider) {
    return new DebugTraceManagerProvider(tokenProvider, enabledProvider);
  }

  /**
   * Takes providers, not instances, so the manager can read the current AuthFlow and flag value
   * each time it asks, instead of a value frozen at construction.
   */
  public static DebugTraceManager newInstance(Provider<AuthFlow> tokenProvider,
      Provider<Boolean> enabledProvider) {
    return new DebugTraceManager(tokenProvider, enabledProvider);
  }

  @Override
  public DebugTraceManager get() {
    // No provider.get() here: the same provider objects held by this factory go straight into
    // every new manager.
    return newInstance(tokenProvider, enabledProvider);
  }
}
