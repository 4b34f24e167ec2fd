/*
 * Dagger factory for FentelinModelMapper that needs no inputs, so one shared factory instance
 * answers every create() call.
 */
package app.factory2;

import app.indoormap.template.FentelinModelMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyArgsFactory implements Factory<FentelinModelMapper> {
   public static EmptyArgsFactory create() {
      return EmptyArgsFactory.Holder.INSTANCE;
   }

   public static FentelinModelMapper newInstance() {
      return Preconditions.checkNotNull(IndoorMapModule2.INSTANCE.provideFentelinModelMapper());
   }

   @Override
   public FentelinModelMapper get() {
      return newInstance();
   }

   /**
    * Holder idiom: the JVM builds INSTANCE lazily and thread-safely on the first access from
    * create().
    */
   private static final class Holder {
      private static final EmptyArgsFactory INSTANCE = new EmptyArgsFactory();
   }
}
