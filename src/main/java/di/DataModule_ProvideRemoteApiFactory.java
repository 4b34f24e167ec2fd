package di;

import http.HttpService;
import remote.RemoteApi;

/**
 * Builds a RemoteApi on top of an HttpService that is resolved per call.
 */
public final class DataModule_ProvideRemoteApiFactory implements sv.e_2<RemoteApi> {
    private final jx.a_2<HttpService> httpServiceProvider;

    public DataModule_ProvideRemoteApiFactory(jx.a_2<HttpService> httpServiceProvider) {
        this.httpServiceProvider = httpServiceProvider;
    }

    public static DataModule_ProvideRemoteApiFactory create(jx.a_2<HttpService> httpServiceProvider) {
        return new DataModule_ProvideRemoteApiFactory(httpServiceProvider);
    }

    /**
     * Hands the HttpService to DataModule.INSTANCE.provideRemoteApi and routes the result through
     * sv.j.f.
     */
    public static RemoteApi provideRemoteApi(HttpService httpService) {
        return sv.j.f(DataModule.INSTANCE.provideRemoteApi(httpService));
    }

    @Override
    public RemoteApi get() {
        return provideRemoteApi(httpServiceProvider.get());
    }
}
