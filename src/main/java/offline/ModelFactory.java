/*
 * Dagger Factory that builds a RefreshedItemBuilder from an OfflineDocumentRepository and a
 * WriteBackBodyBuilder.
 */
package offline;

import app.request.WriteBackBodyBuilder;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ModelFactory implements Factory<RefreshedItemBuilder> {
    /**
     * Supplies the OfflineDocumentRepository passed first; modelProvider supplies the
     * WriteBackBodyBuilder passed second.
     */
    private final Provider<OfflineDocumentRepository> downloadProvider;
    private final Provider<WriteBackBodyBuilder> modelProvider;

    public ModelFactory(Provider<OfflineDocumentRepository> provider, Provider<WriteBackBodyBuilder> provider2) {
        this.downloadProvider = provider;
        this.modelProvider = provider2;
    }

    public static ModelFactory create(Provider<OfflineDocumentRepository> provider, Provider<WriteBackBodyBuilder> provider2) {
        return new ModelFactory(provider, provider2);
    }

    public static RefreshedItemBuilder newInstance(OfflineDocumentRepository offlineDocumentRepository, WriteBackBodyBuilder writeBackBodyBuilder) {
        return new RefreshedItemBuilder(offlineDocumentRepository, writeBackBodyBuilder);
    }

    @Override
    public RefreshedItemBuilder get() {
        // Both dependencies are resolved anew on each call.
        return newInstance(this.downloadProvider.get(), this.modelProvider.get());
    }
}
