/*
 * Supplies MemoryCache from AppModule.INSTANCE with no inputs. It has neither create() nor a
 * shared instance and is built through its implicit public constructor.
 */
package di;

import cache.MemoryCache;

public final class AppModule_ProvideMemoryCacheFactory implements dagger.internal.Factory<MemoryCache> {
    /**
     * Delegates to AppModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static MemoryCache provideMemoryCache() {
        // Throws NullPointerException on a null result.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMemoryCache());
    }

    @Override
    public MemoryCache get() {
        return provideMemoryCache();
    }
}
