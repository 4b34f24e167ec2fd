/*
 * Hands out AMBAckHandler objects, which need no dependencies, through one shared factory.
 */
package com.zennetec.nowchat.network.handlers;

import dagger.internal.Factory;

public final class AMBAckHandler_Factory implements Factory<AMBAckHandler> {
   @Override
   public AMBAckHandler get() {
      return newInstance();
   }

   public static AMBAckHandler_Factory create() {
      // Returns the same factory every time, yet its get still builds a new handler on each call.
      return InstanceHolder.INSTANCE;
   }

   public static AMBAckHandler newInstance() {
      return new AMBAckHandler();
   }

   /**
    * The JVM initializes this holder class on first access to INSTANCE, so the factory object is
    * created lazily and only once.
    */
   private static final class InstanceHolder {
      private static final AMBAckHandler_Factory INSTANCE = new AMBAckHandler_Factory();
   }
}
