package app.custommap;

import com.zennetec.sdk.analytics.AppseeAnalytics;

/**
 * Builds BraviMex with an unresolved analytics provider, so AppseeAnalytics is created only
 * when BraviMex asks for it.
 */
public final class ActivityStreamFactory implements dagger.internal.Factory<BraviMex> {
  private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;

  public ActivityStreamFactory(javax.inject.Provider<AppseeAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static ActivityStreamFactory create(javax.inject.Provider<AppseeAnalytics> analyticsProvider) {
    return new ActivityStreamFactory(analyticsProvider);
  }

  public static BraviMex newInstance(javax.inject.Provider<AppseeAnalytics> analytics) {
    return new BraviMex(analytics);
  }

  @Override
  public BraviMex get() {
    // Passing the provider and not calling get() keeps creation lazy. A new BraviMex is built
    // on every call.
    return newInstance(analyticsProvider);
  }
}
