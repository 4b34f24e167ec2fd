/*
 * Provides a ScreenClickLocationUseCase for Dagger from Android Resources and a MapEventHandler
 * via IndoorMapModule2's provideHandleSaveSelectedInEditStartLocationUseCase. get() resolves both
 * providers on each call and delegates to newInstance.
 */
package app.factory2;

import android.content.res.Resources;

import app.permission2.ScreenClickLocationUseCase;

import javax.inject.Provider;

import map.logging.MapEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<ScreenClickLocationUseCase> {
   private final Provider<Resources> resourcesProvider;
   /**
    * Supplies the MapEventHandler given to the module as its second argument.
    */
   private final Provider<MapEventHandler> schedulerProvider;

   public ResourcesFactory(Provider<Resources> resourcesProvider, Provider<MapEventHandler> schedulerProvider) {
      this.resourcesProvider = resourcesProvider;
      this.schedulerProvider = schedulerProvider;
   }

   public static ResourcesFactory create(Provider<Resources> resourcesProvider, Provider<MapEventHandler> schedulerProvider) {
      return new ResourcesFactory(resourcesProvider, schedulerProvider);
   }

   public static ScreenClickLocationUseCase newInstance(Resources resources, MapEventHandler eventHandler) {
      // checkNotNull rejects a null module result with NullPointerException before it reaches the
      // caller.
      return Preconditions.checkNotNull(IndoorMapModule2.INSTANCE.provideHandleSaveSelectedInEditStartLocationUseCase(resources, eventHandler));
   }

   @Override
   public ScreenClickLocationUseCase get() {
      return newInstance(this.resourcesProvider.get(), this.schedulerProvider.get());
   }
}
