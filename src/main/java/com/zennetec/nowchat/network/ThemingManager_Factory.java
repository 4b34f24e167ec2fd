/*
 * Supplies ThemingManager instances for Dagger by combining a ColorHelper and a ThemeColorSupplier
 * from the helpers package. Each one is resolved from its own provider when get is called.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.helpers.ColorHelper;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ThemingManager_Factory implements Factory<ThemingManager> {
   private final Provider<ColorHelper> colorHelperProvider;
   private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

   @Override
   public ThemingManager get() {
      // Resolves the color helper before the theme supplier, matching the constructor's parameter
      // order, and yields a new manager on each call.
      return newInstance(colorHelperProvider.get(), themeColorSupplierProvider.get());
   }

   public ThemingManager_Factory(Provider<ColorHelper> colorHelperProvider,
                                 Provider<ThemeColorSupplier> themeColorSupplierProvider) {
      this.colorHelperProvider = colorHelperProvider;
      this.themeColorSupplierProvider = themeColorSupplierProvider;
   }

   public static ThemingManager_Factory create(Provider<ColorHelper> colorHelperProvider,
                                               Provider<ThemeColorSupplier> themeColorSupplierProvider) {
      return new ThemingManager_Factory(colorHelperProvider, themeColorSupplierProvider);
   }

   /**
    * Direct route for callers that already hold both helpers, skipping the providers.
    */
   public static ThemingManager newInstance(ColorHelper colorHelper,
                                            ThemeColorSupplier themeColorSupplier) {
      return new ThemingManager(colorHelper, themeColorSupplier);
   }
}
