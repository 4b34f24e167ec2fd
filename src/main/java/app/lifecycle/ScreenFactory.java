package app.lifecycle;

import com.zennetec.mobilesky.ui.debug.NetworkMetricsRepository;

import app.di.debug.DebugPreferences;

/**
 * Builds a new DebugMetricsCallbacks on each get(). Both dependencies are resolved eagerly, in
 * constructor argument order.
 */
public final class ScreenFactory implements sv.Factory<DebugMetricsCallbacks> {
  private final jx.Provider<DebugPreferences> sessionProvider;

  private final jx.Provider<NetworkMetricsRepository> debugProvider;

  public ScreenFactory(jx.Provider<DebugPreferences> sessionProvider,
      jx.Provider<NetworkMetricsRepository> debugProvider) {
    this.sessionProvider = sessionProvider;
    this.debugProvider = debugProvider;
  }

  public static ScreenFactory create(jx.Provider<DebugPreferences> sessionProvider,
      jx.Provider<NetworkMetricsRepository> debugProvider) {
    return new ScreenFactory(sessionProvider, debugProvider);
  }

  /**
   * The argument order must match the DebugMetricsCallbacks constructor: preferences first, then
   * the metrics repository.
   */
  public static DebugMetricsCallbacks newInstance(DebugPreferences session,
      NetworkMetricsRepository debug) {
    return new DebugMetricsCallbacks(session, debug);
  }

  @Override
  public DebugMetricsCallbacks get() {
    return newInstance(sessionProvider.get(), debugProvider.get());
  }
}
