package app.parameter.inject;

import app.di.factories3.PerformanceTraceRouter;

/**
 * Builds a new ParameterPerformanceTracer on every get(), pulling a fresh router from the provider
 * each time.
 */
public final class ModelFactory implements sv.e_2<ParameterPerformanceTracer> {
  private final jx.a_2<PerformanceTraceRouter> performanceTraceRouterProvider;

  public ModelFactory(
      jx.a_2<PerformanceTraceRouter> performanceTraceRouterProvider) {
    this.performanceTraceRouterProvider = performanceTraceRouterProvider;
  }

  public static ModelFactory create(jx.a_2<PerformanceTraceRouter> performanceTraceRouterProvider) {
    return new ModelFactory(performanceTraceRouterProvider);
  }

  /**
   * Lets callers construct the tracer directly from a router without going through a provider.
   */
  public static ParameterPerformanceTracer newInstance(PerformanceTraceRouter performanceTraceRouter) {
    return new ParameterPerformanceTracer(performanceTraceRouter);
  }

  @Override
  public ParameterPerformanceTracer get() {
    return newInstance(performanceTraceRouterProvider.get());
  }
}
