package app.cache;

import dagger.internal.Factory;

/**
 * Dagger factory for SharedCache; every get() builds a new instance, nothing is cached
 * here.
 */
public final class PageCacheProvider implements Factory<SharedCache> {
    private static final class InstanceHolder {
        private static final PageCacheProvider INSTANCE = new PageCacheProvider();
    }

    /**
     * Lazy holder idiom: the single factory is created on first call, with class-loading thread
     * safety.
     */
    public static PageCacheProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SharedCache createCache() {
        return new SharedCache();
    }

    @Override
    public SharedCache get() {
        return createCache();
    }
}
