/*
 * Dagger factory for MapDownloader: get() resolves a MapRestService from the stored provider on
 * every call and hands it to provideFromConfig, so nothing is cached here.
 */
package app.core2;

import app.mobile.MapRestService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new MapDownloader around the current MapRestService on each get().
 */
public final class ClientConfigProvider implements Factory<MapDownloader> {
    private final Provider<MapRestService> mapStorageProvider;

    public ClientConfigProvider(Provider<MapRestService> provider) {
        this.mapStorageProvider = provider;
    }

    public static ClientConfigProvider create(Provider<MapRestService> provider) {
        return new ClientConfigProvider(provider);
    }

    /**
     * Static, so it can be called without a factory instance.
     */
    public static MapDownloader provideFromConfig(MapRestService mapStorage) {
        return new MapDownloader(mapStorage);
    }

    @Override
    public MapDownloader get() {
        return provideFromConfig(this.mapStorageProvider.get());
    }
}
