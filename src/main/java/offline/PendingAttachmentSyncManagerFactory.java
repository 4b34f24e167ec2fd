package offline;

import com.zennetec.sdk.offline.PendingOfflineAttachmentSyncManager;
import com.zennetec.sdk.offline.db.OfflineDocumentStore;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;
import app.storage.FileVault2;

/**
 * Each get() builds a new pending attachment sync manager. The account id is resolved from its
 * provider at that moment, so a manager made before an account change keeps the old id. Six
 * providers are read in the constructor's parameter order, and several could be swapped unnoticed
 * if their types matched.
 */
public final class PendingAttachmentSyncManagerFactory implements sv.e_2<PendingOfflineAttachmentSyncManager> {
    private final jx.a_2<OfflineDocumentStore> dbProvider;

    private final jx.a_2<AuthFlow> syncRepositoryProvider;

    private final jx.a_2<ChartData> userStoreProvider;

    private final jx.a_2<FileVault2> timeProvider;

    private final jx.a_2<ServiceNowManager> networkProvider;

    private final jx.a_2<String> accountIdProvider;

    public PendingAttachmentSyncManagerFactory(jx.a_2<OfflineDocumentStore> dbProvider,
            jx.a_2<AuthFlow> syncRepositoryProvider, jx.a_2<ChartData> userStoreProvider,
            jx.a_2<FileVault2> timeProvider, jx.a_2<ServiceNowManager> networkProvider,
            jx.a_2<String> accountIdProvider) {
        this.dbProvider = dbProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.userStoreProvider = userStoreProvider;
        this.timeProvider = timeProvider;
        this.networkProvider = networkProvider;
        this.accountIdProvider = accountIdProvider;
    }

    public static PendingAttachmentSyncManagerFactory of(jx.a_2<OfflineDocumentStore> dbProvider,
            jx.a_2<AuthFlow> syncRepositoryProvider, jx.a_2<ChartData> userStoreProvider,
            jx.a_2<FileVault2> timeProvider, jx.a_2<ServiceNowManager> networkProvider,
            jx.a_2<String> accountIdProvider) {
        return new PendingAttachmentSyncManagerFactory(dbProvider, syncRepositoryProvider,
                userStoreProvider, timeProvider, networkProvider, accountIdProvider);
    }

    public static PendingOfflineAttachmentSyncManager newInstance(OfflineDocumentStore db,
            AuthFlow syncRepository, ChartData userStore, FileVault2 time,
            ServiceNowManager network, String accountId) {
        return new PendingOfflineAttachmentSyncManager(db, syncRepository, userStore, time, network,
                accountId);
    }

    @Override
    public PendingOfflineAttachmentSyncManager get() {
        return newInstance(dbProvider.get(), syncRepositoryProvider.get(), userStoreProvider.get(), timeProvider.get(), networkProvider.get(), accountIdProvider.get());
    }
}
