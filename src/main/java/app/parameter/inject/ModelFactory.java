/*
 * Dagger factory that builds a new ParameterPerformanceTracer on each get, fetching a
 * PerformanceTraceRouter from the stored provider at that moment rather than at construction.
 */
package app.parameter.inject;

import app.di.factories3.PerformanceTraceRouter;

public final class ModelFactory implements dagger.internal.Factory<ParameterPerformanceTracer> {
  private final javax.inject.Provider<PerformanceTraceRouter> performanceTraceRouterProvider;

  public ModelFactory(
      javax.inject.Provider<PerformanceTraceRouter> performanceTraceRouterProvider) {
    this.performanceTraceRouterProvider = performanceTraceRouterProvider;
  }

  public static ModelFactory create(javax.inject.Provider<PerformanceTraceRouter> performanceTraceRouterProvider) {
    return new ModelFactory(performanceTraceRouterProvider);
  }

  /**
   * Static entry for callers that already hold a router; it skips the provider entirely.
   */
  public static ParameterPerformanceTracer newInstance(PerformanceTraceRouter performanceTraceRouter) {
    return new ParameterPerformanceTracer(performanceTraceRouter);
  }

  @Override
  public ParameterPerformanceTracer get() {
    return newInstance(performanceTraceRouterProvider.get());
  }
}
