/*
 * Supplies an Analytics.Source for injection: get() delegates to the static proxyAnalyticsTracker,
 * which asks the held module and throws NullPointerException if the module returns null.
 */
package app.di3;

import com.zennetec.sdk.analytics.Analytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's Analytics.Source on every get(), with no inputs besides the module.
 */
public final class AnalyticsTrackerFactory implements Factory<Analytics.Source> {
  /**
   * Held for the factory's lifetime, so every get() calls the provider method on this same module
   * instance.
   */
  private final AppModule2 module;

  public AnalyticsTrackerFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Analytics.Source get() {
    return proxyAnalyticsTracker(module);
  }

  public static AnalyticsTrackerFactory create(AppModule2 module) {
    return new AnalyticsTrackerFactory(module);
  }

  public static Analytics.Source proxyAnalyticsTracker(AppModule2 instance) {
    return Preconditions.checkNotNull(instance.provideAnalyticsSource());
  }
}
