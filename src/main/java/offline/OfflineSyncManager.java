/*
 * Coordinates the offline cache: full loads (generate or reuse a result token, fetch and process
 * the payload, download attachments, inflate pending documents, clean up, reload scripts),
 * incremental fetches, clearing, refresh reminders, and reads of cached feeds, applications, user
 * client and item sections from the offline database. Progress and failures are published through
 * the sync status store, whose current value also gates new loads. loadInProgress and
 * fetchInProgress keep a full load and an incremental fetch from overlapping. A successful load
 * registers incremental polling when refresh and incremental offline are both enabled, and
 * clearing the cache unregisters it. Stored JSON is turned back into models with Gson.
 */
package offline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArraySet;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.offline.OfflineCacheRequestType;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.rest.bodies.OfflineDailyCountersRequestBody;
import com.zennetec.sdk.rest.bodies.QueryParameters;
import com.zennetec.sdk.rest.bodies.TimeSpanCondition;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.responces.AgentDailySchedule;
import com.zennetec.sdk.rest.responces.AlpFeeds;
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse;
import com.zennetec.sdk.rest.responces.GetItemSectionsItemsResponse;
import com.zennetec.sdk.rest.responces.OfflineGenerateResponse;
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse;

import app.core2.AuthFlow;
import app.core2.DocumentDataAdapter;
import app.core2.ServiceNowManager;

import app.documents.DocumentRepository2;
import app.documents.ScriptEnvironmentType;
import app.documents.ScriptRepository;

import app.mobile.DocumentVersion;

import app.network.AgentScheduleManager;

import app.offline2.ItemSectionFeedEntity;
import app.offline2.OfflineAlpFeedEntity;
import app.offline2.OfflineApplicationListEntity;
import app.offline2.OfflineDocumentEntity;
import app.offline2.OfflineUserClientEntity;
import app.offline2.OfflineWriteBackAction;

import app.upload2.Clock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import listeners.OfflineListener;

import offline.writeback.OfflineWriteBackSynchronizer;

import okhttp3.ResponseBody;

public class OfflineSyncManager {

    /**
     * Sentinel for both an unset refresh date in prefs and the no-reminder result of
     * computeReminderOffset; comparisons with long values unbox it to -1.
     */
    public static final Long NO_OFFSET = -1L;

    private final OfflineDatabase database;
    private final OfflinePreferences prefs;
    private final Gson gson;
    private final AttachmentDownloader cacheManager;
    private final PendingRepository scriptSource;
    private final ScriptRepository deviceInfo;
    private final Context appContext;

    private final ServiceNowManager userRepository;
    private final OfflinePreferences2 reminderSettings;
    private final AgentScheduleManager scheduler;
    private final Clock clock;
    private final OfflineEntityRepository attachmentStore;
    private final OfflinePlaceholderReplacer notificationManager;
    private final RefreshCacheScheduler alarmScheduler;
    private final ServerPropertiesPreferences properties;
    private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;
    private final OfflineSyncStatusStore stateHolder;
    private final OfflineCacheTimes timeProvider;
    private final OfflinePayloadProcessor payloadProcessor;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private final AuthFlow offlineApi;
    private final DocumentDataAdapter itemSectionApi;
    private final javax.inject.Provider<DocumentVersion> serverVersionProvider;
    private final javax.inject.Provider<OfflineListener> listenerProvider;
    private final DocumentRepository2 documentRepository;
    private final OfflineWriteBackSynchronizer writeBackApi;
    private final DatabaseSizeCalculator featureToggle;
    private final IncrementalPollScheduler cacheNotifier;
    private final OfflineDocumentDataInflater syncStatusStore;
    /**
     * Set by loadOfflineCache and cleared by resetCacheFlag or handleError;
     * fetchIncrementalPayload refuses to start while it is true.
     */
    private boolean loadInProgress;
    /**
     * Set only in fetchIncrementalPayload and cleared on every outcome: processed payload,
     * processing error or fetch error.
     */
    private boolean fetchInProgress;

    /**
     * Only the application context is kept. The script subscription starts at construction,
     * outside disposables, so handleError never cancels it; polling is registered on the same
     * condition onCacheLoaded uses.
     */
    @SuppressLint("CheckResult")
    public OfflineSyncManager(AuthFlow offlineApi, OfflineDatabase database, OfflinePreferences prefs, Gson gson,
                              AttachmentDownloader cacheManager, PendingRepository scriptSource,
                              ScriptRepository deviceInfo, Context context, ServiceNowManager userRepository,
                              OfflinePreferences2 reminderSettings, AgentScheduleManager scheduler,
                              Clock clock, OfflineEntityRepository attachmentStore,
                              OfflinePlaceholderReplacer notificationManager, RefreshCacheScheduler alarmScheduler,
                              ServerPropertiesPreferences properties, javax.inject.Provider<AppseeAnalytics> analyticsProvider,
                              IncrementalPollScheduler cacheNotifier,
                              OfflineSyncStatusStore stateHolder, OfflinePayloadProcessor payloadProcessor,
                              OfflineCacheTimes timeProvider, io.reactivex.rxjava3.disposables.CompositeDisposable disposables, DocumentDataAdapter itemSectionApi,
                              javax.inject.Provider<DocumentVersion> serverVersionProvider,
                              javax.inject.Provider<OfflineListener> listenerProvider,
                              DocumentRepository2 documentRepository,
                              OfflineWriteBackSynchronizer writeBackApi,
                              DatabaseSizeCalculator featureToggle,
                              OfflineDocumentDataInflater syncStatusStore) {
        this.offlineApi = offlineApi;
        this.database = database;
        this.prefs = prefs;
        this.gson = gson;
        this.cacheManager = cacheManager;
        this.scriptSource = scriptSource;
        this.deviceInfo = deviceInfo;
        this.appContext = context.getApplicationContext();
        this.userRepository = userRepository;
        this.reminderSettings = reminderSettings;
        this.scheduler = scheduler;
        this.clock = clock;
        this.attachmentStore = attachmentStore;
        this.notificationManager = notificationManager;
        this.alarmScheduler = alarmScheduler;
        this.properties = properties;
        this.analyticsProvider = analyticsProvider;
        this.cacheNotifier = cacheNotifier;
        this.stateHolder = stateHolder;
        this.payloadProcessor = payloadProcessor;
        this.timeProvider = timeProvider;
        this.disposables = disposables;
        this.itemSectionApi = itemSectionApi;
        this.serverVersionProvider = serverVersionProvider;
        this.listenerProvider = listenerProvider;
        this.documentRepository = documentRepository;
        this.writeBackApi = writeBackApi;
        this.featureToggle = featureToggle;
        this.syncStatusStore = syncStatusStore;
        createScriptSubscription().subscribe(OfflineSyncManager::noop, timber.log.Timber::e);
        if (featureToggle.shouldRefresh() && properties.isIncrementalOfflineEnabled()) {
            cacheNotifier.register();
        }
    }

    private static void logScheduleLoadError(Throwable e) throws Throwable {
        timber.log.Timber.e("Offline scheduling info load error: %s", e.getMessage());
    }

    /**
     * Runs through doOnError before the subscriber's error handler, onIncrementalPayloadError,
     * receives the same error.
     */
    private void onIncrementalFetchError(Throwable error) throws Throwable {
        timber.log.Timber.e("Error fetching incremental payload " + error.getMessage());
        fetchInProgress = false;
        stateHolder.updateStatus(new SyncStatus.Failure.IncrementalCacheFetchFailed(error));
    }

    /**
     * Processing errors go to onIncrementalPayloadError, which clears fetchInProgress, so the
     * return keeps the flag from being cleared twice.
     */
    private void onIncrementalPayload(ResponseBody payload) throws Throwable {
        try {
            payloadProcessor.processIncrementalPayload(payload);
        } catch (Throwable e) {
            onIncrementalPayloadError(e);
            return;
        }
        fetchInProgress = false;
    }

    private void onIncrementalPayloadError(Throwable error) throws Throwable {
        timber.log.Timber.e("error handling inc payload response " + error.getMessage());
        stateHolder.updateStatus(new SyncStatus.Failure.IncrementalCacheFetchFailed(error));
        fetchInProgress = false;
    }

    /**
     * A null token fails the load chain, reaching onCacheLoadError; otherwise the payload for the
     * token is fetched, followed by the attachments listed in the response.
     */
    private io.reactivex.rxjava3.core.Completable handleGenerateResponse(boolean fromRefreshCall, OfflineGenerateResponse response) throws Throwable {
        String resultToken = response.getResultToken();
        if (resultToken == null) {
            return io.reactivex.rxjava3.core.Completable.error(new Throwable("Null generate token"));
        }
        return syncAttachments(fromRefreshCall, resultToken, response.getAttachments());
    }

    /**
     * Re-reads the feed by id through getAlpFeeds instead of decoding the entity passed in, so the
     * pair's value is null if the record no longer exists.
     */
    private Pair<String, AlpFeeds> buildFeedPair(OfflineAlpFeedEntity entity) throws Throwable {
        return new Pair<>(entity.getId(), getAlpFeeds(entity.getId()));
    }

    private static Iterable<OfflineAlpFeedEntity> toIterable(List<OfflineAlpFeedEntity> list) throws Throwable {
        return list;
    }

    /**
     * Callback for refreshCache; passing true lets scheduleReminder go on to compute and set an
     * alarm.
     */
    private void scheduleReminders() throws Throwable {
        scheduleReminder(true);
    }

    private io.reactivex.rxjava3.core.Completable processPayload(boolean fromRefreshCall, ResponseBody payload) throws Throwable {
        return payloadProcessor.refreshCache(payload, fromRefreshCall, this::scheduleReminders);
    }

    private String loadScriptJson(String id) throws Exception {
        return database.offlineDao().readDocument(id, false);
    }

    /**
     * Fire-and-forget on the io scheduler; not added to disposables, so handleError does not
     * cancel it.
     */
    private void flushPendingData() {
        io.reactivex.rxjava3.core.Completable.fromAction(database::clearPendingData).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(OfflineSyncManager::logPendingCleared, timber.log.Timber::e);
    }

    private String loadFeedJson(String id) throws Exception {
        return database.offlineDao().readDocument(id, false);
    }

    /**
     * Only DocumentVersion.V2 converts the stored entry JSON with the criteria and query.
     */
    private io.reactivex.rxjava3.core.SingleSource<JsonElement> fetchCustomPayload(String criteria, String jsonQuery, String entryJson) throws Throwable {
        if (serverVersionProvider.get() == DocumentVersion.V2) {
            return itemSectionApi.convertGroupsOffline(entryJson, criteria, jsonQuery);
        }
        return null;
    }

    private static Iterable<String> toIterableList(List<String> list) throws Throwable {
        return list;
    }

    private String loadAttachmentJson(String displayName) throws Exception {
        return database.offlineDao().readDocument(displayName, false);
    }

    private static OfflineDocumentEntity createEntry(String displayName, String json) throws Throwable {
        return new OfflineDocumentEntity(displayName, json, false);
    }

    /**
     * Maybe.fromCallable completes empty when the read returns null, so names with no stored
     * document are dropped from loadEntries.
     */
    private io.reactivex.rxjava3.core.MaybeSource<OfflineDocumentEntity> loadEntryAsync(String displayName) throws Throwable {
        return io.reactivex.rxjava3.core.Maybe.fromCallable(() -> loadAttachmentJson(displayName))
                .map(json -> createEntry(displayName, json));
    }

    /**
     * Fails at once when no user properties are available; otherwise the agent schedules for the
     * user's sys id are saved and the value discarded.
     */
    private io.reactivex.rxjava3.core.Completable syncUserData() {
        UserRepository user = userRepository.getPropertiesOrNull();
        if (user == null) {
            return io.reactivex.rxjava3.core.Completable.error(new Throwable("Null UserRepository"));
        }
        return offlineApi.getAgentSchedules(user.getUserSysId())
                .doOnSuccess(scheduler::saveSchedules).ignoreElement();
    }

    private io.reactivex.rxjava3.core.Completable fetchScripts(String id) throws Throwable {
        return deviceInfo.loadScripts(ScriptEnvironmentType.OFFLINE_V1_SCRIPTS, id, null);
    }

    private void emitLoadingState(boolean trigger) throws Throwable {
        stateHolder.updateStatus(new SyncStatus.CacheState.AwaitingCacheGeneration(trigger));
    }

    /**
     * A stored token skips generation and passes a null attachment list, so only the payload is
     * fetched, as on the resume path; a null token first asks the server to generate a cache of
     * the given type.
     */
    private io.reactivex.rxjava3.core.Completable loadCacheRequest(boolean trigger, String token, OfflineCacheRequestType type) {
        if (token != null) {
            return syncAttachments(trigger, token, null);
        }
        return offlineApi.generateOfflineCache(type).flatMapCompletable(response -> handleGenerateResponse(trigger, response));
    }

    /**
     * Runs in the load chain only after pending documents have been inflated.
     */
    private void clearOfflineData() throws Throwable {
        notificationManager.replacePlaceholders();
        attachmentStore.clearEntities();
        database.cleanUp();
    }

    private void resetCacheFlag() throws Throwable {
        loadInProgress = false;
    }

    /**
     * Delivered on the main thread. Status becomes Done before the caller's callback runs, and
     * polling is registered only after that.
     */
    private void onCacheLoaded(io.reactivex.rxjava3.functions.Action callback) throws Throwable {
        timber.log.Timber.d("Cache loaded successfully");
        notifyCacheUpdated();
        prefs.setCacheDownloadComplete(true);
        stateHolder.updateStatus(SyncStatus.Done.INSTANCE);
        callback.run();
        if (featureToggle.shouldRefresh() && properties.isIncrementalOfflineEnabled()) {
            cacheNotifier.register();
        }
    }

    /**
     * handleError posts GeneralFailure for the non-null error and clears disposables;
     * errorCallback may be null, as from resumeCacheDownload.
     */
    private void onCacheLoadError(io.reactivex.rxjava3.functions.Consumer<Throwable> errorCallback, Throwable error) throws Throwable {
        timber.log.Timber.d(error, "Error loading cache");
        handleError(error);
        if (errorCallback != null) {
            errorCallback.accept(error);
        }
    }

    private static void noop() throws Throwable {}

    /**
     * A null or empty list, as on the token path of loadCacheRequest, completes at once.
     */
    private io.reactivex.rxjava3.core.Completable attachAttachments(List<AttachmentActivityModel> attachments) {
        if (attachments != null && !attachments.isEmpty()) {
            // Old attachments are removed before new ones are downloaded; download errors are
            // swallowed by onErrorComplete() so they do not fail the cache load.
            return cacheManager.removeOldAttachments(attachments)
                    .andThen(io.reactivex.rxjava3.core.Completable.fromObservable(payloadProcessor.downloadAttachments2(attachments)))
                    .onErrorComplete()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        }
        return io.reactivex.rxjava3.core.Completable.complete();
    }

    private void updateAlpFeed(OfflineAlpFeedEntity feedEntity) throws Throwable {
        timber.log.Timber.d("Updating alp feed %s", feedEntity.getId());
        database.offlineDao().insertDocumentRecord(feedEntity);
    }

    /**
     * The payload is processed with isExternal passed as the fromRefreshCall flag; network and
     * processing run on the io scheduler.
     */
    private io.reactivex.rxjava3.core.Completable fetchPayload(boolean isExternal, String token) {
        return offlineApi.fetchOfflinePayload(token, 100, 3)
                .flatMapCompletable(payload -> processPayload(isExternal, payload)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private void storeEntry(String displayName, String json) throws Throwable {
        database.offlineDao().insertDocument(new OfflineDocumentEntity(displayName, json, false));
    }

    /**
     * When refresh is off the status is left as it is.
     */
    private void notifyFeatureEnabled() {
        if (featureToggle.shouldRefresh()) {
            stateHolder.updateStatus(SyncStatus.Done.INSTANCE);
        }
    }

    /**
     * Pending data is cleared first; a null error, as from the reset at the start of
     * loadOfflineCache, posts Idle instead of a failure.
     */
    private void emitFailureState(Throwable error) {
        flushPendingData();
        if (error != null) {
            stateHolder.updateStatus(new SyncStatus.Failure.GeneralFailure(error));
        } else {
            stateHolder.updateStatus(SyncStatus.Idle.INSTANCE);
        }
    }

    /**
     * The payload must finish before attachments start; a payload error fails the chain and skips
     * attachments, while attachment errors are swallowed in attachAttachments.
     */
    private io.reactivex.rxjava3.core.Completable syncAttachments(boolean isExternal, String token, List<AttachmentActivityModel> attachments) {
        return fetchPayload(isExternal, token).andThen(attachAttachments(attachments));
    }

    /**
     * Gives milliseconds until the stored refresh date, only if that date lies in the current
     * schedule: a date of 10:30 with a clock at 10:00 gives 1,800,000. An unset date, no schedule,
     * or a date outside the schedule gives -1; a past date inside the schedule gives a negative
     * value.
     */
    private long computeReminderOffset() {
        long time = prefs.getCacheRefreshNeededDate();
        AgentDailySchedule schedule = scheduler.findCurrentSchedule();

        if (time == NO_OFFSET || schedule == null) {
            return -1;
        }

        if (schedule.contains(time)) {
            return time - clock.currentTimeMillis();
        }

        return -1L;
    }

    /**
     * The provider may yield null, in which case no event is tracked.
     */
    private void notifyCacheUpdated() {
        AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null) {
            analytics.trackEventName(AppseeAnalytics.AnalyticsEvent.CACHE_UPDATED_SUCCESSFULLY.getEventString());
        }
    }

    /**
     * The change itself is ignored; the current scheduled-download flag is read again.
     */
    private void onReminderSettingChanged(ServerPropertiesPreferences.PropertyChange change) {
        scheduleReminder(properties.isScheduledDownloadEnabled());
    }

    /**
     * For each pending id the offline V1 scripts are loaded; errors are logged and turned into
     * completion, so scripts never fail the load chain or the constructor's subscription.
     */
    private io.reactivex.rxjava3.core.Completable createScriptSubscription() {
        return scriptSource.pendingChanges().flatMapCompletable(this::fetchScripts).doOnError(timber.log.Timber::e).onErrorComplete();
    }

    private void applyCacheState(boolean reset) throws Throwable {
        database.resetOfflineData(reset);
    }

    /**
     * Runs only when the reset succeeds. Clearing the result id leaves resumeCacheDownload with
     * nothing to resume, and the incremental timestamp restarts at 0.
     */
    private void onOfflineCleared() throws Throwable {
        timber.log.Timber.i("Successfully cleared offline database and attachments");
        prefs.setCacheDownloadComplete(false);
        prefs.setCacheResultId(null);
        prefs.setIncrementalRequestTimestamp(0L);
        // With false, scheduleReminder only cancels any pending alarm.
        scheduleReminder(false);
        stateHolder.clearSyncErrors();
        cacheNotifier.unregister();
        OfflineListener listener = listenerProvider.get();
        if (listener != null) {
            listener.onCleared();
        }
        clearCacheManager();
    }

    private void emitReady() throws Throwable {
        stateHolder.updateStatus(SyncStatus.Idle.INSTANCE);
    }

    private static void logPendingCleared() throws Throwable {
        timber.log.Timber.d("Pending data cleared");
    }

    private void onScheduleLoaded() throws Throwable {
        timber.log.Timber.d("Offline scheduling info load complete");
        scheduleReminder(true);
        userRepository.onEvent();
    }

    /**
     * Also used as a reset before each load; clearing disposables cancels a running load chain.
     */
    public void handleError(Throwable error) {
        loadInProgress = false;
        disposables.clear();
        emitFailureState(error);
    }

    public boolean isFetching() {
        return fetchInProgress;
    }

    public io.reactivex.rxjava3.core.Completable resetOfflineCache() {
        return resetOfflineCacheImpl(true);
    }

    /**
     * Nothing runs until the caller subscribes. The database is reset, then unreferenced
     * attachments are removed; onOfflineCleared runs only on success, while emitReady in doFinally
     * posts Idle after success, error or disposal.
     */
    @SuppressLint("CheckResult")
    public io.reactivex.rxjava3.core.Completable resetOfflineCacheImpl(boolean reset) {
        return io.reactivex.rxjava3.core.Completable.fromAction(() -> applyCacheState(reset)).andThen(cacheManager.removeUnreferencedAttachments())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnComplete(this::onOfflineCleared)
                .doOnError(timber.log.Timber::e).doFinally(this::emitReady);
    }

    public void clearState() {
        stateHolder.clearSyncErrors();
    }

    public void clearCacheManager() {
        cacheManager.clearFiles();
    }

    public boolean isFeatureEnabled() {
        return featureToggle.shouldRefresh();
    }

    public io.reactivex.rxjava3.core.Completable fetchSyncStatus() {
        return offlineApi.fetchSyncStatus();
    }

    /**
     * Not added to disposables, so handleError does not cancel it.
     */
    public void syncUserDataAsync() {

        syncUserData().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(this::onScheduleLoaded, OfflineSyncManager::logScheduleLoadError);
    }

    public void syncUserIfNeeded() {
        if (shouldSyncUser()) {
            syncUserDataAsync();
        }
    }

    /**
     * Skipped while either a full load or a fetch is running; the request uses the stored result
     * id and the last incremental timestamp, and is not tracked in disposables.
     */
    public void fetchIncrementalPayload() {
        if (fetchInProgress || loadInProgress) {
            timber.log.Timber.d("cache fetch already in progress");
        } else {
            fetchInProgress = true;
            long lastFetch = prefs.getIncrementalRequestTimestamp();
            offlineApi.fetchIncrementalPayload(prefs.getCacheResultId(), lastFetch).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .doOnError(this::onIncrementalFetchError).subscribe(this::onIncrementalPayload, this::onIncrementalPayloadError);
        }
    }

    /**
     * Emits one pair per feed record from a single read of the records.
     */
    public io.reactivex.rxjava3.core.Flowable<Pair<String, AlpFeeds>> loadFeedsWithIds() {
        return loadAllFeeds().map(this::buildFeedPair);
    }

    public io.reactivex.rxjava3.core.Flowable<OfflineAlpFeedEntity> loadAllFeeds() {
        return database.offlineDao().observeDocumentRecords(false).flattenAsFlowable(OfflineSyncManager::toIterable);
    }

    /**
     * Returns null when no record exists for the id.
     */
    public AlpFeeds getAlpFeeds(String alpConfigId) {
        AlpFeeds feeds = null;
        OfflineAlpFeedEntity feedEntity = database.offlineDao().getDocumentRecord(alpConfigId, false);
        if (feedEntity != null) {
            feeds = gson.fromJson(feedEntity.getFeedJson(), AlpFeeds.class);
        }

        return feeds;
    }

    /**
     * Returns an empty list when no application list is stored.
     */
    public List<ApplicationModel> getApplications() {
        List<ApplicationModel> appList = new ArrayList<>();
        OfflineApplicationListEntity appListEntity = database.offlineDao().getDocumentDao();
        if (appListEntity != null) {
            appList = gson.fromJson(appListEntity.getApplicationListJson(), new TypeToken<List<ApplicationModel>>() {
            }.getType());
        }
        return appList;
    }

    public Date getCurrentDate() {
        return timeProvider.getCachedTimes().getCacheExpirationDate();
    }

    /**
     * The guard treats any CacheState, such as AwaitingCacheGeneration, as a load underway; a
     * status with no value yet passes it.
     */
    @SuppressLint("CheckResult")
    public void loadOfflineCache(io.reactivex.rxjava3.functions.Action callback, io.reactivex.rxjava3.functions.Consumer<Throwable> errorCallback, boolean fromRefreshCall, String resultToken, OfflineCacheRequestType offlineCacheRequest) {
        if (stateHolder.getStatus().getValue() instanceof SyncStatus.CacheState) {
            timber.log.Timber.d("Already loading offline cache - not trying again");
            return;
        }
        // Clears old subscriptions, flushes pending data and posts Idle before
        // AwaitingCacheGeneration is posted.
        handleError(null);
        stateHolder.updateStatus(new SyncStatus.CacheState.AwaitingCacheGeneration(fromRefreshCall));
        timber.log.Timber.d("Loading cache");
        loadInProgress = true;

        // Order: clear pending data, post the loading state again, fetch payload and attachments,
        // inflate pending documents, clear offline data, reload scripts. Work runs on io and
        // results on the main thread; loadInProgress resets on any end and disposables clear on
        // termination.
        disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(database::clearPendingData)
                .doOnComplete(() -> emitLoadingState(fromRefreshCall))
                .andThen(loadCacheRequest(fromRefreshCall, resultToken, offlineCacheRequest))
                .andThen(syncStatusStore.inflatePendingDocumentsCompletable())
                .andThen(io.reactivex.rxjava3.core.Completable.fromAction(this::clearOfflineData))
                .andThen(createScriptSubscription()).doFinally(this::resetCacheFlag)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnTerminate(disposables::clear)
                .subscribe(() -> onCacheLoaded(callback), (error) -> onCacheLoadError(errorCallback, error))
        );
    }

    /**
     * A new download is starting: the stored cache counts as incomplete until it has loaded.
     */
    public void prepareCacheDownload() {
        prefs.setCacheDownloadComplete(false);
    }

    /**
     * Continues an interrupted download. A load still running is left alone; otherwise the
     * payload of the stored result token is fetched again, without generating a new cache.
     */
    public void resumeCacheDownload() {
        String resultToken = prefs.getCacheResultId();
        if (loadInProgress || resultToken == null) {
            return;
        }
        // Failures reach only the status store because no error callback is given; the null
        // request type is never used since the token is non-null.
        loadOfflineCache(OfflineSyncManager::noop, null, false, resultToken, null);
    }

    /**
     * Sum of the offline database size and the attachment files' total size.
     */
    public long getStorageUsage() {
        return featureToggle.getDatabaseSize(appContext) + cacheManager.getTotalSize();
    }

    public Date getLastSyncDate() {
        return timeProvider.getCachedTimes().getCachedDate();
    }

    /**
     * Besides applying the current flag, subscribes so that every later property change
     * reschedules the reminder.
     */
    @SuppressLint("CheckResult")
    public void refreshReminderSettings() {
        notifyFeatureEnabled();
        scheduleReminder(properties.isScheduledDownloadEnabled());
        properties.getChanges().subscribe(this::onReminderSettingChanged, timber.log.Timber::e);
    }

    io.reactivex.rxjava3.core.Maybe<String> loadScript(String id) {
        return io.reactivex.rxjava3.core.Maybe.fromCallable(() -> loadScriptJson(id));
    }

    public List<Exception> getPendingErrors() {
        return stateHolder.getErrors();
    }

    /**
     * The body carries both the device's default time zone id and the caller's timezone, with
     * startTime and endTime as the span condition.
     */
    public io.reactivex.rxjava3.core.Single<DailyItemsCountsResponse> fetchDailyCounters(String tableName, JsonElement query, ParameterData content, long startTime,
                                                               long endTime, String timezone) {
        OfflineDailyCountersRequestBody body = new OfflineDailyCountersRequestBody(TimeZone.getDefault().getID(), tableName, query, content,
                new QueryParameters(new TimeSpanCondition(startTime, endTime)),
                timezone);

        return documentRepository.fetchOfflineDailyCounts(body);
    }

    public Long getLastFetchTime() {
        return prefs.getIncrementalRequestTimestamp();
    }

    public void clearPreferences() {
        prefs.clear2();
    }

    /**
     * Multiplies the polling interval by 60: an interval of 15 gives 900.
     */
    public int getReminderMinutes() {
        return properties.getPollingIntervalInMinutes() * 60;
    }

    /**
     * Stored as the cache-stale flag that isSyncPending reads back.
     */
    public void setSyncEnabled(boolean stale) {
        prefs.setCacheStale(stale);
    }

    public GetItemSectionsItemsResponse getItemSections(String sectionId) {
        GetItemSectionsItemsResponse result = null;
        final ItemSectionFeedEntity itemSectionEntity = database.offlineDao().findEntry(sectionId);
        if (itemSectionEntity != null) {
            final String rawSection = itemSectionEntity.getItemSectionFeedJson();
            // Drop the outer braces so the stored fields can be merged into the wrapping feed object.
            String cleanSection = rawSection.substring(1, rawSection.length() - 1);
            // Assumes stored JSON of at least two characters; {} leaves an empty string and the
            // result stays null.
            if (!cleanSection.isEmpty()) {
                // Stored {"Items":[]} for section S1 becomes { "ItemFeeds": [{"SectionId":
                // "S1","Items":[]}]}.
                JsonElement content = JsonParser.parseString("{ \"ItemFeeds\": [{\"SectionId\": \"" + sectionId + "\"," + cleanSection + "}]}");
                result = itemSectionApi.convertItemSectionsBlocking(content);
            }
        }
        return result;
    }

    /**
     * All three must hold: refresh on, user repository not syncing, incremental offline enabled.
     */
    public boolean canSync() {
        return (featureToggle.shouldRefresh() && !userRepository.isSyncing() && properties.isIncrementalOfflineEnabled());
    }

    public io.reactivex.rxjava3.core.Single<OfflineWriteBackActionsSynchronizeResponse> submitWriteBacks(List<OfflineWriteBackAction> actionRequest) {
        return writeBackApi.synchronize(actionRequest);
    }

    public MimeStreamInfo getCacheEntry(String filename) {
        return cacheManager.openAttachmentStream(filename);
    }

    io.reactivex.rxjava3.core.Completable saveFeed(OfflineAlpFeedEntity feedEntity) {
        return io.reactivex.rxjava3.core.Completable.fromAction(() -> updateAlpFeed(feedEntity));
    }

    public io.reactivex.rxjava3.core.Single<JsonElement> fetchCustomJson(String id, String criteria, String jsonQuery) {
        return io.reactivex.rxjava3.core.Single.fromCallable(() -> loadFeedJson(id))
                .flatMap(entryJson -> fetchCustomPayload(criteria, jsonQuery, entryJson));
    }

    io.reactivex.rxjava3.core.Completable saveEntry(String displayName, String json) {
        return io.reactivex.rxjava3.core.Completable.fromAction(() -> storeEntry(displayName, json));
    }

    public SyncStatus getCurrentState() {
        return stateHolder.getStatus().getValue();
    }

    /**
     * Any pending alarm is always cancelled first, so false or a disabled scheduled download
     * leaves none. Otherwise an alarm is set for the computed offset, passing 2 when the wakeup
     * reminder is on and 1 when it is not.
     */
    public void scheduleReminder(boolean fromCacheRefresh) {
        alarmScheduler.cancelRefresh();

        if (!fromCacheRefresh || !properties.isScheduledDownloadEnabled()) {
            return;
        }

        final long refreshTime = computeReminderOffset();

        if (refreshTime == NO_OFFSET) {
            return;
        }

        int preference = reminderSettings.isWakeupReminderEnabled() ? 2 : 1;
        alarmScheduler.scheduleRefresh(appContext, preference, refreshTime, clock.currentTimeMillis());
    }

    public LiveData<SyncStatus> getStateLiveData() {
        return stateHolder.getStatus();
    }

    /**
     * Minutes to milliseconds: an offset of 30 gives 1,800,000.
     */
    public long getReminderOffsetMillis() {
        timber.log.Timber.i("got scheduled reminder offset from server = %s", properties.getScheduledDownloadReminderOffset());
        return properties.getScheduledDownloadReminderOffset() * 60 * 1000;
    }

    /**
     * Each stored name is looked up one by one; names without a document are skipped.
     */
    public io.reactivex.rxjava3.core.Flowable<OfflineDocumentEntity> loadEntries() {
        return database.offlineDao().observeNames(false).flattenAsFlowable(OfflineSyncManager::toIterableList)
                .flatMapMaybe(displayName -> loadEntryAsync(displayName));
    }

    /**
     * Returns null when no user client is stored.
     */
    public UserClientModel getUserClient() {
        UserClientModel userClient = null;
        OfflineUserClientEntity userClientEntity = database.offlineDao().getUserClient(false);
        if (userClientEntity != null) {
            userClient = gson.fromJson(userClientEntity.getUserClientJson(), UserClientModel.class);
        }

        return userClient;
    }

    public boolean isStateBusy() {
        return stateHolder.hasSyncErrors();
    }

    /**
     * True only in a mock environment with offline enabled and a stale schedule.
     */
    public boolean shouldSyncUser() {
        return userRepository.isMockEnvironment()
                && properties.isOfflineEnabled() && scheduler.isScheduleStale();
    }

    public boolean isSyncPending() {
        return prefs.isCacheStale();
    }

    static class OfflineException extends IOException {
    }

    /**
     * The id sets start empty rather than null.
     */
    public static class SyncPayload {
        String resultToken;
        List<AttachmentActivityModel> attachments;
        List<String> sectionIds;
        Long expirationDate;
        Long incrementalPayloadTimestamp;
        Long endTime;
        Set<String> pendingIds = new ArraySet<>();
        Set<String> failedIds = new ArraySet<>();
    }
}
