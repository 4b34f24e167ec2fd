/*
 * Dagger factory that turns a RequiredPermissionsProvider into a
 * HandleShowLocationPermissionUseCase by calling IndoorMapModule2. get() resolves the single
 * provider on each call and reuses the static newInstance path.
 */
package app.factory2;

import app.indoormap.fentelin.HandleShowLocationPermissionUseCase;

import javax.inject.Provider;

import location.permission.RequiredPermissionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessorFactory implements Factory<HandleShowLocationPermissionUseCase> {
   private final Provider<RequiredPermissionsProvider> handlerProvider;

   public ProcessorFactory(Provider<RequiredPermissionsProvider> handlerProvider) {
      this.handlerProvider = handlerProvider;
   }

   public static ProcessorFactory create(Provider<RequiredPermissionsProvider> handlerProvider) {
      return new ProcessorFactory(handlerProvider);
   }

   public static HandleShowLocationPermissionUseCase newInstance(RequiredPermissionsProvider permissionsProvider) {
      // The result comes from provideHandleLaunchStartLocationPermissionUseCase; checkNotNull
      // turns a null result into a NullPointerException.
      return Preconditions.checkNotNull(IndoorMapModule2.INSTANCE.provideHandleLaunchStartLocationPermissionUseCase(permissionsProvider));
   }

   @Override
   public HandleShowLocationPermissionUseCase get() {
      return newInstance(this.handlerProvider.get());
   }
}
