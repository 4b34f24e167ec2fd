/*
 * Builds a FentelinBraviMex on demand for Dagger by resolving two injected providers and passing
 * them to IndoorMapModule, together with the analytics provider, which stays unresolved. The
 * static newInstance holds the build logic, so get() and any direct caller share one path.
 */
package app.factory2;

import app.bravimex.FentelinBraviMex;
import app.res.FlagHolder;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import map.logging.MapEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that builds FentelinBraviMex through IndoorMapModule.
 */
public final class AnalyticsServiceFactory implements Factory<FentelinBraviMex> {
   /**
    * Passed to the module as a Provider, not resolved here, so the module decides when to call
    * get() on it.
    */
   private final Provider<AppseeAnalytics> analyticsProvider;
   private final Provider<FlagHolder> identityProvider;
   private final Provider<MapEventHandler> configProvider;

   public AnalyticsServiceFactory(Provider<AppseeAnalytics> analyticsProvider, Provider<FlagHolder> identityProvider, Provider<MapEventHandler> configProvider) {
      this.analyticsProvider = analyticsProvider;
      this.identityProvider = identityProvider;
      this.configProvider = configProvider;
   }

   public static AnalyticsServiceFactory create(Provider<AppseeAnalytics> analyticsProvider, Provider<FlagHolder> identityProvider, Provider<MapEventHandler> configProvider) {
      return new AnalyticsServiceFactory(analyticsProvider, identityProvider, configProvider);
   }

   public static FentelinBraviMex newInstance(Provider<AppseeAnalytics> analyticsProvider, FlagHolder flagHolder, MapEventHandler eventHandler) {
      // Preconditions.checkNotNull throws a NullPointerException if the module returns null, so
      // callers never receive null.
      return Preconditions.checkNotNull(IndoorMapModule.INSTANCE.provideAppseeEventLogger(analyticsProvider, flagHolder, eventHandler));
   }

   @Override
   public FentelinBraviMex get() {
      return newInstance(this.analyticsProvider, this.identityProvider.get(), this.configProvider.get());
   }
}
