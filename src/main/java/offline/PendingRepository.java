/*
 * Moves pending offline document data between script downloads and the local document store.
 * syncPending downloads the named scripts; for each emitted result it compacts the store and
 * passes the JSON to enqueueDocument with "offline". pendingChanges concatenates the store's
 * pending entries into one string, and emits nothing under DocumentVersion.V2 or when that string
 * is blank.
 */
package offline;

import app.documents.ScriptDownloader;
import app.mobile.DocumentVersion;
import com.zennetec.sdk.offline.db.OfflineDocumentStore;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import java.util.List;
import javax.inject.Provider;

public class PendingRepository {

  private final ScriptDownloader scriptDownloader;

  private final OfflineDocumentStore documentStore;

  private final Provider<DocumentVersion> documentVersion;

  public PendingRepository(OfflineDocumentStore documentStore,
                           ScriptDownloader scriptDownloader,
                           Provider<DocumentVersion> documentVersion) {
    this.documentStore = documentStore;
    this.scriptDownloader = scriptDownloader;
    this.documentVersion = documentVersion;
  }

  private Completable loadPending(String pendingJson) {
    // fromAction defers the work, so the store is touched only when the Completable is subscribed.
    return Completable.fromAction(() -> saveAndRefresh(pendingJson));
  }

  private void saveAndRefresh(String pendingJson) throws Throwable {
    documentStore.compact();
    documentStore.enqueueDocument("offline", pendingJson);
  }

  private MaybeSource readPendingJson() throws Throwable {
    if (this.documentVersion.get() == DocumentVersion.V2) {
      return Maybe.empty();
    }

    List<String> jsonDocuments = documentStore.getPendingIds();

    String json = "";

    for (String document : jsonDocuments) {
      json = json.concat(document);
    }

    // Whitespace-only results count as empty: a single entry of "  " completes without a value.
    if (json.trim().isEmpty()) {
      return Maybe.empty();
    }

    return Maybe.just(json);
  }

  public Maybe<String> pendingChanges() {
    // defer runs readPendingJson again on each subscription, so the version and store are read at
    // subscribe time.
    return Maybe.defer(() -> readPendingJson());
  }

  public Completable syncPending(List<String> scriptNames) {
    return scriptDownloader.downloadAll(scriptNames).flatMapCompletable(this::loadPending);
  }
}
