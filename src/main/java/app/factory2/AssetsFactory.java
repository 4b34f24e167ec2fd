/*
 * Supplies a LocationProviderFactory for Dagger by resolving a location manager provider, the
 * AssetManager and a ConfigSource and passing all three to IndoorMapModule. get() resolves its
 * providers and defers to the static newInstance, which also serves callers that already hold the
 * dependencies.
 */
package app.factory2;

import android.content.res.AssetManager;

import app.config.ConfigSource;

import javax.inject.Provider;

import indoorlocation.AlriRexLocationManagerProvider;
import indoorlocation.LocationProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetsFactory implements Factory<LocationProviderFactory> {
   private final Provider<AlriRexLocationManagerProvider> loaderProvider;
   private final Provider<AssetManager> assetsProvider;
   private final Provider<ConfigSource> settingsProvider;

   public AssetsFactory(Provider<AlriRexLocationManagerProvider> loaderProvider, Provider<AssetManager> assetsProvider, Provider<ConfigSource> settingsProvider) {
      this.loaderProvider = loaderProvider;
      this.assetsProvider = assetsProvider;
      this.settingsProvider = settingsProvider;
   }

   public static AssetsFactory create(Provider<AlriRexLocationManagerProvider> loaderProvider, Provider<AssetManager> assetsProvider, Provider<ConfigSource> settingsProvider) {
      return new AssetsFactory(loaderProvider, assetsProvider, settingsProvider);
   }

   public static LocationProviderFactory newInstance(AlriRexLocationManagerProvider locationManagerProvider, AssetManager assetManager, ConfigSource configSource) {
      // A null result from the module fails fast here with a NullPointerException instead of
      // reaching an injection site.
      return Preconditions.checkNotNull(IndoorMapModule.INSTANCE.provideLocationProviderFactory(locationManagerProvider, assetManager, configSource));
   }

   @Override
   public LocationProviderFactory get() {
      // Every call resolves all three providers again and asks the module for a fresh result.
      return newInstance(this.loaderProvider.get(), this.assetsProvider.get(), this.settingsProvider.get());
   }
}
