/*
 * Dagger Factory for OfflineDocumentDataInflater, resolving its four dependencies (offline
 * document store, server properties, Gson and DocumentRepository2) on every get() and passing them
 * to the constructor in that order.
 */
package offline;

import com.google.gson.Gson;
import com.zennetec.sdk.offline.db.OfflineDocumentStore;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.documents.DocumentRepository2;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DbHolderFactory implements Factory<OfflineDocumentDataInflater> {
    private final Provider<OfflineDocumentStore> dbProvider;
    private final Provider<ServerPropertiesPreferences> propertiesProvider;
    private final Provider<Gson> gsonProvider;
    /**
     * Supplies the DocumentRepository2 that becomes the fourth constructor argument.
     */
    private final Provider<DocumentRepository2> loggerProvider;

    public DbHolderFactory(Provider<OfflineDocumentStore> provider, Provider<ServerPropertiesPreferences> provider2, Provider<Gson> provider3, Provider<DocumentRepository2> provider4) {
        this.dbProvider = provider;
        this.propertiesProvider = provider2;
        this.gsonProvider = provider3;
        this.loggerProvider = provider4;
    }

    public static DbHolderFactory create(Provider<OfflineDocumentStore> provider, Provider<ServerPropertiesPreferences> provider2, Provider<Gson> provider3, Provider<DocumentRepository2> provider4) {
        return new DbHolderFactory(provider, provider2, provider3, provider4);
    }

    public static OfflineDocumentDataInflater newInstance(OfflineDocumentStore offlineDatabase, ServerPropertiesPreferences serverPropertiesPreferences, Gson gson, DocumentRepository2 documentRepository) {
        return new OfflineDocumentDataInflater(offlineDatabase, serverPropertiesPreferences, gson, documentRepository);
    }

    @Override
    public OfflineDocumentDataInflater get() {
        // Argument order must match the constructor: store, properties, Gson, document repository.
        return newInstance(this.dbProvider.get(), this.propertiesProvider.get(), this.gsonProvider.get(), this.loggerProvider.get());
    }
}
