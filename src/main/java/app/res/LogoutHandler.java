/*
 * Responds to the InstanceSwitchListener lifecycle by tearing down and rebuilding per-user state.
 * prepareSwitch does its work at call time: it stops background sync, ends the analytics session
 * on an active-instance logout, clears agent schedules and stops geolocation tracking.
 * onSwitchComplete clears caches chosen by the switch reason, then subscribes an RxJava chain that
 * clears user data, sessions, preferences, cookies and the web cache in a fixed order, and then
 * relaunches LaunchActivity. onComponentCreated, onSwitchStart, onSwitchComplete and prepareSwitch
 * are also forwarded to the PushNotificationManager. canHandle routes incoming URIs through the
 * LinkManager to the deep link navigator.
 */
package app.res;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import app.barcode.sync.UserClientStore;
import app.core2.InstanceSwitchListener;
import app.core2.AppComponent;
import app.di.factories3.DebugDrawerState;
import app.di5.PopupVisibilityTracker;
import app.impersonation2.ImpersonationManager;
import app.lockscreen.LockScreenManager;
import app.notifications2.PushNotificationManager;
import app.theme4.ThemeRepository;
import app.theme4.VariantRepository;
import app.upload2.PreferencesStore;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.LoginType;
import com.zennetec.mobilesky.utils.AsyncBlobCache;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.auth.InstanceSwitchReason;
import com.zennetec.sdk.mam.ui.views.WebView;


import geolocation.GeolocationPreferences;
import geolocation.GeolocationRepository;
import geolocation.GeolocationUploader;

import logging.Logger;

import offline.CacheManager;
import offline.OfflineSyncManager;

import offline2.AlarmScheduler;
import offline2.OfflineBackgroundSyncManager;
import offline2.OfflineSettingsSyncer;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.network.AgentScheduleManager;

import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Provider;

public class LogoutHandler implements InstanceSwitchListener {
    private final Application application;
    private final UserSessionRepository repository;
    /**
     * Receives onComponentCreated, onSwitchStart, onSwitchComplete and prepareSwitch from this
     * class. Its prepareSwitch result is what this class's prepareSwitch returns.
     */
    private final PushNotificationManager instanceSwitcher;
    private final GeolocationRepository scheduleStore;
    private final Provider<OfflineSyncManager> appClientProvider;
    private final OfflineModeManager userSession;
    private final AppPreferences appSettings;
    private final LockScreenManager featureFlagsStore;
    private final LinkManager mamSettings;
    private final GeolocationPreferences authRepository;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final ThemeRepository offlineManager;
    private final AsyncBlobCache appCache;
    /**
     * Resolved on each clearWebCache call, so a WebView is obtained only when the cleanup chain
     * reaches that step.
     */
    private final Provider<WebView> webViewProvider;
    private final OfflineBackgroundSyncManager accountStore;
    private final DebugDrawerState sessionState;
    private final AlarmScheduler offlineSync;
    private final OfflineSettingsSyncer pushRegistryStore;
    private final CookieManager cookieManager;
    private final DeepLinkNavigator deepLinkRouter;
    private final GeolocationUploader geolocationUploader;
    private final UserClientStore dataStore;
    private final VariantRepository reporter;
    private final PopupVisibilityTracker popupVisibilityTracker;

    public LogoutHandler(Application application, UserSessionRepository repository, PushNotificationManager instanceSwitcher, GeolocationRepository scheduleStore, Provider<OfflineSyncManager> appClientProvider, OfflineModeManager userSession, AppPreferences appSettings, LockScreenManager featureFlagsStore, LinkManager mamSettings, GeolocationPreferences authRepository, Provider<AnalyticsTracker> analyticsProvider, ThemeRepository offlineManager, AsyncBlobCache appCache, Provider<WebView> webViewProvider, OfflineBackgroundSyncManager accountStore, DebugDrawerState sessionState, AlarmScheduler offlineSync, OfflineSettingsSyncer pushRegistryStore, CookieManager cookieManager, DeepLinkNavigator deepLinkRouter, GeolocationUploader geolocationUploader, UserClientStore dataStore, VariantRepository reporter, PopupVisibilityTracker popupVisibilityTracker) {
        this.application = application;
        this.repository = repository;
        this.instanceSwitcher = instanceSwitcher;
        this.scheduleStore = scheduleStore;
        this.appClientProvider = appClientProvider;
        this.userSession = userSession;
        this.appSettings = appSettings;
        this.featureFlagsStore = featureFlagsStore;
        this.mamSettings = mamSettings;
        this.authRepository = authRepository;
        this.analyticsProvider = analyticsProvider;
        this.offlineManager = offlineManager;
        this.appCache = appCache;
        this.webViewProvider = webViewProvider;
        this.accountStore = accountStore;
        this.sessionState = sessionState;
        this.offlineSync = offlineSync;
        this.pushRegistryStore = pushRegistryStore;
        this.cookieManager = cookieManager;
        this.deepLinkRouter = deepLinkRouter;
        this.geolocationUploader = geolocationUploader;
        this.dataStore = dataStore;
        this.reporter = reporter;
        this.popupVisibilityTracker = popupVisibilityTracker;
    }

    /**
     * Clears the offline preferences store through clear2, skipping a null component or a null
     * store without error. It runs inside Completable.fromAction, so an exception becomes an error
     * of the cleanup chain rather than being thrown to the caller.
     */
    private static void clearPreferences(AppComponent component) throws Throwable {
        if (component != null) {
            PreferencesStore store = component.getOfflinePreferences();
            if (store != null) {
                store.clear2();
            }
        }
    }

    /**
     * Runs as the last cleanup step, after the chain has switched to the main thread with
     * observeOn.
     */
    private void clearWebCache() throws Throwable {
        this.webViewProvider.get().clearCache(true);
    }

    /**
     * Passing null to removeAllCookies means no callback reports the outcome. The step completes
     * as soon as the call returns.
     */
    private void removeCookies() throws Throwable {
        this.cookieManager.removeAllCookies(null);
    }

    /**
     * Only goes back online when the user session reports offline. Otherwise it completes at
     * once.
     */
    private CompletableSource resolveSession() throws Throwable {
        if (this.userSession.isOffline()) {
            return this.userSession.goOnlineCompletable();
        } else {
            return Completable.complete();
        }
    }

    /**
     * Callback for canHandle. It runs on the main thread and hands the link-handling result, the
     * context and the URI as a string to openInSingleTab.
     */
    private void openDeepLink(Context context, Uri uri, LinkManager.LinkHandlingResult result) throws Throwable {
        this.deepLinkRouter.openInSingleTab(result, context, uri.toString());
    }

    private static void logLogoutSuccess() throws Throwable {
        Logger.info("Successfully logged out");
    }

    /**
     * Returns value only when condition is true, and an already-completed Completable otherwise.
     * The caller builds value in both cases, but the fromAction and defer wrappers built by this
     * class do no work until subscribed, so a skipped step of that kind has no effect.
     */
    private Completable orDefault(boolean condition, Completable value) {
        return !condition ? Completable.complete() : value;
    }

    /**
     * Ends impersonation only when the reason is neither Logout nor Impersonation and the manager
     * reports impersonating. Both checks happen while the chain is built, not when the step runs.
     * For example, an InstanceSelected reason with impersonation active yields endImpersonation,
     * while a Logout reason yields a completed Completable. onErrorComplete swallows
     * endImpersonation errors so later cleanup still runs.
     */
    private Completable buildInstanceSwitch(AppComponent component, InstanceSwitchReason reason) {
        boolean flag = !(reason instanceof InstanceSwitchReason.Logout) && !(reason instanceof InstanceSwitchReason.Impersonation);
        ImpersonationManager imp = component.getImpersonationManager();
        return orDefault(flag && imp.isImpersonating(), imp.endImpersonation().onErrorComplete());
    }

    /**
     * Starts a new analytics session and records the login with a type mapped from
     * LoginType.getCurrent(). INTUNE and BLACKBERRY map to their analytics counterparts, and any
     * other value maps to NOMAM. Nothing happens when the provider yields null.
     */
    private void updateMamMode() {
        AnalyticsTracker tracker = this.analyticsProvider.get();
        if (tracker != null) {
            tracker.startSession();
            AnalyticsTracker.LoginType loginType = AnalyticsTracker.LoginType.NOMAM;
            switch (LoginType.getCurrent()) {
                case INTUNE: loginType = AnalyticsTracker.LoginType.INTUNE; break;
                case BLACKBERRY: loginType = AnalyticsTracker.LoginType.BLACKBERRY; break;
                default: break;
            }
            tracker.trackUserLogin(loginType);
        }
    }

    /**
     * Ends the analytics session with USER_LOGOUT. prepareSwitch calls it only for an
     * active-instance logout.
     */
    private void notifyUserLogout() {
        AnalyticsTracker tracker = this.analyticsProvider.get();
        if (tracker != null) {
            tracker.endSession(AnalyticsTracker.SessionEndReason.USER_LOGOUT);
        }
    }

    /**
     * This wrapper and the next three use fromAction. The work therefore runs only when the
     * cleanup chain subscribes to the step, and any thrown exception becomes a chain error.
     */
    private Completable clearImpersonationAsync(AppComponent component) {
        return Completable.fromAction(() -> clearImpersonationState(component));
    }

    private Completable teardownSessionAsync(AppComponent component) {
        return Completable.fromAction(() -> teardownSession(component));
    }

    private Completable clearWebCacheCompletable() {
        LogoutHandler self = this;
        return Completable.fromAction(self::clearWebCache);
    }

    private Completable removeCookiesAsync() {
        LogoutHandler self = this;
        return Completable.fromAction(self::removeCookies);
    }

    /**
     * defer calls resolveSession at subscription time. isOffline is therefore read after the
     * user-data step has finished, not when onSwitchComplete builds the chain.
     */
    private Completable resolveSessionAsync() {
        LogoutHandler self = this;
        return Completable.defer(self::resolveSession);
    }

    /**
     * Skips a null impersonation manager. It runs only when the reason is an instance of both
     * Logout and ActiveInstanceLogout.
     */
    private static void clearImpersonationState(AppComponent component) throws Throwable {
        ImpersonationManager imp = component.getImpersonationManager();
        if (imp != null) {
            imp.clearState();
        }
    }

    /**
     * Success callback for the resetOfflineCache subscription in teardownSession.
     */
    private static void noOpAction() throws Throwable {
    }

    /**
     * Resets offline data, refreshes the offline outbox and clears the cache manager, skipping any
     * that the component returns as null. resetOfflineCache is subscribed without waiting, so
     * clearPreferences and the later chain steps can run before the reset finishes. Its errors are
     * only logged.
     */
    private static void teardownSession(AppComponent component) throws Throwable {
        OfflineSyncManager offline = component.getOfflineSyncManager();
        if (offline != null) {
            offline.resetOfflineCache().subscribe(LogoutHandler::noOpAction, Logger::error);
            offline.clearPreferences();
        }
        com.zennetec.sdk.offline.OfflineOutboxManager outbox = component.getOfflineOutboxManager();
        if (outbox != null) {
            outbox.refreshAll();
        }
        CacheManager cache = component.getCacheManager();
        if (cache != null) {
            cache.clearCache();
        }
    }

    /**
     * Returns true for any non-null URI straight away, and the link is handled later.
     * LinkManager.handleUri runs on the io scheduler and openDeepLink runs on the main thread. A
     * failure there is only logged, after the caller has already been told the URI was handled.
     */
    @Override
    public boolean canHandle(Uri uri, Context context) {
        if (uri == null) {
            return false;
        } else {
            LogoutHandler self = this;
            this.mamSettings.handleUri(context, uri)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((LinkManager.LinkHandlingResult result) -> self.openDeepLink(context, uri, result), Logger::error);
            return true;
        }
    }

    @Override
    public void onComponentCreated(AppComponent component) {
        this.instanceSwitcher.onComponentCreated(component);
        this.featureFlagsStore.resetLockTimer();
        this.updateMamMode();
        this.pushRegistryStore.fetchAndSyncSettings();
    }

    @Override
    public void onSwitchStart(AppComponent component) {
        this.instanceSwitcher.onSwitchStart(component);
        // Without an OfflineSyncManager, no fetch, alarm or user sync happens. With one, a pending
        // sync fetches the incremental payload at once and no alarm is scheduled. With nothing
        // pending, an alarm is scheduled instead. syncUserIfNeeded runs in both cases.
        OfflineSyncManager offline = component.getOfflineSyncManager();
        if (offline != null) {
            if (offline.isSyncPending()) {
                offline.fetchIncrementalPayload();
            } else {
                this.offlineSync.scheduleAlarm();
            }
            offline.syncUserIfNeeded();
        }
    }

    @Override
    public void onEvent() {
        this.offlineSync.scheduleAlarm();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSwitchComplete(AppComponent component, InstanceSwitchReason reason) {
        // forceLogout and deepRefresh decide the shared reset below. A deep refresh is an
        // InstanceSelected reason whose isDeepRefreshing returns true.
        boolean forceLogout = reason instanceof InstanceSwitchReason.ActiveInstanceLogout;
        boolean deepRefresh = reason instanceof InstanceSwitchReason.InstanceSelected && ((InstanceSwitchReason.InstanceSelected) reason).isDeepRefreshing();
        if (forceLogout || deepRefresh) {
            this.appSettings.resetEnvironment();
            component.getAppseeAnalytics().onInstanceSwitched(reason);
            this.sessionState.resetDebugDrawer();

            // A deep refresh passes an empty array to clearGroups. A forced logout passes the two
            // groups user_client and alp_.
            String[] groups = deepRefresh ? new String[0] : new String[]{"user_client", "alp_"};
            this.appCache.clearGroups(groups);

            this.offlineSync.cancelAlarm();
            // Checks the lock only when no lock is active, so the lock screen is not shown twice.
            if (!this.featureFlagsStore.isLockActive()) {
                this.featureFlagsStore.checkLock();
            }
            component.getRecordCache().clear();
            component.getSearchCache().clear();
            component.getUserRepository().clearUserData();
        }

        // Forwarded after the shared reset above, so the PushNotificationManager is called once
        // those caches are already cleared.
        this.instanceSwitcher.onSwitchComplete(component, reason);
        boolean logout = reason instanceof InstanceSwitchReason.Logout;
        // Only a Logout reason clears the local store and removes the user client and the variant
        // stored under the component's account id.
        if (logout) {
            component.getLocalStore().clear();
            this.dataStore.clearUserClient(component.getAccountId());
            this.reporter.removeVariant(component.getAccountId());
        }
        boolean asyncLogout = reason instanceof InstanceSwitchReason.AsyncInstanceLogout;
        // An AsyncInstanceLogout skips the user-data clear; otherwise clearUserDataAsync gets the
        // logout flag. onErrorComplete drops its errors so the chain continues. Steps up to
        // clearImpersonation run on the io scheduler, and the web cache is cleared on the main
        // thread. Example: for a Logout reason, the session is resolved, impersonation is left
        // alone, and teardown and preference clearing run. Cookie and impersonation-state removal
        // run only if the reason is also an ActiveInstanceLogout.
        Completable userData   = asyncLogout ? Completable.complete() : this.repository.clearUserDataAsync(component, logout);

        // Cleanup steps run in order; steps that don't apply to this reason complete at once.
        userData.onErrorComplete().observeOn(Schedulers.io())
                .andThen(this.resolveSessionAsync())
                .andThen(this.buildInstanceSwitch(component, reason))
                .andThen(this.orDefault(logout || deepRefresh, this.teardownSessionAsync(component)))
                .andThen(this.orDefault(logout, this.clearPreferencesAsync(component)))
                .andThen(this.orDefault(logout && forceLogout, this.removeCookiesAsync()))
                .andThen(this.orDefault(logout && forceLogout, this.clearImpersonationAsync(component)))
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(this.clearWebCacheCompletable())
                .doOnError(Logger::error)
                .subscribe(LogoutHandler::logLogoutSuccess, Logger::error);

        // The offline state is cleared right after the cleanup chain is subscribed, without waiting
        // for it to finish.
        if (forceLogout) {
            this.appSettings.clearOfflineState();
        }
        // Every reason except AsyncInstanceLogout restarts LaunchActivity with the reason, without
        // waiting for the cleanup chain.
        if (!asyncLogout) {
            com.zennetec.mobilesky.LaunchActivity.start(this.application, reason);
        }
        this.popupVisibilityTracker.clearStates();
    }

    @Override
    public Completable prepareSwitch(AppComponent component, InstanceSwitchReason reason) {
        // Everything below runs when prepareSwitch is called, not when the returned Completable is
        // subscribed. Only the PushNotificationManager's Completable is returned to the caller.
        boolean forceLogout = reason instanceof InstanceSwitchReason.ActiveInstanceLogout;

        this.accountStore.stopBackgroundSync(false);
        Completable result = this.instanceSwitcher.prepareSwitch(component, reason);

        if (forceLogout) {
            this.notifyUserLogout();
        }

        // A missing AgentScheduleManager only logs a warning, and the remaining steps still run.
        AgentScheduleManager scheduleRepository = component.getAgentScheduleManager();
        if (scheduleRepository != null) {
            scheduleRepository.clearSchedules();
        } else {
            Logger.warn("Unable to get agentScheduleRepository to clear it");
        }
        this.authRepository.stopTracking();
        return result;
    }

    @Override
    public void onFlagChanged(boolean b) {
    }

    /**
     * Used in the logout chain. The preference store is cleared only when the chain subscribes to
     * this Completable.
     */
    public Completable clearPreferencesAsync(AppComponent component) {
        return Completable.fromAction(() -> clearPreferences(component));
    }
}
