/*
 * Dagger factory for WriteBackSyncManager. Each get() resolves the database, AuthFlow, file vault,
 * Gson, attachment gate and OfflineSyncManager, then builds a new manager. The two remaining
 * dependencies stay providers, and WriteBackSyncManager resolves them only while it handles
 * results. The factory keeps no instance, so every call yields a separate manager, and each one
 * takes its own DAO from the resolved database.
 */
package offline;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;
import com.google.gson.Gson;
import com.zennetec.sdk.offline.OfflineOutboxManager;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class WriteBackSyncManagerFactory implements Factory<WriteBackSyncManager> {

  /**
   * The manager takes its DAO from this database once, in its own constructor.
   */
  private final Provider<OfflineWriteBackActionsDatabase> database;

  private final Provider<AuthFlow> authFlow;

  private final Provider<FileVault2> fileVault;

  private final Provider<Gson> gson;

  private final Provider<OfflineOutboxManager> outboxManager;

  private final Provider<ServiceNowManager> serviceNowManager;

  private final Provider<AttachmentFeatureGate> attachmentFeatureGate;

  /**
   * Resolved in get(), so every WriteBackSyncManager built here requests an OfflineSyncManager
   * from this provider, even if attachment upload stays off.
   */
  private final Provider<OfflineSyncManager> offlineSyncManager;

  public WriteBackSyncManagerFactory(Provider<OfflineWriteBackActionsDatabase> database,
    Provider<AuthFlow> authFlow, Provider<FileVault2> fileVault, Provider<Gson> gson,
    Provider<OfflineOutboxManager> outboxManager,
    Provider<ServiceNowManager> serviceNowManager,
    Provider<AttachmentFeatureGate> attachmentFeatureGate,
    Provider<OfflineSyncManager> offlineSyncManager) {
    this.database = database;
    this.authFlow = authFlow;
    this.fileVault = fileVault;
    this.gson = gson;
    this.outboxManager = outboxManager;
    this.serviceNowManager = serviceNowManager;
    this.attachmentFeatureGate = attachmentFeatureGate;
    this.offlineSyncManager = offlineSyncManager;
  }

  public static WriteBackSyncManagerFactory create(Provider<OfflineWriteBackActionsDatabase> database,
    Provider<AuthFlow> authFlow, Provider<FileVault2> fileVault, Provider<Gson> gson,
    Provider<OfflineOutboxManager> outboxManager,
    Provider<ServiceNowManager> serviceNowManager,
    Provider<AttachmentFeatureGate> attachmentFeatureGate,
    Provider<OfflineSyncManager> offlineSyncManager) {
    return new WriteBackSyncManagerFactory(database, authFlow, fileVault, gson, outboxManager,
      serviceNowManager, attachmentFeatureGate, offlineSyncManager);
  }

  /**
   * The outbox and the other manager arrive as Provider types; the attachment gate and the sync
   * manager arrive already resolved.
   */
  public static WriteBackSyncManager newManager(OfflineWriteBackActionsDatabase database,
    AuthFlow authFlow, FileVault2 fileVault, Gson gson,
    Provider<OfflineOutboxManager> outboxManagerProvider,
    Provider<ServiceNowManager> serviceNowManagerProvider,
    AttachmentFeatureGate attachmentFeatureGateProvider,
    OfflineSyncManager offlineSyncManagerProvider) {
    return new WriteBackSyncManager(database, authFlow, fileVault, gson, outboxManagerProvider,
      serviceNowManagerProvider, attachmentFeatureGateProvider, offlineSyncManagerProvider);
  }

  @Override
  public WriteBackSyncManager get() {
    // Argument order follows the WriteBackSyncManager constructor; outboxManager and
    // serviceNowManager are passed as providers, not resolved values.
    return newManager(database.get(), authFlow.get(), fileVault.get(), gson.get(),
      outboxManager, serviceNowManager, attachmentFeatureGate.get(), offlineSyncManager.get());
  }
}
