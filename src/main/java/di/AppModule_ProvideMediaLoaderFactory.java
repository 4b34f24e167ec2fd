/*
 * Produces a MediaLoader from an ApiService. get() resolves the service provider and hands the
 * value to AppModule.INSTANCE.provideMediaLoader through the static method, keeping nothing
 * between calls.
 */
package di;

import api.ApiService;
import media.MediaLoader;

public final class AppModule_ProvideMediaLoaderFactory implements dagger.internal.Factory<MediaLoader> {
    private final javax.inject.Provider<ApiService> apiServiceProvider;

    public AppModule_ProvideMediaLoaderFactory(javax.inject.Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Same as the constructor.
     */
    public static AppModule_ProvideMediaLoaderFactory create(javax.inject.Provider<ApiService> apiServiceProvider) {
        return new AppModule_ProvideMediaLoaderFactory(apiServiceProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideMediaLoader and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static MediaLoader provideMediaLoader(ApiService apiService) {
        // A null from the module surfaces as a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMediaLoader(apiService));
    }

    @Override
    public MediaLoader get() {
        // The ApiService is asked for anew on each call.
        return provideMediaLoader(apiServiceProvider.get());
    }
}
