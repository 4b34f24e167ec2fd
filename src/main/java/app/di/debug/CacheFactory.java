package app.di.debug;

import app.di.factories3.DebugTraceManager;
import jx.a_2;
import sv.e_2;

/**
 * Builds an ItemModel around a DebugTraceManager fetched on each get().
 */
public final class CacheFactory implements e_2<ItemModel> {
    private final a_2<DebugTraceManager> cacheProvider;

    public CacheFactory(a_2<DebugTraceManager> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public static CacheFactory create(
            a_2<DebugTraceManager> cacheProvider) {
        return new CacheFactory(cacheProvider);
    }

    public static ItemModel newInstance(DebugTraceManager debugTraceManager) {
        return new ItemModel(debugTraceManager);
    }

    @Override
    public ItemModel get() {
        return newInstance(cacheProvider.get());
    }
}
