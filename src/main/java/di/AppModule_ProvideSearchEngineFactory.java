package di;

import index.ContentIndex;
import search.SearchEngine;

/**
 * Builds a SearchEngine on top of a ContentIndex, which is fetched on each get().
 */
public final class AppModule_ProvideSearchEngineFactory implements sv.e_2<SearchEngine> {
    private final jx.a_2<ContentIndex> contentIndexProvider;

    public AppModule_ProvideSearchEngineFactory(jx.a_2<ContentIndex> contentIndexProvider) {
        this.contentIndexProvider = contentIndexProvider;
    }

    public static AppModule_ProvideSearchEngineFactory create(jx.a_2<ContentIndex> contentIndexProvider) {
        return new AppModule_ProvideSearchEngineFactory(contentIndexProvider);
    }

    /**
     * Static path used where the ContentIndex is already at hand. It applies the same sv.j.f step
     * as get().
     */
    public static SearchEngine provideSearchEngine(ContentIndex contentIndex) {
        return sv.j.f(AppModule.INSTANCE.provideSearchEngine(contentIndex));
    }

    @Override
    public SearchEngine get() {
        return provideSearchEngine(contentIndexProvider.get());
    }
}
