/*
 * Builds an IconProvider for Dagger from an image loader, a bitmap factory, theme colors and a
 * LiveData<Boolean> flag, with IndoorMapModule2 doing the construction. get() resolves all four
 * providers in field order on every call and passes them to the static newInstance. newInstance
 * rejects a null result with NullPointerException, so an injection site never sees null.
 */
package app.factory2;

import androidx.lifecycle.LiveData;

import app.icons2.BitmapFactory2;
import app.icons2.IconProvider;

import app.state.ThemeColors;

import javax.inject.Provider;

import indoormap.image.ImageLoader2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveDataStoreFactory implements Factory<IconProvider> {
   private final Provider<ImageLoader2> repositoryProvider;
   private final Provider<BitmapFactory2> stateProvider;
   private final Provider<ThemeColors> storeProvider;
   /**
    * A LiveData is injected rather than a plain Boolean, so the built provider receives the
    * observable flag and not a one-time value.
    */
   private final Provider<LiveData<Boolean>> visibilityProvider;

   public LiveDataStoreFactory(Provider<ImageLoader2> repositoryProvider, Provider<BitmapFactory2> stateProvider, Provider<ThemeColors> storeProvider, Provider<LiveData<Boolean>> visibilityProvider) {
      this.repositoryProvider = repositoryProvider;
      this.stateProvider = stateProvider;
      this.storeProvider = storeProvider;
      this.visibilityProvider = visibilityProvider;
   }

   public static LiveDataStoreFactory create(Provider<ImageLoader2> repositoryProvider, Provider<BitmapFactory2> stateProvider, Provider<ThemeColors> storeProvider, Provider<LiveData<Boolean>> visibilityProvider) {
      return new LiveDataStoreFactory(repositoryProvider, stateProvider, storeProvider, visibilityProvider);
   }

   public static IconProvider newInstance(ImageLoader2 imageLoader, BitmapFactory2 bitmapFactory, ThemeColors themeColors, LiveData<Boolean> visibility) {
      return Preconditions.checkNotNull(IndoorMapModule2.INSTANCE.provideIndoorMapThemedAssetProvider(imageLoader, bitmapFactory, themeColors, visibility));
   }

   @Override
   public IconProvider get() {
      return newInstance(this.repositoryProvider.get(), this.stateProvider.get(), this.storeProvider.get(), this.visibilityProvider.get());
   }
}
