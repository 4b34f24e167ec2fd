/*
 * Dagger factory for PerformanceTrackerSelector that hands over the Firebase and analytics tracker
 * providers without resolving them, so the selector can create only the tracker it actually
 * obtains. Each get() call builds a new selector around the same two providers.
 */
package app.di.factories3;

import com.zennetec.sdk.analytics.AppseePerformanceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformanceTrackerSelectorProvider implements Factory<PerformanceTrackerSelector> {
  private final Provider<FirebasePerformanceTracker> firebaseTrackerProvider;

  private final Provider<AppseePerformanceTracker> analyticsProvider;

  public PerformanceTrackerSelectorProvider(Provider<FirebasePerformanceTracker> firebaseTrackerProvider,
      Provider<AppseePerformanceTracker> analyticsProvider) {
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PerformanceTrackerSelectorProvider create(Provider<FirebasePerformanceTracker> firebaseTrackerProvider,
      Provider<AppseePerformanceTracker> analyticsProvider) {
    return new PerformanceTrackerSelectorProvider(firebaseTrackerProvider, analyticsProvider);
  }

  /**
   * Both arguments are providers; calling this does not instantiate either tracker.
   */
  public static PerformanceTrackerSelector newInstance(
      Provider<FirebasePerformanceTracker> firebaseTrackerProvider,
      Provider<AppseePerformanceTracker> analyticsProvider) {
    return new PerformanceTrackerSelector(firebaseTrackerProvider, analyticsProvider);
  }

  @Override
  public PerformanceTrackerSelector get() {
    // Neither tracker provider is invoked here, so no tracker exists until the selector calls
    // get() on one of them.
    return newInstance(firebaseTrackerProvider, analyticsProvider);
  }
}
