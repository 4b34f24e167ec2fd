package app.core2;

import app.mobile.MapStorage;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new MapDownloader around the current MapStorage on each get().
 */
public final class ClientConfigProvider implements Factory<MapDownloader> {
    private final Provider<MapStorage> mapStorageProvider;

    public ClientConfigProvider(Provider<MapStorage> provider) {
        this.mapStorageProvider = provider;
    }

    public static ClientConfigProvider create(Provider<MapStorage> provider) {
        return new ClientConfigProvider(provider);
    }

    public static MapDownloader provideFromConfig(MapStorage mapStorage) {
        return new MapDownloader(mapStorage);
    }

    @Override
    public MapDownloader get() {
        return provideFromConfig(this.mapStorageProvider.get());
    }
}
