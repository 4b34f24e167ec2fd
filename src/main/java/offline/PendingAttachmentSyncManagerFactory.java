/*
 * Dagger factory for PendingOfflineAttachmentSyncManager, built from six providers. Each get()
 * resolves all six and passes them in constructor order: the offline document store, AuthFlow,
 * AttachmentDownloader, FileVault2, the server manager and an account id string. Each call builds
 * a new manager.
 */
package offline;

import com.zennetec.sdk.offline.PendingOfflineAttachmentSyncManager;
import com.zennetec.sdk.offline.db.OfflineDocumentStore;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;
import app.storage.FileVault2;

public final class PendingAttachmentSyncManagerFactory implements dagger.internal.Factory<PendingOfflineAttachmentSyncManager> {
    private final javax.inject.Provider<OfflineDocumentStore> dbProvider;

    private final javax.inject.Provider<AuthFlow> syncRepositoryProvider;

    private final javax.inject.Provider<AttachmentDownloader> userStoreProvider;

    private final javax.inject.Provider<FileVault2> timeProvider;

    private final javax.inject.Provider<ServiceNowManager> networkProvider;

    /**
     * The account id is a plain String binding, resolved again on every get().
     */
    private final javax.inject.Provider<String> accountIdProvider;

    /**
     * Stores the providers only; nothing is resolved until get().
     */
    public PendingAttachmentSyncManagerFactory(javax.inject.Provider<OfflineDocumentStore> dbProvider,
            javax.inject.Provider<AuthFlow> syncRepositoryProvider, javax.inject.Provider<AttachmentDownloader> userStoreProvider,
            javax.inject.Provider<FileVault2> timeProvider, javax.inject.Provider<ServiceNowManager> networkProvider,
            javax.inject.Provider<String> accountIdProvider) {
        this.dbProvider = dbProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.userStoreProvider = userStoreProvider;
        this.timeProvider = timeProvider;
        this.networkProvider = networkProvider;
        this.accountIdProvider = accountIdProvider;
    }

    public static PendingAttachmentSyncManagerFactory of(javax.inject.Provider<OfflineDocumentStore> dbProvider,
            javax.inject.Provider<AuthFlow> syncRepositoryProvider, javax.inject.Provider<AttachmentDownloader> userStoreProvider,
            javax.inject.Provider<FileVault2> timeProvider, javax.inject.Provider<ServiceNowManager> networkProvider,
            javax.inject.Provider<String> accountIdProvider) {
        return new PendingAttachmentSyncManagerFactory(dbProvider, syncRepositoryProvider,
                userStoreProvider, timeProvider, networkProvider, accountIdProvider);
    }

    /**
     * The argument order must match the manager's constructor; the String account id goes last.
     */
    public static PendingOfflineAttachmentSyncManager newInstance(OfflineDocumentStore db,
            AuthFlow syncRepository, AttachmentDownloader userStore, FileVault2 time,
            ServiceNowManager network, String accountId) {
        return new PendingOfflineAttachmentSyncManager(db, syncRepository, userStore, time, network,
                accountId);
    }

    /**
     * Resolves all six providers at call time and returns a new manager.
     */
    @Override
    public PendingOfflineAttachmentSyncManager get() {
        return newInstance(dbProvider.get(), syncRepositoryProvider.get(), userStoreProvider.get(), timeProvider.get(), networkProvider.get(), accountIdProvider.get());
    }
}
