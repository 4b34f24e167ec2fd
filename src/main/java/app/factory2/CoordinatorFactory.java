/*
 * Builds the MapSettingsViewModel from five inputs: a map event handler, a file size formatter,
 * accessibility settings, a use case that clears the map cache and a use case that reads the cache
 * size in bytes. get() resolves the five providers and passes the values in order, through
 * provideCoordinator, to IndoorMapModule2.provideSettingsScreenPresenter.
 */
package app.factory2;

import accessibility.AccessibilitySettings;
import app.viewmodel.inject.FileSizeFormatter;
import app.viewmodel.inject.MapSettingsViewModel;
import indoormap.cache.ClearMapCacheUseCase;
import indoormap.cache.GetCacheSizeInBytesUseCase;
import map.logging.MapEventHandler;

/**
 * Implements Dagger's Factory, so the component can hold this object and call get() each time a
 * MapSettingsViewModel is needed.
 */
public final class CoordinatorFactory implements dagger.internal.Factory<MapSettingsViewModel> {
    private final javax.inject.Provider<MapEventHandler> mapEventHandlerProvider;
    private final javax.inject.Provider<FileSizeFormatter> formatterProvider;
    private final javax.inject.Provider<AccessibilitySettings> accessibilitySettingsProvider;
    private final javax.inject.Provider<ClearMapCacheUseCase> clearUseCaseProvider;
    private final javax.inject.Provider<GetCacheSizeInBytesUseCase> getBytesUseCaseProvider;

    public CoordinatorFactory(javax.inject.Provider<MapEventHandler> mapEventHandlerProvider, javax.inject.Provider<FileSizeFormatter> formatterProvider, javax.inject.Provider<AccessibilitySettings> accessibilitySettingsProvider, javax.inject.Provider<ClearMapCacheUseCase> clearUseCaseProvider, javax.inject.Provider<GetCacheSizeInBytesUseCase> getBytesUseCaseProvider) {
        this.mapEventHandlerProvider = mapEventHandlerProvider;
        this.formatterProvider = formatterProvider;
        this.accessibilitySettingsProvider = accessibilitySettingsProvider;
        this.clearUseCaseProvider = clearUseCaseProvider;
        this.getBytesUseCaseProvider = getBytesUseCaseProvider;
    }

    /**
     * Only wraps the five providers. No dependency is resolved until get().
     */
    public static CoordinatorFactory create(javax.inject.Provider<MapEventHandler> mapEventHandlerProvider, javax.inject.Provider<FileSizeFormatter> formatterProvider, javax.inject.Provider<AccessibilitySettings> accessibilitySettingsProvider, javax.inject.Provider<ClearMapCacheUseCase> clearUseCaseProvider, javax.inject.Provider<GetCacheSizeInBytesUseCase> getBytesUseCaseProvider) {
        return new CoordinatorFactory(mapEventHandlerProvider, formatterProvider, accessibilitySettingsProvider, clearUseCaseProvider, getBytesUseCaseProvider);
    }

    /**
     * Parameter order must match the module method exactly: handler, formatter, accessibility
     * settings, clear use case, size use case. Keep that same order here, in the constructor, in
     * create and in get() when adding an input.
     */
    public static MapSettingsViewModel provideCoordinator(MapEventHandler mapEventHandler, FileSizeFormatter formatter, AccessibilitySettings accessibilitySettings, ClearMapCacheUseCase clearUseCase, GetCacheSizeInBytesUseCase getBytesUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideSettingsScreenPresenter(mapEventHandler, formatter, accessibilitySettings, clearUseCase, getBytesUseCase));
    }

    @Override
    public MapSettingsViewModel get() {
        // Each provider is queried once per call, in declaration order. If a provider throws,
        // construction stops before the module method runs.
        return provideCoordinator(mapEventHandlerProvider.get(), formatterProvider.get(), accessibilitySettingsProvider.get(), clearUseCaseProvider.get(), getBytesUseCaseProvider.get());
    }
}
