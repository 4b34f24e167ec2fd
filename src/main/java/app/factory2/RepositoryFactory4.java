/*
 * Creates a FentelinPerformanceTracker for Dagger by resolving a PerformanceTraceRouter, a
 * FlagHolder and a MapEventHandler and passing them to the module's provideFlowTrace. The static
 * newInstance holds the construction, so Dagger's get() and direct callers take the same path.
 */
package app.factory2;

import app.di.factories3.PerformanceTraceRouter;

import app.res.FlagHolder;

import javax.inject.Provider;

import map.logging.MapEventHandler;
import map.performance.FentelinPerformanceTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that builds FentelinPerformanceTracker through IndoorMapModule, not
 * IndoorMapModule2.
 */
public final class RepositoryFactory4 implements Factory<FentelinPerformanceTracker> {
   private final Provider<PerformanceTraceRouter> gatewayProvider;
   /**
    * FlagHolder and MapEventHandler are also the resolved inputs of AnalyticsServiceFactory; here
    * both are resolved on each get() call.
    */
   private final Provider<FlagHolder> identityProvider;
   private final Provider<MapEventHandler> schedulerProvider;

   public RepositoryFactory4(Provider<PerformanceTraceRouter> gatewayProvider, Provider<FlagHolder> identityProvider, Provider<MapEventHandler> schedulerProvider) {
      this.gatewayProvider = gatewayProvider;
      this.identityProvider = identityProvider;
      this.schedulerProvider = schedulerProvider;
   }

   public static RepositoryFactory4 create(Provider<PerformanceTraceRouter> gatewayProvider, Provider<FlagHolder> identityProvider, Provider<MapEventHandler> schedulerProvider) {
      return new RepositoryFactory4(gatewayProvider, identityProvider, schedulerProvider);
   }

   public static FentelinPerformanceTracker newInstance(PerformanceTraceRouter traceRouter, FlagHolder flagHolder, MapEventHandler eventHandler) {
      // A null tracker from the module makes checkNotNull throw NullPointerException, so injection
      // fails at construction time.
      return Preconditions.checkNotNull(IndoorMapModule.INSTANCE.provideFlowTrace(traceRouter, flagHolder, eventHandler));
   }

   @Override
   public FentelinPerformanceTracker get() {
      return newInstance(this.gatewayProvider.get(), this.identityProvider.get(), this.schedulerProvider.get());
   }
}
