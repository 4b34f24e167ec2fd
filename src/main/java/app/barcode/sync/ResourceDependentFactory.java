package app.barcode.sync;

import android.content.res.Resources;

import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;

import jx.a_2;

import sv.e_2;

/**
 * Builds a ChartReportRepository on each get(), resolving all three dependencies immediately.
 */
public final class ResourceDependentFactory implements e_2<ChartReportRepository> {
  private final a_2<ServiceNowManager> sessionProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<PerformanceTraceRouter> networkProvider;

  public ResourceDependentFactory(a_2<ServiceNowManager> sessionProvider,
      a_2<Resources> resourcesProvider, a_2<PerformanceTraceRouter> networkProvider) {
    this.sessionProvider = sessionProvider;
    this.resourcesProvider = resourcesProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public ChartReportRepository get() {
    return newInstance(sessionProvider.get(), resourcesProvider.get(), networkProvider.get());
  }

  public static ResourceDependentFactory create(a_2<ServiceNowManager> sessionProvider,
      a_2<Resources> resourcesProvider, a_2<PerformanceTraceRouter> networkProvider) {
    return new ResourceDependentFactory(sessionProvider, resourcesProvider, networkProvider);
  }

  public static ChartReportRepository newInstance(ServiceNowManager session,
      Resources resources, PerformanceTraceRouter network) {
    return new ChartReportRepository(session, resources, network);
  }
}
