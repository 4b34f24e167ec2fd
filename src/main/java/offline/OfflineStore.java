package offline;

import androidx.core.util.Pair;

import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import app.core2.ServerVersion;
import app.documents.DocumentRepository2;
import app.offline2.OfflineFileDescriptor;
import io.reactivex.rxjava3.core.Observable;

/**
 * The files stored for offline use: each downloaded attachment has a row in the OfflineAttachment
 * table, keyed by its full URL, naming the file in the vault.
 */
public class OfflineStore {
    private final OfflineDatabase database;
    private final Provider<ServerVersion> serverVersionProvider;
    private final DocumentRepository2 documentRepository;

    public OfflineStore(OfflineDatabase database, Provider<ServerVersion> serverVersionProvider, DocumentRepository2 documentRepository) {
        this.database = database;
        this.serverVersionProvider = serverVersionProvider;
        this.documentRepository = documentRepository;
    }

    /**
     * The vault file name stored for the URL, or null when it was not downloaded.
     */
    public String getOfflineFile(String url) {
        if (url == null) {
            return null;
        }
        OfflineFileDescriptor descriptor = database.offlineDao().getFileDescriptor(url);
        return descriptor != null ? descriptor.getLocalFilename() : null;
    }

    /**
     * For each attachment of the list that has an offline copy, its position in the list and its
     * file size; attachments without a copy are skipped. The lookup runs on subscription.
     */
    public Observable<Pair<Integer, Integer>> getAttachmentSizes(List<AttachmentActivityModel> attachmentActivityModels) {
        return Observable.defer(() -> {
            List<Pair<Integer, Integer>> sizes = new ArrayList<>();
            for (int i = 0; i < attachmentActivityModels.size(); i++) {
                AttachmentActivityModel model = attachmentActivityModels.get(i);
                String url = model.getUrl() != null ? model.getUrl().getFullUrl() : null;
                if (getOfflineFile(url) != null) {
                    sizes.add(new Pair<>(i, model.getFileSize()));
                }
            }
            return Observable.fromIterable(sizes);
        });
    }
}
