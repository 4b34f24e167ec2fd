/*
 * Builds an IndoorMapStyleBuilder for Dagger from the Android Context and ThemeColors through
 * IndoorMapModule2. Dagger calls create once to wire the providers; each get() then resolves both
 * and runs newInstance.
 */
package app.factory2;

import android.content.Context;

import app.indoormap.style.IndoorMapStyleBuilder;

import app.state.ThemeColors;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<IndoorMapStyleBuilder> {
   private final Provider<Context> contextProvider;
   private final Provider<ThemeColors> storeProvider;

   public ContextFactory(Provider<Context> contextProvider, Provider<ThemeColors> storeProvider) {
      this.contextProvider = contextProvider;
      this.storeProvider = storeProvider;
   }

   public static ContextFactory create(Provider<Context> contextProvider, Provider<ThemeColors> storeProvider) {
      return new ContextFactory(contextProvider, storeProvider);
   }

   public static IndoorMapStyleBuilder newInstance(Context context, ThemeColors themeColors) {
      // checkNotNull makes a null from the module fail here with a NullPointerException rather
      // than later, where the value is used.
      return Preconditions.checkNotNull(IndoorMapModule2.INSTANCE.provideMapColorProvider(context, themeColors));
   }

   @Override
   public IndoorMapStyleBuilder get() {
      return newInstance(this.contextProvider.get(), this.storeProvider.get());
   }
}
