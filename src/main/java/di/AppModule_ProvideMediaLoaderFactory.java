package di;

import api.ApiService;
import media.MediaLoader;

/**
 * Builds a MediaLoader from an ApiService that is resolved on each get().
 */
public final class AppModule_ProvideMediaLoaderFactory implements sv.e_2<MediaLoader> {
    private final jx.a_2<ApiService> apiServiceProvider;

    public AppModule_ProvideMediaLoaderFactory(jx.a_2<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static AppModule_ProvideMediaLoaderFactory create(jx.a_2<ApiService> apiServiceProvider) {
        return new AppModule_ProvideMediaLoaderFactory(apiServiceProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideMediaLoader and routes the result through sv.j.f.
     */
    public static MediaLoader provideMediaLoader(ApiService apiService) {
        return sv.j.f(AppModule.INSTANCE.provideMediaLoader(apiService));
    }

    @Override
    public MediaLoader get() {
        return provideMediaLoader(apiServiceProvider.get());
    }
}
