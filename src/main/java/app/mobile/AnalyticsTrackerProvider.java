package app.mobile;

import com.zennetec.sdk.analytics.AppScopeInfoResolver;
import jx.a_2;
import sv.e_2;

/**
 * Factory for TransactionSourceInterceptor. The scope resolver is passed as a provider, so the
 * interceptor resolves it per use.
 */
public final class AnalyticsTrackerProvider implements e_2<TransactionSourceInterceptor> {
  private final a_2<TransactionSourceHelper> serviceProvider;

  private final a_2<AppScopeInfoResolver> analyticsProvider;

  public AnalyticsTrackerProvider(a_2<TransactionSourceHelper> serviceProvider,
      a_2<AppScopeInfoResolver> analyticsProvider) {
    this.serviceProvider = serviceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AnalyticsTrackerProvider create(
      a_2<TransactionSourceHelper> serviceProvider,
      a_2<AppScopeInfoResolver> analyticsProvider) {
    return new AnalyticsTrackerProvider(serviceProvider, analyticsProvider);
  }

  public static TransactionSourceInterceptor newInstance(TransactionSourceHelper service,
      a_2<AppScopeInfoResolver> analyticsProvider) {
    return new TransactionSourceInterceptor(service, analyticsProvider);
  }

  @Override
  public TransactionSourceInterceptor get() {
    // Only the helper is resolved now; analyticsProvider is forwarded unresolved.
    return newInstance(serviceProvider.get(), analyticsProvider);
  }
}
