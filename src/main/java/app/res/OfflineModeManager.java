/*
 * Tracks whether the app is in offline mode and switches it. The current mode lives in
 * offlineState, which is seeded from AppPreferences when the manager is built and exposed as
 * LiveData. Every method that switches mode ends in offlineModeCompletable, whose action runs
 * applyOfflineMode on the Android main thread, and only once something subscribes. goOffline and
 * goOfflineCompletable first write the manual-offline and snackbar flags to AppPreferences, and
 * nothing here clears them when going online.
 */
package app.res;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import java.util.HashMap;

import javax.inject.Provider;

import app.core2.ServiceNowManager;
import app.livedata.BooleanLiveData;
import app.upload2.CrashReporter;
import app.upload3.AttachmentFeatureGate;
import logging.Logger2;
import reservation.callbacks.ReservationCallbacks;

public class OfflineModeManager {

    private final AppPreferences settings;
    /**
     * Kept as a Provider and resolved at each notification. A null provider or a null tracker
     * skips the analytics call.
     */
    private final Provider<AnalyticsTracker> analyticsTracker;
    private final ServiceNowManager sessionManager;
    private final Provider<AppseeAnalytics> analyticsEvents;
    private final CrashReporter offlineCache;
    private final ReservationCallbacks connectivityMonitor;
    private final AttachmentFeatureGate featureFlags;
    /**
     * In-memory copy of the mode, where true means offline. isOffline, isOfflineMode and isOnline
     * read this value, not the preferences.
     */
    private final BooleanLiveData offlineState = new BooleanLiveData();

    public OfflineModeManager(
            AppPreferences settings, Provider<AnalyticsTracker> analyticsTracker, ServiceNowManager sessionManager,
            Provider<AppseeAnalytics> analyticsEvents, CrashReporter offlineCache, ReservationCallbacks connectivityMonitor,
            AttachmentFeatureGate featureFlags) {
        this.settings = settings;
        this.analyticsTracker = analyticsTracker;
        this.sessionManager = sessionManager;
        this.analyticsEvents = analyticsEvents;
        this.offlineCache = offlineCache;
        this.connectivityMonitor = connectivityMonitor;
        this.featureFlags = featureFlags;
        // Starts from the persisted value, so observers see the stored mode before any switch
        // happens.
        offlineState.setValue(settings.isOfflineEnabled());
    }

    private static void logOfflineMode(boolean offline) throws Throwable {
        Logger2.info("Offline Mode: %s", offline);
    }

    @SuppressLint("CheckResult")
    private void setOfflineModeAsync(boolean offline) {
        // Fire-and-forget: the subscription is not kept. On success the new mode is logged, and
        // any exception thrown by the action goes to Logger2.error instead of the caller.
        offlineModeCompletable(offline).subscribe(() -> logOfflineMode(offline), Logger2::error);
    }

    @SuppressLint("CheckResult")
    private io.reactivex.rxjava3.core.Completable offlineModeCompletable(final boolean offline) {
        // fromAction defers the work until subscription. subscribeOn(mainThread) makes the action,
        // including its setValue on offlineState, run on the Android main thread. A caller that
        // never subscribes changes nothing.
        return io.reactivex.rxjava3.core.Completable
                .fromAction(() -> applyOfflineMode(offline))
                .subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    // Persists the new state, then notifies the cache, analytics and, when the feature is on, the callbacks.
    private void applyOfflineMode(boolean offline) throws Throwable {
        sessionManager.setEnvironmentFlag(offline);
        settings.setOfflineEnabled(offline);
        offlineState.setValue(offline);
        notifyOfflineListeners(offline);
        if (featureFlags.isAttachmentUploadEnabled()) {
            if (offline) {
                connectivityMonitor.onConfirm();
            } else {
                connectivityMonitor.onCancel();
            }
        }
    }

    /**
     * The CrashReporter is told first and unconditionally. The analytics tracker is told only when
     * both its provider and the provided instance are non-null.
     */
    private void notifyOfflineListeners(boolean offline) {
        offlineCache.setOffline(offline);

        if (analyticsTracker == null) {
            return;
        }
        AnalyticsTracker tracker = analyticsTracker.get();
        if (tracker == null) {
            return;
        }
        if (offline) {
            tracker.notifyOfflineMode();
        } else {
            tracker.notifyOnlineMode();
        }
    }

    public boolean canWorkOffline() {
        return settings.isUserWentOfflineManually();
    }

    public boolean isOfflineEnabled() {
        return settings.isUserWentOfflineManuallyFromSnackbar();
    }

    public LiveData<Boolean> offlineStateLiveData() {
        return offlineState;
    }

    public boolean isOffline() {
        return offlineState.isTrue();
    }

    public boolean isOfflineMode() {
        return isOffline();
    }

    public boolean isOnline() {
        return !isOffline();
    }

    public void goOffline(boolean canWorkOffline, boolean snackbar) {
        settings.setUserWentOfflineManually(canWorkOffline);
        settings.setUserWentOfflineManuallyFromSnackbar(snackbar);

        // Analytics reports MANUAL when canWorkOffline is true and LOST_SERVICE otherwise, under
        // the OFFLINE_METHOD key. The event is skipped when the provider yields null, but the
        // switch below still runs.
        AppseeAnalytics appseeAnalytics = analyticsEvents.get();
        if (appseeAnalytics != null) {
            HashMap offlineMethodKeyMap = new HashMap<>();
            String methodValue = canWorkOffline ? AppseeAnalytics.OfflineMethod.MANUAL.getStringValue() : AppseeAnalytics.OfflineMethod.LOST_SERVICE.getStringValue();
            offlineMethodKeyMap.put(AppseeAnalytics.AnalyticsKey.OFFLINE_METHOD.getKeyString(), methodValue);
            appseeAnalytics.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent.GO_OFFLINE_TAPPED.getEventString(), offlineMethodKeyMap);
        }
        setOfflineModeAsync(true);
    }

    /**
     * Both flags are written as soon as this is called, even if the returned Completable is never
     * subscribed; the mode itself changes only on subscription. No analytics event is sent on this
     * path.
     */
    public io.reactivex.rxjava3.core.Completable goOfflineCompletable(boolean canWorkOffline, boolean snackbar) {
        settings.setUserWentOfflineManually(canWorkOffline);
        settings.setUserWentOfflineManuallyFromSnackbar(snackbar);
        return offlineModeCompletable(true);
    }

    public void goOnline() {
        setOfflineModeAsync(false);
    }

    public io.reactivex.rxjava3.core.Completable goOnlineCompletable() {
        return offlineModeCompletable(false);
    }

    /**
     * The outbox sync runs online: the switch happens when the caller subscribes.
     */
    public io.reactivex.rxjava3.core.Completable prepareSync() {
        return goOnlineCompletable();
    }

    /**
     * A failed sync returns to offline mode; the flags set by goOffline are kept.
     */
    public void onSyncFailed() {
        setOfflineModeAsync(true);
    }

}
