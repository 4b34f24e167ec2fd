/*
 * Supplies ItemModel instances for the dependency graph: get() pulls a DebugTraceManager from the
 * stored provider at call time and passes it to newInstance, which calls the ItemModel constructor
 * with it.
 */
package app.di.debug;

import app.di.factories3.DebugTraceManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CacheFactory implements Factory<ItemModel> {
    private final Provider<DebugTraceManager> cacheProvider;

    public CacheFactory(Provider<DebugTraceManager> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public static CacheFactory create(
            Provider<DebugTraceManager> cacheProvider) {
        return new CacheFactory(cacheProvider);
    }

    /**
     * Static, so a caller that already holds a DebugTraceManager can build an ItemModel without a
     * factory instance.
     */
    public static ItemModel newInstance(DebugTraceManager debugTraceManager) {
        return new ItemModel(debugTraceManager);
    }

    @Override
    public ItemModel get() {
        return newInstance(cacheProvider.get());
    }
}
