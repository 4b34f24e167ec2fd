/*
 * Builds a SearchEngine from a ContentIndex. The factory keeps the index's provider. On each get()
 * it resolves that provider and calls the static provideSearchEngine, which delegates to
 * AppModule.INSTANCE.
 */
package di;

import index.ContentIndex;
import search.SearchEngine;

public final class AppModule_ProvideSearchEngineFactory implements dagger.internal.Factory<SearchEngine> {
    private final javax.inject.Provider<ContentIndex> contentIndexProvider;

    public AppModule_ProvideSearchEngineFactory(javax.inject.Provider<ContentIndex> contentIndexProvider) {
        this.contentIndexProvider = contentIndexProvider;
    }

    /**
     * Equivalent to the constructor.
     */
    public static AppModule_ProvideSearchEngineFactory create(javax.inject.Provider<ContentIndex> contentIndexProvider) {
        return new AppModule_ProvideSearchEngineFactory(contentIndexProvider);
    }

    /**
     * Static path used where the ContentIndex is already at hand. It applies the same
     * Preconditions.checkNotNullFromProvides step as get().
     */
    public static SearchEngine provideSearchEngine(ContentIndex contentIndex) {
        // A null engine from the module ends here as a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSearchEngine(contentIndex));
    }

    @Override
    public SearchEngine get() {
        // The index is requested per call; construction calls no provider.
        return provideSearchEngine(contentIndexProvider.get());
    }
}
