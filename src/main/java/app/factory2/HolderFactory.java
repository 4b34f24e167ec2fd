/*
 * Dependency-free Dagger factory for HandleLocationProviderInfoUseCase; create() hands back one
 * shared factory and each get() asks IndoorMapModule2 again.
 */
package app.factory2;

import app.indoormap.fentelin.HandleLocationProviderInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HolderFactory implements Factory<HandleLocationProviderInfoUseCase> {
   public static HolderFactory create() {
      return HolderFactory.Holder.INSTANCE;
   }

   public static HandleLocationProviderInfoUseCase newInstance() {
      return Preconditions.checkNotNull(IndoorMapModule2.INSTANCE.provideHandleShowLocationUseCase());
   }

   @Override
   public HandleLocationProviderInfoUseCase get() {
      return newInstance();
   }

   /**
    * The nested holder class defers building the singleton until create() first touches it, and
    * class initialization makes that thread-safe.
    */
   private static final class Holder {
      private static final HolderFactory INSTANCE = new HolderFactory();
   }
}
