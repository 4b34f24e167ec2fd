/*
 * Dagger factory for TransactionSourceInterceptor: get() resolves the TransactionSourceHelper and
 * passes it to newInstance() together with the analytics provider, which goes in unresolved.
 */
package app.mobile;

import com.zennetec.sdk.analytics.AppScopeInfoResolver;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AnalyticsTrackerProvider implements Factory<TransactionSourceInterceptor> {
  private final Provider<TransactionSourceHelper> serviceProvider;

  /**
   * Never resolved here; the interceptor receives the Provider and decides when to obtain an
   * AppScopeInfoResolver from it.
   */
  private final Provider<AppScopeInfoResolver> analyticsProvider;

  public AnalyticsTrackerProvider(Provider<TransactionSourceHelper> serviceProvider,
      Provider<AppScopeInfoResolver> analyticsProvider) {
    this.serviceProvider = serviceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AnalyticsTrackerProvider create(
      Provider<TransactionSourceHelper> serviceProvider,
      Provider<AppScopeInfoResolver> analyticsProvider) {
    return new AnalyticsTrackerProvider(serviceProvider, analyticsProvider);
  }

  public static TransactionSourceInterceptor newInstance(TransactionSourceHelper service,
      Provider<AppScopeInfoResolver> analyticsProvider) {
    return new TransactionSourceInterceptor(service, analyticsProvider);
  }

  @Override
  public TransactionSourceInterceptor get() {
    // Only the helper is resolved on each call, and a new interceptor is built every time.
    return newInstance(serviceProvider.get(), analyticsProvider);
  }
}
