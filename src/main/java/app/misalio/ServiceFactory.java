package app.misalio;

import com.google.gson.Gson;

import app.core2.ServerVersion;

import app.documents.DocumentRepository2;
import app.documents.ScriptRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Binding factory for MisaLioDocumentLoader. Three dependencies are resolved at once, and the
 * server version is passed on as a provider.
 */
public final class ServiceFactory implements Factory<MisaLioDocumentLoader> {
    private final Provider<ScriptRepository> serviceProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DocumentRepository2> apiProvider;
    private final Provider<ServerVersion> storeProvider;

    public ServiceFactory(Provider<ScriptRepository> serviceProvider, Provider<Gson> gsonProvider, Provider<DocumentRepository2> apiProvider, Provider<ServerVersion> storeProvider) {
        this.serviceProvider = serviceProvider;
        this.gsonProvider = gsonProvider;
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    public static ServiceFactory create(Provider<ScriptRepository> serviceProvider, Provider<Gson> gsonProvider, Provider<DocumentRepository2> apiProvider, Provider<ServerVersion> storeProvider) {
        return new ServiceFactory(serviceProvider, gsonProvider, apiProvider, storeProvider);
    }

    /**
     * storeProvider stays a Provider, so the loader reads the server version when it needs it
     * rather than when it is built.
     */
    public static MisaLioDocumentLoader provideService(ScriptRepository serviceProvider, Gson gsonProvider, DocumentRepository2 apiProvider, Provider<ServerVersion> storeProvider) {
        return new MisaLioDocumentLoader(serviceProvider, gsonProvider, apiProvider, storeProvider);
    }

    @Override
    public MisaLioDocumentLoader get() {
        // Each get builds a new loader. The script repository, Gson and document repository are
        // resolved on every call.
        return provideService(this.serviceProvider.get(), this.gsonProvider.get(), this.apiProvider.get(), this.storeProvider);
    }
}
