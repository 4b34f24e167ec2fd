/*
 * Supplies FeedParser with no inputs through one shared factory object; each get() goes to
 * AppModule.INSTANCE.provideFeedParser.
 */
package di;

import feed.FeedParser;

public final class AppModule_ProvideFeedParserFactory implements dagger.internal.Factory<FeedParser> {
    public static AppModule_ProvideFeedParserFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call delegates to AppModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static FeedParser provideFeedParser() {
        // A null from the module becomes a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeedParser());
    }

    @Override
    public FeedParser get() {
        return provideFeedParser();
    }

    /**
     * Created once and thread-safely, the first time create() runs.
     */
    private static final class InstanceHolder {
        private static final AppModule_ProvideFeedParserFactory INSTANCE = new AppModule_ProvideFeedParserFactory();
    }
}
