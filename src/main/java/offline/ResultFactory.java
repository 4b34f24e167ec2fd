/*
 * Dagger Factory that builds an OfflineReferenceListFactory from an OfflineScriptService and a
 * DocumentDataAdapter.
 */
package offline;

import app.core2.DocumentDataAdapter;
import app.documents.OfflineScriptService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ResultFactory implements Factory<OfflineReferenceListFactory> {
    /**
     * Supplies the OfflineScriptService passed first; idProvider supplies the DocumentDataAdapter
     * passed second.
     */
    private final Provider<OfflineScriptService> queryProvider;
    private final Provider<DocumentDataAdapter> idProvider;

    public ResultFactory(Provider<OfflineScriptService> provider, Provider<DocumentDataAdapter> provider2) {
        this.queryProvider = provider;
        this.idProvider = provider2;
    }

    public static ResultFactory create(Provider<OfflineScriptService> provider, Provider<DocumentDataAdapter> provider2) {
        return new ResultFactory(provider, provider2);
    }

    public static OfflineReferenceListFactory newInstance(OfflineScriptService offlineScriptService, DocumentDataAdapter coreDocumentIdFactory) {
        return new OfflineReferenceListFactory(offlineScriptService, coreDocumentIdFactory);
    }

    @Override
    public OfflineReferenceListFactory get() {
        // Both are resolved anew per call.
        return newInstance(this.queryProvider.get(), this.idProvider.get());
    }
}
