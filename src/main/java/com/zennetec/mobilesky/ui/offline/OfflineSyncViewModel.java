/*
 * Runs an offline sync as an RxJava Completable and reports its outcome as a SyncResult posted to
 * a single-event LiveData. syncManual and syncOnRegain both go through runSync. It records
 * analytics, prepares the sync and counts pending outbox items, then either posts SUCCESS at once
 * or shows a progress dialog, syncs the outbox and builds the result from outbox alerts or a
 * recount of pending items. Failures inside the outbox sync are published before the error reaches
 * runSync, which calls onSyncFailed and re-emits it. Most collaborators are providers resolved at
 * each use, and a null result from them is tolerated.
 */
package com.zennetec.mobilesky.ui.offline;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.offline.OfflineOutboxManager;
import com.zennetec.sdk.offline.error.MobileScriptError;
import com.zennetec.sdk.rest.models.actions.AlertModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;
import offline.OfflineSyncManager;
import geolocation.GeolocationPreferences;
import geolocation.GeolocationUploader;
import app.upload3.AttachmentFeatureGate;
import app.res.OfflineModeManager;
import app.livedata.SingleEventLiveData2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * View model for the offline sync dialog
 */
public class OfflineSyncViewModel {
    private final Provider<OfflineOutboxManager> outboxRepository;
    private final Scheduler scheduler;
    private final Provider<OfflineSyncManager> offlineSettings;
    private final OfflineModeManager offlineHelper;
    private final Provider<AppseeAnalytics> analyticsTracker;
    private final AttachmentFeatureGate networkMonitor;
    private final Provider<GeolocationUploader> offlineSyncer;
    private final Provider<GeolocationPreferences> connectivity;

    /**
     * Holds each sync outcome for the observing view; every path posts here, either through
     * publishResult or, when nothing needs syncing, directly through postSuccess.
     */
    private final SingleEventLiveData2<SyncResult> status = new SingleEventLiveData2<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The scheduler, mode manager and attachment feature gate arrive as instances, while the other
     * collaborators stay providers so each use resolves them afresh.
     */
    OfflineSyncViewModel(Provider<OfflineOutboxManager> outboxRepository,
                         Scheduler scheduler, Provider<OfflineSyncManager> offlineSettings,
                         OfflineModeManager helper, Provider<AppseeAnalytics> analyticsTracker,
                         AttachmentFeatureGate networkMonitor,
                         Provider<GeolocationUploader> offlineSyncer, Provider<GeolocationPreferences> connectivity) {
        this.outboxRepository = outboxRepository;
        this.scheduler = scheduler;
        this.offlineSettings = offlineSettings;
        offlineHelper = helper;
        this.analyticsTracker = analyticsTracker;
        this.networkMonitor = networkMonitor;
        this.offlineSyncer = offlineSyncer;
        this.connectivity = connectivity;
    }

    /**
     * Returns the outbox's alerts, or an empty list when the outbox provider or getAlerts yields
     * null, so fetchSyncResult never receives null from this path.
     */
    private List<AlertModel> loadAlerts() throws Exception {
        List<AlertModel> alerts = new ArrayList<>();
        if (outboxRepository.get() != null) {
            List<AlertModel> _alerts = outboxRepository.get().getAlerts();
            if (_alerts != null) {
                alerts = _alerts;
            }
        }
        return alerts;
    }

    /**
     * A positive count of items still pending after syncing means the sync did not finish: 3 gives
     * ERROR, while 0 gives SUCCESS.
     */
    private static SyncResult toSyncResult(Integer count){
        if (count > 0){
            return new SyncResult(SyncResult.SyncResultCode.ERROR);
        }
        return new SyncResult(SyncResult.SyncResultCode.SUCCESS);
    }

    /**
     * Any alert wins over the pending count: a non-empty list yields ALERT carrying the alerts,
     * and only an empty or null list falls back to recounting pending items.
     */
    private SingleSource<SyncResult> fetchSyncResult(List<AlertModel> alerts) throws Throwable {
        if (alerts == null || alerts.isEmpty()){
            return pendingCount().map(OfflineSyncViewModel::toSyncResult);
        }
        return Single.just(new SyncResult(SyncResult.SyncResultCode.ALERT, alerts));
    }

    /**
     * Posts directly to status, bypassing publishResult, so the skip path neither clears the
     * offline cache nor records the sync-complete event.
     */
    private void postSuccess() throws Throwable {
        status.postValue(new SyncResult(SyncResult.SyncResultCode.SUCCESS));
    }

    /**
     * Reached from runSync's onErrorResumeNext for a failure in any step; it tells the mode
     * manager the sync failed and re-emits the same error so subscribers still see it.
     */
    private CompletableSource handleError(Throwable e) throws Throwable {
        offlineHelper.onSyncFailed();
        return Completable.error(e);
    }

    private static void logClearCompleted() throws Throwable {
        timber.log.Timber.d("offline repository clear completed");
    }

    /**
     * Any non-zero count means items are pending, so 2 gives true and 0 gives false.
     */
    private static Boolean hasPendingItems(Integer count){
        return count != 0;
    }

    private void postResult(SyncResult result) throws Throwable {
        publishResult(result);
    }

    private CompletableSource syncIfNeeded(
            OfflineOutboxManager outbox,
            OfflineSyncFragment.OfflineSyncView view,
            Activity activity,
            Integer pending
    ) throws Throwable {
        boolean shouldSync = shouldSync(pending);
        return shouldSync ? syncAndNotify(outbox, view, activity) : skipSync();
    }

    /**
     * Runs through doOnError, so the error keeps travelling to runSync's handler afterwards;
     * REQUEST_FAILED carries the throwable for the view and also stops publishResult from clearing
     * the cache.
     */
    private void onSyncError(Throwable throwable) throws Throwable {
        timber.log.Timber.e(throwable);
        if (throwable instanceof MobileScriptError.SyncOfflineCacheFailure) {
            // An offline cache sync failure is still reported as success.
            publishResult(new SyncResult(SyncResult.SyncResultCode.SUCCESS));
        } else {
            publishResult(new SyncResult(SyncResult.SyncResultCode.REQUEST_FAILED, throwable));
        }
    }

    /**
     * clear disposes the held subscriptions but, unlike dispose, leaves the container usable for
     * later additions.
     */
    void dispose(){
        disposables.clear();
    }

    /**
     * Both sync entry points record the same go-online event, differing only in the method value;
     * with no analytics instance nothing is recorded.
     */
    private void trackOnline(final AppseeAnalytics.OfflineMethod method) throws Throwable {
        final AppseeAnalytics analytics = analyticsTracker.get();
        if (analytics == null) {
            return;
        }
        analytics.trackEventWithScreen(
                AppseeAnalytics.AnalyticsEvent.GO_ONLINE_TAPPED.getEventString(),
                analyticsParams(method)
        );
    }

    /**
     * Uploads geolocation only when preferences exist, server tracking is enabled and an uploader
     * is available; otherwise it does nothing.
     */
    private void notifyIfConnected() throws Throwable {
        final GeolocationUploader offlineGeoLocationSyncer = offlineSyncer.get();
        final GeolocationPreferences conn = connectivity.get();
        if (conn != null && conn.isServerTrackingEnabled() && offlineGeoLocationSyncer != null) {
            offlineGeoLocationSyncer.upload();
        }
    }

    private HashMap<String, Object> analyticsParams(AppseeAnalytics.OfflineMethod method){
        final HashMap<String, Object> params = new HashMap<>();
        params.put(AppseeAnalytics.AnalyticsKey.ONLINE_METHOD.getKeyString(), method.getStringValue());
        return params;
    }

    /**
     * The progress dialog needs a support fragment manager, so for any other Activity type no
     * dialog is shown and the sync still proceeds.
     */
    private void showDialog(OfflineSyncFragment.OfflineSyncView view, Activity activity){
        if(activity instanceof  AppCompatActivity){
            final AppCompatActivity act =(AppCompatActivity) activity;
            new ProgressDialogFragment(view, act).show(act.getSupportFragmentManager(), "dialog");
        }
    }
    /**
     * Attempt to sync any items that are pending in the outbox
     */
    private Completable syncOutboxItems(OfflineSyncFragment.OfflineSyncView view, Activity activity) {
        // This runs while runSync assembles its chain, so the outbox is resolved then; a null
        // outbox becomes an error Completable that ends up in handleError.
        final OfflineOutboxManager outbox = outboxRepository.get();
        if (outbox == null) {
            return Completable.error(new Exception("Null outboxItemRepository"));
        }
        return outbox.countPending().flatMapCompletable(pending -> syncIfNeeded(outbox, view, activity, pending));
    }

    private Completable syncAndNotify(OfflineOutboxManager outbox, OfflineSyncFragment.OfflineSyncView view, Activity activity) {
        // The dialog is shown before syncAll is subscribed; errors from syncAll or from building
        // the result both pass through onSyncError.
        showDialog(view, activity);
        return outbox.syncAll()
                .andThen(syncPipeline())
                .doOnError(this::onSyncError);
    }

    /**
     * A sync runs when items are pending or, if the sync manager exists, when it reports a pending
     * sync: 0 pending with isSyncPending true still syncs, and a null count is treated as none.
     */
    private boolean shouldSync(Integer pending) {
        final OfflineSyncManager offlineSync = offlineSettings.get();
        if (offlineSync != null) {
            return (pending != null && pending > 0) || offlineSync.isSyncPending();
        }
        return pending != null && pending > 0;
    }

    private Completable trackSync(AppseeAnalytics.OfflineMethod method) {
        return Completable.fromAction(() -> trackOnline(method));
    }

    private void trackSyncComplete(SyncResult result) {
        final AppseeAnalytics analytics = analyticsTracker.get();
        if (analytics == null) {
            return;
        }

        // Only SUCCESS is recorded as success; any other code, such as ALERT, ERROR or
        // REQUEST_FAILED, is recorded as error.
        final String status = (result.code == SyncResult.SyncResultCode.SUCCESS)
                ? AppseeAnalytics.ActionStatus.SUCCESS.getStringValue()
                : AppseeAnalytics.ActionStatus.ERROR.getStringValue();

        final HashMap<String, Object> params = new HashMap<>();
        params.put(AppseeAnalytics.AnalyticsKey.SYNC_STATUS.getKeyString(), status);

        analytics.trackEventWithScreen(
                AppseeAnalytics.AnalyticsEvent.SYNC_COMPLETE.getEventString(),
                params
        );
    }

    // Notify if connected
    private Completable notifyConnectivity() {
        return Completable.fromAction(this::notifyIfConnected);
    }

    // Load alerts (or check pending items) and publish the result
    private Completable syncPipeline() {
        // Both steps are built from deferred sources, so alerts are loaded and the result is
        // published only when this Completable is subscribed.
        return loadAndMapAlerts().flatMapCompletable(this::publishAndRecover);
    }

    // Load and map alerts into a SyncResult
    private Single<SyncResult> loadAndMapAlerts() {
        return Single.fromCallable(this::loadAlerts)
                .flatMap(this::fetchSyncResult);
    }

    // Completable that posts SUCCESS when nothing to sync
    private Completable skipSync() {
        // Completable.complete() is the starting point, with postSuccess chained after it, so SUCCESS is
        // posted when this is subscribed and not when it is built.
        return Completable.complete().andThen(
                Completable.fromAction(this::postSuccess)
        );
    }

    // Publish SyncResult
    private CompletableSource publishAndRecover(SyncResult result) throws Throwable {
        return Completable.fromAction(() -> postResult(result));
    }

    private Completable runSync(
            OfflineSyncFragment.OfflineSyncView view,
            Activity activity,
            AppseeAnalytics.OfflineMethod method
    ) {
        // An error at any step skips the rest, including the geolocation upload; after prepareSync
        // completes, the following steps are subscribed on the given scheduler.
        return trackSync(method)                      // 1. Analytics start
                .andThen(offlineHelper.prepareSync())       // 2. Prepare
                .observeOn(scheduler)                         // 3. Scheduler switch
                .andThen(syncOutboxItems(view, activity))   // 4. Sync outbox
                .andThen(notifyConnectivity())              // 5. Notify connectivity
                .onErrorResumeNext(this::handleError);                // 6. Error handling
    }

    /**
     * Posts first; then, when attachment upload is disabled, a sync manager exists and the request
     * did not fail, it starts clearing the offline cache without waiting for it and turns sync
     * off, so ALERT and ERROR results also clear the cache.
     */
    private void publishResult(SyncResult result) {
        status.postValue(result);

        final OfflineSyncManager offlineSync = offlineSettings.get();

        timber.log.Timber.i("Offline syncing completed with status: %s", result.code.toString());

        if (!networkMonitor.isAttachmentUploadEnabled() && offlineSync != null && result.code != SyncResult.SyncResultCode.REQUEST_FAILED) {
            timber.log.Timber.i("Clearing offline cache.");
            offlineSync.resetOfflineCacheImpl(false).subscribe(OfflineSyncViewModel::logClearCompleted, timber.log.Timber::e);
            // disable sync option as cache is cleared.
            offlineSync.setSyncEnabled(false);
        }
        trackSyncComplete(result);
    }

    /**
     * With no outbox the count is 0, so hasPending reports false rather than failing.
     */
    public Single<Integer> pendingCount() {
        final OfflineOutboxManager outbox = outboxRepository.get();
        if (outbox == null) {
            return Single.just(0);
        }
        return outbox.countPending();
    }

    public SingleEventLiveData2<SyncResult> getStatus(){
        return status;
    }

    public Completable syncManual(OfflineSyncFragment.OfflineSyncView view, Activity activity) {
        return runSync(view, activity, AppseeAnalytics.OfflineMethod.MANUAL);
    }

    public Completable syncOnRegain(OfflineSyncFragment.OfflineSyncView view, Activity activity) {
        return runSync(view, activity, AppseeAnalytics.OfflineMethod.REGAIN_SERVICE);
    }

    public Single<Boolean> hasPending() {
        return pendingCount().map(OfflineSyncViewModel::hasPendingItems);
    }
}
