/*
 * Produces a RemoteApi from an HttpService. Each get() resolves the service's provider and hands
 * the value through the static provideRemoteApi to DataModule.INSTANCE.
 */
package di;

import http.HttpService;
import remote.RemoteApi;

public final class DataModule_ProvideRemoteApiFactory implements dagger.internal.Factory<RemoteApi> {
    private final javax.inject.Provider<HttpService> httpServiceProvider;

    public DataModule_ProvideRemoteApiFactory(javax.inject.Provider<HttpService> httpServiceProvider) {
        this.httpServiceProvider = httpServiceProvider;
    }

    /**
     * Equivalent to the constructor.
     */
    public static DataModule_ProvideRemoteApiFactory create(javax.inject.Provider<HttpService> httpServiceProvider) {
        return new DataModule_ProvideRemoteApiFactory(httpServiceProvider);
    }

    /**
     * Hands the HttpService to DataModule.INSTANCE.provideRemoteApi and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static RemoteApi provideRemoteApi(HttpService httpService) {
        // A null from the module surfaces as a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRemoteApi(httpService));
    }

    @Override
    public RemoteApi get() {
        // The HttpService is fetched anew on each call; whether it is the same object each time
        // depends on the provider.
        return provideRemoteApi(httpServiceProvider.get());
    }
}
