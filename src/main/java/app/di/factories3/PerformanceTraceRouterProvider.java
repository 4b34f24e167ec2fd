/*
 * Dagger factory for PerformanceTraceRouter. The router gets its PerformanceTrackerSelector
 * wrapped as a dagger Lazy, so the selector is not built until the router first asks for it. The
 * DebugTraceManager, by contrast, is resolved immediately on each get().
 */
package app.di.factories3;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformanceTraceRouterProvider implements Factory<PerformanceTraceRouter> {
  private final Provider<PerformanceTrackerSelector> lazyProvider;

  private final Provider<DebugTraceManager> debugTraceManagerProvider;

  public PerformanceTraceRouterProvider(Provider<PerformanceTrackerSelector> lazyProvider,
      Provider<DebugTraceManager> debugTraceManagerProvider) {
    this.lazyProvider = lazyProvider;
    this.debugTraceManagerProvider = debugTraceManagerProvider;
  }

  public static PerformanceTraceRouterProvider create(Provider<PerformanceTrackerSelector> lazyProvider,
      Provider<DebugTraceManager> debugTraceManagerProvider) {
    return new PerformanceTraceRouterProvider(lazyProvider, debugTraceManagerProvider);
  }

  /**
   * Accepts a Lazy, so callers outside Dagger must supply one, for example via DoubleCheck.lazy.
   */
  public static PerformanceTraceRouter newInstance(
      Lazy<PerformanceTrackerSelector> lazy, DebugTraceManager debugTraceManager) {
    return new PerformanceTraceRouter(lazy, debugTraceManager);
  }

  @Override
  public PerformanceTraceRouter get() {
    // DoubleCheck.lazy wraps the provider so that the first Lazy.get() creates the selector and
    // later calls return that same cached instance; each router receives its own Lazy.
    return newInstance(DoubleCheck.lazy(lazyProvider), debugTraceManagerProvider.get());
  }
}
