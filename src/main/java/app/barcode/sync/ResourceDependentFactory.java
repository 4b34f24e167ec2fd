/*
 * Builds a new ChartReportRepository for Dagger on each get(), from a session manager, Android
 * Resources and a PerformanceTraceRouter, all taken from their providers at call time. create only
 * wraps the providers, and newInstance builds from ready values.
 */
package app.barcode.sync;

import android.content.res.Resources;

import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ResourceDependentFactory implements Factory<ChartReportRepository> {
  private final Provider<ServiceNowManager> sessionProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PerformanceTraceRouter> networkProvider;

  public ResourceDependentFactory(Provider<ServiceNowManager> sessionProvider,
      Provider<Resources> resourcesProvider, Provider<PerformanceTraceRouter> networkProvider) {
    this.sessionProvider = sessionProvider;
    this.resourcesProvider = resourcesProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public ChartReportRepository get() {
    // Resolved in the order session, resources, network. A provider that throws stops the ones
    // after it, and no repository is returned.
    return newInstance(sessionProvider.get(), resourcesProvider.get(), networkProvider.get());
  }

  public static ResourceDependentFactory create(Provider<ServiceNowManager> sessionProvider,
      Provider<Resources> resourcesProvider, Provider<PerformanceTraceRouter> networkProvider) {
    return new ResourceDependentFactory(sessionProvider, resourcesProvider, networkProvider);
  }

  public static ChartReportRepository newInstance(ServiceNowManager session,
      Resources resources, PerformanceTraceRouter network) {
    return new ChartReportRepository(session, resources, network);
  }
}
