/*
 * Produces GetCacheSizeInBytesUseCase by giving a MapCache to
 * IndoorMapModule.provideMapCacheReader. CoordinatorFactory takes this use case as its fifth
 * input.
 */
package app.factory2;

import app.mapcache.MapCache;
import indoormap.cache.GetCacheSizeInBytesUseCase;

public final class MapperFactory implements dagger.internal.Factory<GetCacheSizeInBytesUseCase> {
    private final javax.inject.Provider<MapCache> provider;

    public MapperFactory(javax.inject.Provider<MapCache> provider) {
        this.provider = provider;
    }

    public static MapperFactory create(javax.inject.Provider<MapCache> provider) {
        return new MapperFactory(provider);
    }

    public static GetCacheSizeInBytesUseCase provideMapper(MapCache mapCache) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule.INSTANCE.provideMapCacheReader(mapCache));
    }

    @Override
    public GetCacheSizeInBytesUseCase get() {
        // MapCache is resolved on each call, so the use case is built over whatever cache the
        // provider yields at that moment.
        return provideMapper(provider.get());
    }
}
