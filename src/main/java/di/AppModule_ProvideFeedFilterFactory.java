/*
 * Offers FeedFilter from AppModule.INSTANCE with no inputs, through one factory object shared by
 * all create() callers.
 */
package di;

import feed.FeedFilter;

public final class AppModule_ProvideFeedFilterFactory implements dagger.internal.Factory<FeedFilter> {
    /**
     * Always returns the same holder instance.
     */
    public static AppModule_ProvideFeedFilterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Delegates to AppModule.INSTANCE on every call, with the result routed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static FeedFilter provideFeedFilter() {
        // Throws NullPointerException if the module yields null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeedFilter());
    }

    @Override
    public FeedFilter get() {
        return provideFeedFilter();
    }

    /**
     * Initialised by the JVM once, on the first create() call.
     */
    private static final class InstanceHolder {
        private static final AppModule_ProvideFeedFilterFactory INSTANCE = new AppModule_ProvideFeedFilterFactory();
    }
}
