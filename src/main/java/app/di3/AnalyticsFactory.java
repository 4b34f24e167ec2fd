/*
 * Dagger factory supplying the QueuingAnalyticsLogger through AppModule2.provideAnalytics, which
 * takes the logger from the given AppComponent's analyticsProvider(). get() resolves both
 * providers in field order and routes them through the static provideAnalyticsInstance, whose
 * Dagger null check throws a NullPointerException if the module returns null.
 */
package app.di3;

import com.zennetec.sdk.analytics.Analytics;

public final class AnalyticsFactory implements dagger.internal.Factory<com.zennetec.sdk.analytics.QueuingAnalyticsLogger> {
  private final AppModule2 module;

  /**
   * Supplies the AppComponent whose analyticsProvider() becomes the result.
   */
  private final javax.inject.Provider<AppComponent> eventProvider;

  private final javax.inject.Provider<Analytics.Source> modeProvider;

  public AnalyticsFactory(AppModule2 module, javax.inject.Provider<AppComponent> eventProvider,
      javax.inject.Provider<Analytics.Source> modeProvider) {
    this.module = module;
    this.eventProvider = eventProvider;
    this.modeProvider = modeProvider;
  }

  public static AnalyticsFactory create(AppModule2 module,
      javax.inject.Provider<AppComponent> eventProvider, javax.inject.Provider<Analytics.Source> modeProvider) {
    return new AnalyticsFactory(module, eventProvider, modeProvider);
  }

  public static com.zennetec.sdk.analytics.QueuingAnalyticsLogger provideAnalyticsInstance(AppModule2 instance, AppComponent event,
      Analytics.Source mode) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalytics(event, mode));
  }

  @Override
  public com.zennetec.sdk.analytics.QueuingAnalyticsLogger get() {
    return provideAnalyticsInstance(module, eventProvider.get(), modeProvider.get());
  }
}
