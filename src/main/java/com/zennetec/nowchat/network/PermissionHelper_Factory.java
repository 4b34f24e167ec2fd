/*
 * Provides PermissionHelper instances for Dagger, each wrapping the Android Context obtained from
 * a single provider.
 */
package com.zennetec.nowchat.network;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PermissionHelper_Factory implements Factory<PermissionHelper> {
   private final Provider<Context> contextProvider;

   @Override
   public PermissionHelper get() {
      // Resolves the context on every call and builds a new helper around it. Which Context
      // arrives depends on the provider's binding.
      return newInstance(contextProvider.get());
   }

   public PermissionHelper_Factory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static PermissionHelper_Factory create(Provider<Context> contextProvider) {
      return new PermissionHelper_Factory(contextProvider);
   }

   public static PermissionHelper newInstance(Context context) {
      return new PermissionHelper(context);
   }
}
