package app.factory2;

import app.mapcache.MapCache;
import indoormap.cache.GetCacheSizeInBytesUseCase;

/**
 * Factory for GetCacheSizeInBytesUseCase, built around a MapCache fetched on each get().
 */
public final class MapperFactory implements sv.Factory<GetCacheSizeInBytesUseCase> {
    private final jx.Provider<MapCache> provider;

    public MapperFactory(jx.Provider<MapCache> provider) {
        this.provider = provider;
    }

    public static MapperFactory create(jx.Provider<MapCache> provider) {
        return new MapperFactory(provider);
    }

    /**
     * Takes a ready MapCache and delegates to the repository module.
     */
    public static GetCacheSizeInBytesUseCase provideMapper(MapCache mapCache) {
        return sv.Preconditions.f(app.factory2.RepositoryModule.instance.provideGetCacheSizeInBytesUseCase(mapCache));
    }

    @Override
    public GetCacheSizeInBytesUseCase get() {
        return provideMapper(provider.get());
    }
}
