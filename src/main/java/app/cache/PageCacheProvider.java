package app.cache;

import dagger.internal.Factory;

/**
 * Dagger factory for VisualizationItem2; every get() builds a new instance, nothing is cached
 * here.
 */
public final class PageCacheProvider implements Factory<VisualizationItem2> {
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

    public static VisualizationItem2 createCache() {
        return new VisualizationItem2();
    }

    @Override
    public VisualizationItem2 get() {
        return createCache();
    }
}
