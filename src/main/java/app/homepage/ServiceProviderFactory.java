package app.homepage;

import com.zennetec.mobilesky.utils.AsyncBlobCache;

/**
 * Builds a new AppComponent2 from an AsyncBlobCache on every get().
 */
public final class ServiceProviderFactory implements dagger.internal.Factory<AppComponent2> {
    private final javax.inject.Provider<AsyncBlobCache> utilsProvider;

    public ServiceProviderFactory(javax.inject.Provider<AsyncBlobCache> utilsProvider) {
        this.utilsProvider = utilsProvider;
    }

    public static ServiceProviderFactory create(javax.inject.Provider<AsyncBlobCache> utilsProvider) {
        return new ServiceProviderFactory(utilsProvider);
    }

    public static AppComponent2 newInstance(AsyncBlobCache utils) {
        return new AppComponent2(utils);
    }

    @Override
    public AppComponent2 get() {
        // The AsyncBlobCache is fetched each time; whether it is shared depends on its provider.
        return newInstance(utilsProvider.get());
    }
}
