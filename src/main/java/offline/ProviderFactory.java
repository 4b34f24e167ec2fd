/*
 * Dagger Factory for OfflineDocumentRepository, built from a DocumentVersion provider,
 * DocumentRepository2, an OfflineSyncManager provider, the loader passed fourth and a
 * DocumentDataAdapter.
 */
package offline;

import app.core2.DocumentDataAdapter;
import app.documents.DocumentRepository2;
import app.mobile.DocumentVersion;
import app.misalio.MisaLioDocumentLoader;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactory implements Factory<OfflineDocumentRepository> {
    /**
     * Passed through unresolved, like prefsProvider, so the repository can fetch a DocumentVersion
     * and an OfflineSyncManager when it needs them instead of at construction.
     */
    private final Provider<DocumentVersion> managerProvider;
    private final Provider<DocumentRepository2> handlerProvider;
    /**
     * Supplies the OfflineSyncManager; clockProvider supplies the DocumentDataAdapter and
     * executorProvider the loader passed fourth.
     */
    private final Provider<OfflineSyncManager> prefsProvider;
    private final Provider<MisaLioDocumentLoader> executorProvider;
    private final Provider<DocumentDataAdapter> clockProvider;

    public ProviderFactory(Provider<DocumentVersion> provider, Provider<DocumentRepository2> provider2, Provider<OfflineSyncManager> provider3, Provider<MisaLioDocumentLoader> provider4, Provider<DocumentDataAdapter> provider5) {
        this.managerProvider = provider;
        this.handlerProvider = provider2;
        this.prefsProvider = provider3;
        this.executorProvider = provider4;
        this.clockProvider = provider5;
    }

    public static ProviderFactory create(Provider<DocumentVersion> provider, Provider<DocumentRepository2> provider2, Provider<OfflineSyncManager> provider3, Provider<MisaLioDocumentLoader> provider4, Provider<DocumentDataAdapter> provider5) {
        return new ProviderFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static OfflineDocumentRepository newInstance(Provider<DocumentVersion> provider, DocumentRepository2 documentRepository, Provider<OfflineSyncManager> provider2, MisaLioDocumentLoader misaLioDocumentLoader, DocumentDataAdapter coreDocumentIdFactory) {
        return new OfflineDocumentRepository(provider, documentRepository, provider2, misaLioDocumentLoader, coreDocumentIdFactory);
    }

    @Override
    public OfflineDocumentRepository get() {
        // Only handlerProvider, executorProvider and clockProvider are resolved per call; the
        // other two go in as providers, matching newInstance's parameter types.
        return newInstance(this.managerProvider, this.handlerProvider.get(), this.prefsProvider, this.executorProvider.get(), this.clockProvider.get());
    }
}
