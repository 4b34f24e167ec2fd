/*
 * Each refresh picks one of two paths by server version, and both return a Single of the refreshed
 * item. The version is read from the provider on every call, so a change of server applies from
 * the next refresh on.
 */
package offline;

import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;

import javax.inject.Provider;

import app.core2.ServerVersion;
import app.documents.DocumentRepository2;
import io.reactivex.rxjava3.core.Single;

/**
 * Refreshes one item in offline mode: from Utah on the offline scripts rebuild it, before that it
 * is read again from the stored document.
 */
public class DocumentRefresher {
    private final Provider<ServerVersion> serverVersionProvider;
    private final DocumentRepository2 documentRepository;
    private final RefreshedItemBuilder refreshedItemBuilder;

    public DocumentRefresher(Provider<ServerVersion> serverVersionProvider, DocumentRepository2 documentRepository,
                             RefreshedItemBuilder refreshedItemBuilder) {
        this.serverVersionProvider = serverVersionProvider;
        this.documentRepository = documentRepository;
        this.refreshedItemBuilder = refreshedItemBuilder;
    }

    public Single<RefreshedItem> refreshItem(String documentId, String itemId, String requestContext) {
        // The server version is checked per call, not cached in a field.
        if (serverVersionProvider.get().isUtahOrLater()) {
            return documentRepository.refreshItem(documentId, itemId, requestContext);
        }
        // fromCallable delays the rebuild until subscription and turns an exception thrown by
        // refresh into an error of the Single. Note that refresh takes the item id first and the
        // document id second.
        return Single.fromCallable(() -> refreshedItemBuilder.refresh(itemId, documentId));
    }
}
