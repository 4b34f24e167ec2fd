/*
 * Assembles an HttpService from a NetworkClient, the AppConfig and a JsonConverter. The factory
 * holds one provider for each and resolves all three on every get(). It passes them through the
 * static provideHttpService to DataModule.INSTANCE. No HttpService is kept between calls.
 */
package di;

import client.NetworkClient;
import config.AppConfig;
import http.HttpService;
import json.JsonConverter;

public final class DataModule_ProvideHttpServiceFactory implements dagger.internal.Factory<HttpService> {
    /**
     * These providers are read only inside get(); construction resolves nothing.
     */
    private final javax.inject.Provider<NetworkClient> networkClientProvider;
    private final javax.inject.Provider<AppConfig> appConfigProvider;
    private final javax.inject.Provider<JsonConverter> jsonConverterProvider;

    public DataModule_ProvideHttpServiceFactory(javax.inject.Provider<NetworkClient> networkClientProvider,
            javax.inject.Provider<AppConfig> appConfigProvider, javax.inject.Provider<JsonConverter> jsonConverterProvider) {
        this.networkClientProvider = networkClientProvider;
        this.appConfigProvider = appConfigProvider;
        this.jsonConverterProvider = jsonConverterProvider;
    }

    /**
     * Equivalent to the constructor.
     */
    public static DataModule_ProvideHttpServiceFactory create(javax.inject.Provider<NetworkClient> networkClientProvider,
            javax.inject.Provider<AppConfig> appConfigProvider, javax.inject.Provider<JsonConverter> jsonConverterProvider) {
        return new DataModule_ProvideHttpServiceFactory(networkClientProvider, appConfigProvider,
                jsonConverterProvider);
    }

    /**
     * Passes the three dependencies in this fixed order to DataModule.INSTANCE.provideHttpService,
     * then routes the result through Preconditions.checkNotNullFromProvides.
     */
    public static HttpService provideHttpService(NetworkClient networkClient, AppConfig appConfig,
            JsonConverter jsonConverter) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideHttpService(networkClient, appConfig, jsonConverter));
    }

    @Override
    public HttpService get() {
        // Evaluated left to right: client, config, then converter. If one provider throws, the
        // ones after it are not called and no service is built.
        return provideHttpService(networkClientProvider.get(), appConfigProvider.get(), jsonConverterProvider.get());
    }
}
