/*
 * Builds indoormap.view.MapViewProvider from an UpdateFetcher, the AppComponent, a ColorSource, a
 * MapViewOptionsFactory and a MapViewUUIDProvider. get() resolves all five and forwards them,
 * through provideInstance, to IndoorMapModule2.provideMapViewProvider. The options factory and the
 * UUID provider each have their own no-argument factory in this package:
 * MapViewOptionsFactoryFactory and MapViewUUIDProviderFactory.
 */
package app.factory2;

import app.core2.AppComponent;
import app.indoormap.style.ColorSource;
import app.sync.UpdateFetcher;
import indoormap.view.MapViewOptionsFactory;
import indoormap.view.MapViewUUIDProvider;

public final class MapViewProviderFactory implements dagger.internal.Factory<indoormap.view.MapViewProvider> {
    private final javax.inject.Provider<UpdateFetcher> updateFetcherProvider;
    private final javax.inject.Provider<AppComponent> appComponentProvider;
    private final javax.inject.Provider<ColorSource> colorSourceProvider;
    private final javax.inject.Provider<MapViewOptionsFactory> optionsFactoryProvider;
    private final javax.inject.Provider<MapViewUUIDProvider> uuidProviderProvider;

    public MapViewProviderFactory(javax.inject.Provider<UpdateFetcher> updateFetcherProvider, javax.inject.Provider<AppComponent> appComponentProvider, javax.inject.Provider<ColorSource> colorSourceProvider, javax.inject.Provider<MapViewOptionsFactory> optionsFactoryProvider, javax.inject.Provider<MapViewUUIDProvider> uuidProviderProvider) {
        this.updateFetcherProvider = updateFetcherProvider;
        this.appComponentProvider = appComponentProvider;
        this.colorSourceProvider = colorSourceProvider;
        this.optionsFactoryProvider = optionsFactoryProvider;
        this.uuidProviderProvider = uuidProviderProvider;
    }

    /**
     * Stores the five providers without resolving any of them.
     */
    public static MapViewProviderFactory create(javax.inject.Provider<UpdateFetcher> updateFetcherProvider, javax.inject.Provider<AppComponent> appComponentProvider, javax.inject.Provider<ColorSource> colorSourceProvider, javax.inject.Provider<MapViewOptionsFactory> optionsFactoryProvider, javax.inject.Provider<MapViewUUIDProvider> uuidProviderProvider) {
        return new MapViewProviderFactory(updateFetcherProvider, appComponentProvider, colorSourceProvider, optionsFactoryProvider, uuidProviderProvider);
    }

    /**
     * The order runs from the update fetcher first to the UUID provider last. Keep it identical to
     * the module method and to get() when adding inputs. A null module result raises
     * NullPointerException.
     */
    public static indoormap.view.MapViewProvider provideInstance(UpdateFetcher updateFetcher, AppComponent appComponent, ColorSource colorSource, MapViewOptionsFactory optionsFactory, MapViewUUIDProvider uuidProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideMapViewProvider(updateFetcher, appComponent, colorSource, optionsFactory, uuidProvider));
    }

    @Override
    public indoormap.view.MapViewProvider get() {
        // Providers are read in field order on every call, and then the module is called. An
        // exception from any provider stops the call before the module runs.
        return provideInstance(updateFetcherProvider.get(), appComponentProvider.get(), colorSourceProvider.get(), optionsFactoryProvider.get(), uuidProviderProvider.get());
    }
}
