package app.di3;

import com.zennetec.sdk.analytics.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's AnalyticsTracker.Source on every get(), with no inputs besides the module.
 */
public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker.Source> {
  private final AppModule2 module;

  public AnalyticsTrackerFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public AnalyticsTracker.Source get() {
    return proxyAnalyticsTracker(module);
  }

  public static AnalyticsTrackerFactory create(AppModule2 module) {
    return new AnalyticsTrackerFactory(module);
  }

  /**
   * A null source from the module fails here.
   */
  public static AnalyticsTracker.Source proxyAnalyticsTracker(AppModule2 instance) {
    return Preconditions.checkNotNull(instance.provideAnalyticsSource());
  }
}
