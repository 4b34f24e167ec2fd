/*
 * Dagger factory for OfflineSyncManager that holds one provider per constructor dependency. Each
 * get() resolves most of them and passes the values to newManager, which forwards all 29 arguments
 * positionally to the OfflineSyncManager constructor. Three dependencies, analytics, document
 * version and the offline listener, are handed over as providers instead, so OfflineSyncManager
 * chooses when to obtain them. The factory keeps no instance of its own, so every get() constructs
 * a new manager and asks each remaining provider again.
 */
package offline;

import android.content.Context;

import app.core2.AuthFlow;
import app.core2.DocumentDataAdapter;
import app.core2.ServiceNowManager;
import app.documents.DocumentRepository2;
import app.documents.ScriptRepository;
import app.mobile.DocumentVersion;
import app.network.AgentScheduleManager;
import com.google.gson.Gson;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import javax.inject.Provider;
import offline.writeback.OfflineWriteBackSynchronizer;
import dagger.internal.Factory;
import app.upload2.Clock;

public final class OfflineManagerFactory implements Factory<OfflineSyncManager> {
  private final Provider<AuthFlow> authFlow;

  private final Provider<OfflineDatabase> database;

  private final Provider<OfflinePreferences> offlinePreferences;

  private final Provider<Gson> gson;

  private final Provider<AttachmentDownloader> attachmentDownloader;

  private final Provider<PendingRepository> pendingRepository;

  private final Provider<ScriptRepository> scriptRepository;

  private final Provider<Context> context;

  private final Provider<ServiceNowManager> serviceNowManager;

  private final Provider<OfflinePreferences2> offlinePreferences2;

  private final Provider<AgentScheduleManager> agentScheduleManager;

  /**
   * This is app.upload2.Clock, not the Provider<Date> clock that CacheManager uses, and it is
   * resolved to an instance before construction.
   */
  private final Provider<Clock> clock;

  private final Provider<OfflineEntityRepository> entityRepository;

  private final Provider<OfflinePlaceholderReplacer> placeholderReplacer;

  private final Provider<RefreshCacheScheduler> scheduler;

  private final Provider<ServerPropertiesPreferences> serverPropertiesPreferences;

  /**
   * Forwarded as the provider itself rather than resolved in get(), matching the Provider
   * parameter of newManager.
   */
  private final Provider<AppseeAnalytics> appseeAnalytics;

  /**
   * Resolved in get() like most dependencies, so an IncrementalPollScheduler instance exists
   * before the manager is constructed.
   */
  private final Provider<IncrementalPollScheduler> worker;

  private final Provider<OfflineSyncStatusStore> syncStatusStore;

  private final Provider<OfflinePayloadProcessor> payloadProcessor;

  private final Provider<OfflineCacheTimes> cacheTimes;

  /**
   * Resolved on each get(), so the manager receives whatever CompositeDisposable this binding
   * yields at that moment.
   */
  private final Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposableManager;

  private final Provider<DocumentDataAdapter> dataAdapter;

  /**
   * Kept as a provider and forwarded unresolved, so the version is read whenever
   * OfflineSyncManager asks for it, not fixed at construction.
   */
  private final Provider<DocumentVersion> documentVersion;

  /**
   * Provider of listeners.OfflineListener, forwarded unresolved in the same way as
   * documentVersion.
   */
  private final Provider<listeners.OfflineListener> deviceInfo;

  private final Provider<DocumentRepository2> documentRepository;

  private final Provider<OfflineWriteBackSynchronizer> writeBackSynchronizer;

  /**
   * Supplies the DatabaseSizeCalculator argument, which is resolved in get() before construction.
   */
  private final Provider<DatabaseSizeCalculator> locationAction;

  private final Provider<OfflineDocumentDataInflater> documentDataInflater;

  /**
   * Only stores the providers and calls none of them, so building the factory constructs no
   * dependency.
   */
  public OfflineManagerFactory(Provider<AuthFlow> authFlow, Provider<OfflineDatabase> database,
      Provider<OfflinePreferences> offlinePreferences, Provider<Gson> gson,
      Provider<AttachmentDownloader> attachmentDownloader,
      Provider<PendingRepository> pendingRepository, Provider<ScriptRepository> scriptRepository,
      Provider<Context> context, Provider<ServiceNowManager> serviceNowManager,
      Provider<OfflinePreferences2> offlinePreferences2,
      Provider<AgentScheduleManager> agentScheduleManager, Provider<Clock> clock,
      Provider<OfflineEntityRepository> entityRepository,
      Provider<OfflinePlaceholderReplacer> placeholderReplacer,
      Provider<RefreshCacheScheduler> scheduler,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferences,
      Provider<AppseeAnalytics> appseeAnalytics, Provider<IncrementalPollScheduler> worker,
      Provider<OfflineSyncStatusStore> syncStatusStore,
      Provider<OfflinePayloadProcessor> payloadProcessor, Provider<OfflineCacheTimes> cacheTimes,
      Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposableManager, Provider<DocumentDataAdapter> dataAdapter,
      Provider<DocumentVersion> documentVersion,
      Provider<listeners.OfflineListener> deviceInfo, Provider<DocumentRepository2> documentRepository,
      Provider<OfflineWriteBackSynchronizer> writeBackSynchronizer,
      Provider<DatabaseSizeCalculator> locationAction,
      Provider<OfflineDocumentDataInflater> documentDataInflater) {
    this.authFlow = authFlow;
    this.database = database;
    this.offlinePreferences = offlinePreferences;
    this.gson = gson;
    this.attachmentDownloader = attachmentDownloader;
    this.pendingRepository = pendingRepository;
    this.scriptRepository = scriptRepository;
    this.context = context;
    this.serviceNowManager = serviceNowManager;
    this.offlinePreferences2 = offlinePreferences2;
    this.agentScheduleManager = agentScheduleManager;
    this.clock = clock;
    this.entityRepository = entityRepository;
    this.placeholderReplacer = placeholderReplacer;
    this.scheduler = scheduler;
    this.serverPropertiesPreferences = serverPropertiesPreferences;
    this.appseeAnalytics = appseeAnalytics;
    this.worker = worker;
    this.syncStatusStore = syncStatusStore;
    this.payloadProcessor = payloadProcessor;
    this.cacheTimes = cacheTimes;
    this.disposableManager = disposableManager;
    this.dataAdapter = dataAdapter;
    this.documentVersion = documentVersion;
    this.deviceInfo = deviceInfo;
    this.documentRepository = documentRepository;
    this.writeBackSynchronizer = writeBackSynchronizer;
    this.locationAction = locationAction;
    this.documentDataInflater = documentDataInflater;
  }

  /**
   * Static equivalent of the constructor with the same parameter order.
   */
  public static OfflineManagerFactory create(Provider<AuthFlow> authFlow,
      Provider<OfflineDatabase> database, Provider<OfflinePreferences> offlinePreferences,
      Provider<Gson> gson, Provider<AttachmentDownloader> attachmentDownloader,
      Provider<PendingRepository> pendingRepository, Provider<ScriptRepository> scriptRepository,
      Provider<Context> context, Provider<ServiceNowManager> serviceNowManager,
      Provider<OfflinePreferences2> offlinePreferences2,
      Provider<AgentScheduleManager> agentScheduleManager, Provider<Clock> clock,
      Provider<OfflineEntityRepository> entityRepository,
      Provider<OfflinePlaceholderReplacer> placeholderReplacer,
      Provider<RefreshCacheScheduler> scheduler,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferences,
      Provider<AppseeAnalytics> appseeAnalytics, Provider<IncrementalPollScheduler> worker,
      Provider<OfflineSyncStatusStore> syncStatusStore,
      Provider<OfflinePayloadProcessor> payloadProcessor, Provider<OfflineCacheTimes> cacheTimes,
      Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposableManager, Provider<DocumentDataAdapter> dataAdapter,
      Provider<DocumentVersion> documentVersion,
      Provider<listeners.OfflineListener> deviceInfo, Provider<DocumentRepository2> documentRepository,
      Provider<OfflineWriteBackSynchronizer> writeBackSynchronizer,
      Provider<DatabaseSizeCalculator> locationAction,
      Provider<OfflineDocumentDataInflater> documentDataInflater) {
    // Arguments are positional and follow the field order above.
    return new OfflineManagerFactory(authFlow, database, offlinePreferences, gson, attachmentDownloader, pendingRepository, scriptRepository, context, serviceNowManager, offlinePreferences2, agentScheduleManager, clock, entityRepository, placeholderReplacer, scheduler, serverPropertiesPreferences, appseeAnalytics, worker, syncStatusStore, payloadProcessor, cacheTimes, disposableManager, dataAdapter, documentVersion, deviceInfo, documentRepository, writeBackSynchronizer, locationAction, documentDataInflater);
  }

  /**
   * Takes resolved values except for the three Provider parameters. Code outside Dagger can use it
   * to build an OfflineSyncManager with the same wiring as get().
   */
  public static OfflineSyncManager newManager(AuthFlow authFlow, OfflineDatabase database,
      OfflinePreferences offlinePreferences, Gson gson,
      AttachmentDownloader attachmentDownloader, PendingRepository pendingRepository,
      ScriptRepository scriptRepository, Context context, ServiceNowManager serviceNowManager,
      OfflinePreferences2 offlinePreferences2, AgentScheduleManager agentScheduleManager,
      Clock clock, OfflineEntityRepository entityRepository,
      OfflinePlaceholderReplacer placeholderReplacer, RefreshCacheScheduler scheduler,
      ServerPropertiesPreferences serverPropertiesPreferences,
      Provider<AppseeAnalytics> appseeAnalytics, IncrementalPollScheduler worker,
      OfflineSyncStatusStore syncStatusStore, OfflinePayloadProcessor payloadProcessor,
      OfflineCacheTimes cacheTimes, io.reactivex.rxjava3.disposables.CompositeDisposable disposableManager,
      DocumentDataAdapter dataAdapter, Provider<DocumentVersion> documentVersion,
      Provider<listeners.OfflineListener> deviceInfo, DocumentRepository2 documentRepository,
      OfflineWriteBackSynchronizer writeBackSynchronizer, DatabaseSizeCalculator locationAction,
      OfflineDocumentDataInflater documentDataInflater) {
    // Every argument is forwarded by position. The order must stay aligned with the
    // OfflineSyncManager constructor, and the compiler checks only the parameter types.
    return new OfflineSyncManager(authFlow, database, offlinePreferences, gson, attachmentDownloader, pendingRepository, scriptRepository, context, serviceNowManager, offlinePreferences2, agentScheduleManager, clock, entityRepository, placeholderReplacer, scheduler, serverPropertiesPreferences, appseeAnalytics, worker, syncStatusStore, payloadProcessor, cacheTimes, disposableManager, dataAdapter, documentVersion, deviceInfo, documentRepository, writeBackSynchronizer, locationAction, documentDataInflater);
  }

  @Override
  public OfflineSyncManager get() {
    // Resolves 26 providers, passes the other 3 through, and returns a new OfflineSyncManager; a
    // provider that throws aborts the call.
    return newManager(authFlow.get(), database.get(), offlinePreferences.get(), gson.get(), attachmentDownloader.get(), pendingRepository.get(), scriptRepository.get(), context.get(), serviceNowManager.get(), offlinePreferences2.get(), agentScheduleManager.get(), clock.get(), entityRepository.get(), placeholderReplacer.get(), scheduler.get(), serverPropertiesPreferences.get(), appseeAnalytics, worker.get(), syncStatusStore.get(), payloadProcessor.get(), cacheTimes.get(), disposableManager.get(), dataAdapter.get(), documentVersion, deviceInfo, documentRepository.get(), writeBackSynchronizer.get(), locationAction.get(), documentDataInflater.get());
  }
}
