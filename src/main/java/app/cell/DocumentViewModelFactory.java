/*
 * Hands out a new CellFulfillmentUpdater on every get, resolving the repository from its provider
 * each time; the static create builds one straight from a repository.
 */
package app.cell;

import com.zennetec.mobilesky.repository.DocumentRepository;

import dagger.internal.Factory;

/**
 * Creates {@link CellFulfillmentUpdater} instances backed by a document repository.
 */
public final class DocumentViewModelFactory implements Factory<CellFulfillmentUpdater> {
    private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;

    public DocumentViewModelFactory(javax.inject.Provider<DocumentRepository> documentRepositoryProvider) {
        this.documentRepositoryProvider = documentRepositoryProvider;
    }

    @Override
    public CellFulfillmentUpdater get() {
        return create(documentRepositoryProvider.get());
    }

    public static CellFulfillmentUpdater create(DocumentRepository documentRepository) {
        return new CellFulfillmentUpdater(documentRepository);
    }

}
