package offline;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.bodies.QueryParameters;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.List;

import javax.inject.Provider;

import app.core2.DocumentDataAdapter;
import app.documents.DocumentRepository2;
import app.misalio.MisaLioDocumentLoader;
import app.mobile.DocumentVersion;
import io.reactivex.rxjava3.core.Single;

/**
 * Documents in offline mode. With V2 documents the offline scripts build the document from the
 * stored data; otherwise the document stored by the last cache load is read as it is. Either way
 * the JSON passes the data adapter's conversion and the UI rules before it is returned.
 */
public class OfflineDocumentRepository {
    private final Provider<DocumentVersion> documentVersionProvider;
    private final DocumentRepository2 documentRepository;
    private final Provider<OfflineSyncManager> offlineSyncManagerProvider;
    private final MisaLioDocumentLoader documentLoader;
    private final DocumentDataAdapter dataAdapter;

    public OfflineDocumentRepository(Provider<DocumentVersion> documentVersionProvider, DocumentRepository2 documentRepository,
                                     Provider<OfflineSyncManager> offlineSyncManagerProvider, MisaLioDocumentLoader documentLoader,
                                     DocumentDataAdapter dataAdapter) {
        this.documentVersionProvider = documentVersionProvider;
        this.documentRepository = documentRepository;
        this.offlineSyncManagerProvider = offlineSyncManagerProvider;
        this.documentLoader = documentLoader;
        this.dataAdapter = dataAdapter;
    }

    public Single<FullDocumentNetworkModel> fetchDocument(String documentId, List<? extends ParamValue<?>> params,
                                                          QueryParameters queryParameters, String requestContext, String screenId) {
        if (documentVersionProvider.get() == DocumentVersion.V2) {
            return documentRepository.getDocument(documentId, params, queryParameters, requestContext, screenId)
                    .flatMap(this::toDocument);
        }
        return fetchDocumentById(documentId);
    }

    /**
     * The stored document of the id; fails with NoSuchElementException when the cache has none.
     */
    public Single<FullDocumentNetworkModel> fetchDocumentById(String documentId) {
        return offlineSyncManagerProvider.get().loadEntries()
                .filter(entry -> entry.getId().equals(documentId))
                .firstOrError()
                .flatMap(entry -> convert(entry.getDocumentJson()));
    }

    private Single<FullDocumentNetworkModel> toDocument(JsonElement json) {
        return convert(json.toString());
    }

    private Single<FullDocumentNetworkModel> convert(String json) {
        return dataAdapter.convertDocument(json)
                .map(converted -> ParameterData.Companion.getGson().fromJson(converted, FullDocumentNetworkModel.class))
                .flatMap(documentLoader::reloadDocument);
    }
}
