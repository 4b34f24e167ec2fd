package di;

import cache.MemoryCache;

public final class AppModule_ProvideMemoryCacheFactory implements sv.e_2<MemoryCache> {
    /**
     * Delegates to AppModule.INSTANCE and routes the result through sv.j.f.
     */
    public static MemoryCache provideMemoryCache() {
        return sv.j.f(AppModule.INSTANCE.provideMemoryCache());
    }
}
