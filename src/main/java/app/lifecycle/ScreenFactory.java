/*
 * Builds DebugMetricsCallbacks from DebugPreferences and a NetworkMetricsRepository. Both are
 * resolved on every get() and passed, in that order, to newInstance, which calls the constructor.
 * Each call returns new callbacks. If the DebugPreferences provider throws, the repository is
 * never requested.
 */
package app.lifecycle;

import com.zennetec.mobilesky.ui.debug.NetworkMetricsRepository;

import app.di.debug.DebugPreferences;

public final class ScreenFactory implements dagger.internal.Factory<DebugMetricsCallbacks> {
  private final javax.inject.Provider<DebugPreferences> sessionProvider;

  private final javax.inject.Provider<NetworkMetricsRepository> debugProvider;

  public ScreenFactory(javax.inject.Provider<DebugPreferences> sessionProvider,
      javax.inject.Provider<NetworkMetricsRepository> debugProvider) {
    this.sessionProvider = sessionProvider;
    this.debugProvider = debugProvider;
  }

  public static ScreenFactory create(javax.inject.Provider<DebugPreferences> sessionProvider,
      javax.inject.Provider<NetworkMetricsRepository> debugProvider) {
    return new ScreenFactory(sessionProvider, debugProvider);
  }

  public static DebugMetricsCallbacks newInstance(DebugPreferences session,
      NetworkMetricsRepository debug) {
    return new DebugMetricsCallbacks(session, debug);
  }

  @Override
  public DebugMetricsCallbacks get() {
    return newInstance(sessionProvider.get(), debugProvider.get());
  }
}
