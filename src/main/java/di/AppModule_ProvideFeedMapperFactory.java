/*
 * Creates a FeedMapper from a FeedParser. The factory holds the parser's provider, and each get()
 * resolves it and hands it to AppModule.INSTANCE.provideFeedMapper through the static method.
 */
package di;

import feed.FeedMapper;
import feed.FeedParser;

public final class AppModule_ProvideFeedMapperFactory implements dagger.internal.Factory<FeedMapper> {
    private final javax.inject.Provider<FeedParser> feedParserProvider;

    public AppModule_ProvideFeedMapperFactory(javax.inject.Provider<FeedParser> feedParserProvider) {
        this.feedParserProvider = feedParserProvider;
    }

    public static AppModule_ProvideFeedMapperFactory create(javax.inject.Provider<FeedParser> feedParserProvider) {
        return new AppModule_ProvideFeedMapperFactory(feedParserProvider);
    }

    /**
     * Routes the module's FeedMapper through Preconditions.checkNotNullFromProvides. Direct calls
     * to AppModule bypass that step.
     */
    public static FeedMapper provideFeedMapper(FeedParser feedParser) {
        // On a null return the check throws NullPointerException instead of passing null on.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeedMapper(feedParser));
    }

    @Override
    public FeedMapper get() {
        // The parser is requested per call, never at construction.
        return provideFeedMapper(feedParserProvider.get());
    }
}
