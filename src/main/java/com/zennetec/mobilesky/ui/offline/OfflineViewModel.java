/*
 * Holds the state of the offline cache screen as LiveData built from the sync manager, outbox
 * manager, offline-mode manager and network monitor. The constructor wires MediatorLiveData
 * chains: cacheStore's state feeds cacheInProgress, which in turn feeds staleState. Offline-mode,
 * network and pending-count changes all funnel into refreshOfflineState, which sets
 * offlineModeState. User toggles go through the settings repository as Rx calls whose results are
 * written back to preferences and LiveData, and failures raise downloadFailed. A forever observer
 * on downloadOverCellular and the CompositeDisposable tie work to this instance, and onCleared
 * releases both.
 */
package com.zennetec.mobilesky.ui.offline;

import android.content.res.Resources;
import android.icu.text.SimpleDateFormat;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.analytics.AppseeAnalytics.AnalyticsEvent;
import com.zennetec.sdk.analytics.AppseeAnalytics.AnalyticsKey;
import com.zennetec.sdk.analytics.AppseeAnalytics.OfflineDownloadAction;
import com.zennetec.sdk.offline.OfflineCacheRequestType;
import com.zennetec.sdk.offline.OfflineOutboxManager;

import app.livedata.BooleanLiveData;
import app.res.OfflineModeManager;
import core.StringIds;
import app.upload2.NetworkMonitor;

import datetime.DateTimePatternProvider;

import java.text.Format;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import offline2.OfflineBackgroundSyncManager;
import offline.CacheManager;
import offline.OfflinePreferences2;
import offline.OfflineSettingsRepository;
import offline.OfflineSyncManager;
import offline.SyncStatus;

public class OfflineViewModel extends ViewModel {
    /**
     * This may be null: every method here checks it before use, and without it the cache getters
     * fall back to 0 or null and getCacheState reports NO_CACHE.
     */
    private final OfflineSyncManager cacheStore;
    private final OfflineOutboxManager offlineCache;
    private final CacheManager cacheSync;
    private final OfflineSettingsRepository cacheRequests;
    private final OfflineModeManager networkMonitor;
    private final OfflineSyncViewModel outboxSync;
    private final OfflineBackgroundSyncManager offlineSettings;
    private final OfflinePreferences2 preferences;
    private final NetworkMonitor connectivity;
    /**
     * The provider is resolved on each analytics call rather than once, and the result is
     * null-checked before tracking.
     */
    private final javax.inject.Provider<AppseeAnalytics> analytics;
    /**
     * Used by observeDownloads and the three toggle methods, and disposed in onCleared; RxJava
     * disposes anything added to it after that at once.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private final DateTimePatternProvider cacheStateListener;
    private final MediatorLiveData<Boolean> cacheInProgress = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> staleState = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> offlineModeState = new MediatorLiveData<>();
    private final BooleanLiveData downloadOverCellular = new BooleanLiveData();
    private final BooleanLiveData backgroundDownload = new BooleanLiveData();
    private final BooleanLiveData downloadFailed = new BooleanLiveData();
    /**
     * Reacts to downloadOverCellular. Example: value false while the store is
     * AwaitingCacheGeneration for a sync the user did not start stops background sync with false.
     * Value true asks the store to sync the user if needed. False in any other state does nothing.
     */
    private final Observer<Boolean> observer = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean value) {
            if (OfflineViewModel.this.cacheStore == null) return;
            SyncStatus status = OfflineViewModel.this.cacheStore.getCurrentState();
            if (!value && status instanceof SyncStatus.CacheState.AwaitingCacheGeneration &&
                    !((SyncStatus.CacheState.AwaitingCacheGeneration) status).isSyncUserInitiated()){
                OfflineViewModel.this.offlineSettings.stopBackgroundSync(false);
            }
            if (value) OfflineViewModel.this.cacheStore.syncUserIfNeeded();
        }
    };

    enum CacheState {
        NO_CACHE,
        STALE_CACHE,
        AVAILABLE
    }

    OfflineViewModel(
            OfflineSyncManager cacheStore,
            OfflineOutboxManager offlineCache,
            CacheManager cacheSync,
            OfflineSettingsRepository cacheRequests,
            OfflineModeManager networkMonitor,
            OfflineSyncViewModel outboxSync,
            OfflineBackgroundSyncManager offlineSettings,
            OfflinePreferences2 preferences,
            NetworkMonitor connectivity,
            javax.inject.Provider<AppseeAnalytics> analytics,
            io.reactivex.rxjava3.disposables.CompositeDisposable disposables,
            DateTimePatternProvider cacheStateListener
    ) {
        this.cacheStore = cacheStore;
        this.offlineCache = offlineCache;
        this.cacheSync = cacheSync;
        this.cacheRequests = cacheRequests;
        this.networkMonitor = networkMonitor;
        this.outboxSync = outboxSync;
        this.offlineSettings = offlineSettings;
        this.preferences = preferences;
        this.analytics = analytics;
        this.connectivity = connectivity;
        this.disposables = disposables;
        this.cacheStateListener = cacheStateListener;

        // Without a store neither mediator gets a source, so cacheInProgress and staleState hold
        // no value and never emit.
        if (cacheStore != null) {
            cacheInProgress.addSource(cacheStore.getStateLiveData(),
                    cacheState -> onCacheStateChanged(cacheStore, cacheState));
            staleState.addSource(cacheInProgress, this::updateStaleState);
        }

        // Each of the three sources ignores its own payload and recomputes from current values, so
        // the order of emissions does not change the result.
        offlineModeState.addSource(networkMonitor.offlineStateLiveData(), this::onDownloadChanged);
        offlineModeState.addSource(connectivity.getNetworkLiveData(), this::onNetworkChanged);
        offlineModeState.addSource(offlineCache.getCount(), this::onPendingCountChanged);

        // downloadOverCellular starts from the background-downloading preference and
        // backgroundDownload from the Wi-Fi-only preference; setDownloadOverCellular and
        // setBackgroundDownload keep the same pairing.
        downloadOverCellular.setValue(preferences.getBackgroundDownloadingEnabled());
        backgroundDownload.setValue(preferences.getBackgroundDownloadOverWiFiOnly());
        downloadFailed.setValue(false);

        // Registered after the value above is set, so observeForever delivers that value at once
        // and the observer runs during construction. onCleared removes it, since no lifecycle ever
        // drops a forever observer.
        downloadOverCellular.observeForever(observer);
    }

    private long getCacheSize() {
        return cacheStore != null ? cacheStore.getStorageUsage() : 0;
    }

    private Date getCachedDate() {
        return cacheStore != null ? cacheStore.getLastSyncDate() : null;
    }

    private Date getCacheExpiry() {
        return cacheStore != null ? cacheStore.getCurrentDate() : null;
    }

    private Long getLastSyncTime() {
        // The 0L fallback loses any max taken against a real date, so the cached date alone
        // decides in isCacheStale and getCacheStatusText.
        return cacheStore != null ? cacheStore.getLastFetchTime() : 0L;
    }

    private int getStaleThreshold() {
        // The threshold is in minutes: isCacheStale turns 30 into 30 * 60 * 1000 = 1,800,000 ms,
        // which fits in an int.
        return 30;
    }

    /**
     * The cache is stale when the newer of the last sync date and the last fetch time is older
     * than the threshold. With 30 minutes, an update 45 minutes ago falls before now minus 30
     * minutes, so true, and one 10 minutes ago gives false. A disabled feature or a missing cached
     * date gives false, and having no store counts as a missing date.
     */
    private boolean isCacheStale() {
        if (cacheStore != null && !cacheStore.isFeatureEnabled()) return false;
        Date cittachedDate = getCachedDate();
        if (cittachedDate == null) {
            timber.log.Timber.e("CachedDate is null!");
            return false;
        }

        Date lastSynced = new Date(Math.max(cittachedDate.getTime(), getLastSyncTime()));
        Date staleTime = new Date(System.currentTimeMillis() - (getStaleThreshold() * 60 * 1000));

        return lastSynced.before(staleTime);
    }

    /**
     * These helpers declare Throwable so they fit RxJava 3's Action and Consumer, whose methods
     * may throw.
     */
    private static void logError(@NonNull Throwable e) throws Throwable {
      timber.log.Timber.e(e);
    }

    private void clearCacheInProgress() throws Throwable {
        cacheInProgress.setValue(false);
    }

    /**
     * Drops the error; observeDownloads uses it, so a failed clear never calls goOnline.
     */
    private static void ignoreError(@NonNull Throwable e) throws Throwable {
    }

    private void onCacheStateChanged(OfflineSyncManager source, SyncStatus value) {
        // The screen reads this as "cache available": it enables the clear-cache button and, via
        // staleState, the offline switch. It follows the feature flag, not the new status itself.
        cacheInProgress.setValue(source.isFeatureEnabled());
    }

    /**
     * Example: fetching true while the status LiveData holds Processing gives false; true with any
     * other status, or with no status yet, gives true; false gives false.
     */
    private void updateStaleState(Boolean fetching) {
        boolean isFetchingContent = fetching && !(getCacheStatus().getValue() instanceof SyncStatus.CacheState.Processing);
        staleState.setValue(isFetchingContent);
    }

    private void onDownloadChanged(Boolean offline) {
        refreshOfflineState();
    }

    private void onNetworkChanged(android.net.Network available) {
        refreshOfflineState();
    }

    private void onPendingCountChanged(Integer pending) {
        refreshOfflineState();
    }

    /**
     * Uses postValue because Rx may call this off the main thread. The three failure handlers
     * behave the same, and no code here sets downloadFailed back to false after construction.
     */
    private void onEnableFailed(@NonNull Throwable e) throws Throwable {
        downloadFailed.postValue(true);
        timber.log.Timber.e(e);
    }

    private void onDisableFailed(@NonNull Throwable e) throws Throwable {
        downloadFailed.postValue(true);
        timber.log.Timber.e(e);
    }

    private void onUpdateFailed(@NonNull Throwable e) throws Throwable {
        downloadFailed.postValue(true);
        timber.log.Timber.e(e);
    }

    /**
     * Nothing is tracked when the provider yields null.
     */
    private void updateBackgroundDownloadAnalytics(boolean enabled) {
        AppseeAnalytics analyticsService = analytics.get();
        if (analyticsService != null) {
            if (enabled) {
                analyticsService.trackEventName(AnalyticsEvent.ENABLE_BACKGROUND_DOWNLOAD.getEventString());
            } else {
                analyticsService.trackEventName(AnalyticsEvent.DISABLE_BACKGROUND_DOWNLOAD.getEventString());
            }
        }
    }

    /**
     * Offline if any of three conditions holds. Example: internet up and the manager not offline,
     * but 2 items pending, gives true; a null count counts as 0.
     */
    private void refreshOfflineState() {
        int pending = (offlineCache != null && offlineCache.getCount().getValue() != null) ? offlineCache.getCount().getValue() : 0;
        boolean offline = !connectivity.hasInternet() || networkMonitor.isOffline() || pending > 0;
        offlineModeState.setValue(offline);
    }

    public void enableOffline() {
        offlineSettings.stopBackgroundSync(true);
    }

    /**
     * Three independent steps, each skipped if its collaborator is null. The reset is observed on
     * the main thread because clearCacheInProgress calls setValue, which must run there.
     */
    public void cancelDownload() {
        if (cacheStore != null) {
            cacheStore.resetOfflineCache()
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> clearCacheInProgress(), e -> logError(e));
        }
        if (offlineCache != null) {
            offlineCache.refreshAll();
        }
        if (cacheSync != null) {
            cacheSync.clearCache();
        }
    }

    public boolean hasPendingItems() {
        Integer pending = getPendingCountLiveData().getValue();
        // Return true only if the value is non-null and greater than 0
        return pending != null && pending > 0;
    }

    /**
     * When the clear completes, the offline-mode manager is told to go online; errors are dropped.
     */
    public void observeDownloads() {
        if (cacheSync == null) return;
            disposables.add(cacheSync.clearCacheCompletable().subscribe(networkMonitor::goOnline, e -> ignoreError(e)));
    }

    public int getDefaultStaleMinutes() {
        return getStaleThreshold();
    }

    /**
     * Returns the unavailable text without a store or with the feature off, an empty string if
     * either date is missing, and otherwise the size, the last update time and the expiry. The
     * last update uses the same newer-of-two rule as isCacheStale.
     */
    String getCacheStatusText(Resources resources) {
        if (cacheStore == null || !cacheStore.isFeatureEnabled() ) {
                return resources.getString(StringIds.browse_cache_status_tile_unavailable);
        }

        Date cachedDate = getCachedDate();
        Date cacheExpiry = getCacheExpiry();
        if (cachedDate == null || cacheExpiry == null) return "";

        // Builds a new formatter on each call from the provider's pattern and the default locale;
        // format receives epoch milliseconds as a long, which date formats accept as a Number.
        Format timeFormat = new SimpleDateFormat(cacheStateListener.getPattern(), Locale.getDefault());
        return resources.getString(StringIds.browse_cache_status_tile_description,
                DownloadFileView.formatFileSize(getCacheSize()),
                timeFormat.format(Math.max(cachedDate.getTime(), getLastSyncTime())),
                timeFormat.format(cacheExpiry.getTime()));

    }

    public LiveData<Boolean> getCacheInProgressState() {
        return cacheInProgress;
    }

    public BooleanLiveData getBackgroundDownloadState() {
        return backgroundDownload;
    }

    public BooleanLiveData getDownloadFailedState() {
        return downloadFailed;
    }
    public BooleanLiveData getDownloadOverCellularState() {
        return downloadOverCellular;
    }

    boolean isBackgroundDownloadActive() {
        return networkMonitor.isOffline();
    }

    public LiveData<Boolean> getNetworkStatus() {
        return networkMonitor.offlineStateLiveData();
    }

    /**
     * The fallback is a fresh LiveData that never receives a value, so hasPendingItems reports
     * false without an outbox manager.
     */
    public LiveData<Integer> getPendingCountLiveData() {
        if (offlineCache != null) {
            return offlineCache.getCount();
        }
        return new MutableLiveData<>();
    }

    /**
     * Returns NO_CACHE without a store or with the feature off, STALE_CACHE when isCacheStale
     * holds, and otherwise AVAILABLE.
     */
    public CacheState getCacheState() {
        if (cacheStore != null && cacheStore.isFeatureEnabled()) {
            if (isCacheStale()) {
                return CacheState.STALE_CACHE;
            }
        } else {
            return CacheState.NO_CACHE;
        }
        return CacheState.AVAILABLE;
    }

    /**
     * Without a store, each call returns a new empty LiveData, so observers of it get no updates.
     */
    public LiveData<SyncStatus> getCacheStatus() {
        if (cacheStore != null) {
            return cacheStore.getStateLiveData();
        } else {
            return new MutableLiveData<>();
        }
    }

    public LiveData<Boolean> getOfflineModeState() {
        return offlineModeState;
    }

    public void goOffline() {
        // Without a store, nothing can be fetching.
        if (cacheStore != null && cacheStore.isFetching()) {
            timber.log.Timber.i("incremental cache download in progress, cannot go offline");
            return;
        }
        networkMonitor.goOffline(true, false);
    }

    /**
     * reportCacheExpired tracks its event only when this is true.
     */
    public boolean isSyncing() {
        return cacheSync != null && cacheSync.hasExpired();
    }

    public LiveData<Boolean> getStaleState() {
        return staleState;
    }

    /**
     * The preference is read back after writing and posted, so the LiveData shows what was stored.
     * The reminder is scheduled with true whatever the flag.
     */
    public void setBackgroundDownload(boolean enabled) {
        preferences.setBackgroundDownloadOverWiFiOnly(enabled);
        backgroundDownload.postValue(preferences.getBackgroundDownloadOverWiFiOnly());
        if (cacheStore != null) {
            cacheStore.scheduleReminder(true);
        }
    }

    /**
     * Called directly and as the success callback of all three toggle methods; here the reminder
     * follows the flag.
     */
    public void setDownloadOverCellular(boolean enabled) {
        preferences.setBackgroundDownloadingEnabled(enabled);
        downloadOverCellular.postValue(preferences.getBackgroundDownloadingEnabled());
        if (cacheStore != null) {
            cacheStore.scheduleReminder(enabled);
        }
    }

    public void requestManualOfflineCache() {
        offlineSettings.startBackgroundSync(OfflineCacheRequestType.Manual.INSTANCE);
    }

    /**
     * Disposes the sync view model, then pending Rx work, then removes the forever observer so
     * this instance can be collected.
     */
    @Override
    protected void onCleared() {
        outboxSync.dispose();
        disposables.dispose();
        downloadOverCellular.removeObserver(observer);
        super.onCleared();
    }

    /**
     * Analytics is recorded before the repository check, so the event is sent even with no
     * repository. On success the emitted Boolean goes to setDownloadOverCellular.
     */
    public void toggleBackgroundDownload(boolean enabled) {
        updateBackgroundDownloadAnalytics(enabled);

        if (cacheRequests == null) return;
        io.reactivex.rxjava3.disposables.Disposable subscription = cacheRequests.setScheduledDownloadStatus(enabled).subscribe(this::setDownloadOverCellular, this::onEnableFailed);
        disposables.add(subscription);
    }

    /**
     * Same flow as toggleBackgroundDownload without analytics, using the incremental-download
     * call.
     */
    public void toggleAutoUpdate(boolean enabled) {
        if (cacheRequests == null) return;
        io.reactivex.rxjava3.disposables.Disposable subscription = cacheRequests.setIncrementalDownloadStatus(enabled).subscribe(this::setDownloadOverCellular, this::onDisableFailed);
        disposables.add(subscription);
    }

    public void toggleCellularDownload(boolean enabled) {
        if (cacheRequests == null) return;
        io.reactivex.rxjava3.disposables.Disposable subscription = cacheRequests.setOfflineDownloadStatus(enabled).subscribe(this::setDownloadOverCellular, this::onUpdateFailed);
        disposables.add(subscription);
    }

    public void reportCacheExpired() {
        AppseeAnalytics analyticsService = analytics.get();
        if(isSyncing() && analyticsService != null) {
            analyticsService.trackEventName(AnalyticsEvent.OFFLINE_CACHE_EXPIRED.getEventString());
        }
    }

    /**
     * The METHOD value is UPDATE when the feature is enabled and DOWNLOAD otherwise; nothing is
     * sent without analytics or a store.
     */
    public void reportUpdateTapped() {
        AppseeAnalytics analyticsService = analytics.get();
        if (analyticsService == null || cacheStore == null) return;
        HashMap<String, String> updateAction = new HashMap<>();
        updateAction.put(AnalyticsKey.METHOD.getKeyString(), cacheStore.isFeatureEnabled() ? OfflineDownloadAction.UPDATE.getStringValue() : OfflineDownloadAction.DOWNLOAD.getStringValue());
        analyticsService.trackEventWithScreen(AnalyticsEvent.UPDATE_CACHE_TAPPED.getEventString(), updateAction);
    }
}
