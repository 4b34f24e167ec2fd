/*
 * Assembles a FentelinResultHandler for Dagger by resolving three use cases for start-location
 * selection, location-provider info and directions. They are passed in that order to
 * IndoorMapModule2's provideShowStartLocationSelectionHandler. get() resolves all three providers
 * on every call and defers to the static newInstance, which throws NullPointerException if the
 * module returns null.
 */
package app.factory2;

import app.indoormap.fentelin.HandleGetDirectionsUseCase;
import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase;
import app.indoormap.fentelin.HandleLocationProviderInfoUseCase;
import app.indoormap.fentelin.FentelinResultHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that builds FentelinResultHandler from three fentelin use cases via
 * IndoorMapModule2.
 */
public final class StateFactory implements Factory<FentelinResultHandler> {
   /**
    * Yields the start-location selection use case, the first argument to the module.
    */
   private final Provider<HandleLaunchStartLocationSelectionUseCase> repositoryProvider;
   /**
    * Yields the HandleLocationProviderInfoUseCase, the same type HolderFactory produces; it is the
    * second module argument.
    */
   private final Provider<HandleLocationProviderInfoUseCase> serializerProvider;
   /**
    * Yields the get-directions use case, the third argument to the module.
    */
   private final Provider<HandleGetDirectionsUseCase> scopeProvider;

   public StateFactory(Provider<HandleLaunchStartLocationSelectionUseCase> repositoryProvider, Provider<HandleLocationProviderInfoUseCase> serializerProvider, Provider<HandleGetDirectionsUseCase> scopeProvider) {
      this.repositoryProvider = repositoryProvider;
      this.serializerProvider = serializerProvider;
      this.scopeProvider = scopeProvider;
   }

   public static StateFactory create(Provider<HandleLaunchStartLocationSelectionUseCase> repositoryProvider, Provider<HandleLocationProviderInfoUseCase> serializerProvider, Provider<HandleGetDirectionsUseCase> scopeProvider) {
      return new StateFactory(repositoryProvider, serializerProvider, scopeProvider);
   }

   public static FentelinResultHandler newInstance(HandleLaunchStartLocationSelectionUseCase startLocationSelection, HandleLocationProviderInfoUseCase locationProviderInfo, HandleGetDirectionsUseCase getDirections) {
      return Preconditions.checkNotNull(IndoorMapModule2.INSTANCE.provideShowStartLocationSelectionHandler(startLocationSelection, locationProviderInfo, getDirections));
   }

   @Override
   public FentelinResultHandler get() {
      return newInstance(this.repositoryProvider.get(), this.serializerProvider.get(), this.scopeProvider.get());
   }
}
