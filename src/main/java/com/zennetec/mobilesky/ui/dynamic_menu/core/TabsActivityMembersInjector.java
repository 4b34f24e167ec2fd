package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.app.NotificationManager;

import androidx.lifecycle.LiveData;

import accessstate2.AccessTokenStateHandler;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.TrimMemoryHandler;
import com.zennetec.mobilesky.utils.WebViewCachePrimer;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.offline.OfflineOutboxManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.res.OfflineModeManager;

import app.notifications2.NotificationAnalytics;
import app.notifications2.NotificationPermissionHelper;

import offline2.OfflineNagController;
import offline2.OfflineStatusPresenter;

import app.permission.PermissionHelper2;

import app.refresh4.RefreshCoordinator;

import app.ui2.MisaLioPresenter;

import app.core2.SecureWindowObserver;
import app.core2.ServiceNowManager;
import app.core2.VirtualAgentManager;

import app.navigation3.SnackbarPresenter;

import app.barcode.sync.PushNotificationsRepository;

import theme.ExcludedTouchListener;
import theme.ThemeColors;

import app.model.di.TabTitleResolver;

import app.di.factories3.PerformanceTraceRouter;

/**
 * Assigns each dependency straight to the matching TabsActivity field. Every method sets exactly
 * one field and does no checking, so a null argument leaves that field null.
 */
public final class TabsActivityMembersInjector implements dagger.MembersInjector<TabsActivity> {
    public static void injectExcludedTouchListener(TabsActivity instance, ExcludedTouchListener excludedTouchListener) {
        instance.excludedTouchListener = excludedTouchListener;
    }

    public static void injectAppPreferences(TabsActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    /**
     * This stores the provider and not an instance, so each get from the activity resolves a
     * SecureWindowObserver at the time of the call.
     */
    public static void injectSecureWindowObserverProvider(TabsActivity instance, javax.inject.Provider<SecureWindowObserver> secureWindowObserverProvider) {
        instance.secureWindowObserverProvider = secureWindowObserverProvider;
    }

    public static void injectTrimMemoryHandler(TabsActivity instance, TrimMemoryHandler trimMemoryHandler) {
        instance.trimMemoryHandler = trimMemoryHandler;
    }

    public static void injectAccessTokenStateHandler(TabsActivity instance, AccessTokenStateHandler accessTokenStateHandler) {
        instance.accessTokenStateHandler = accessTokenStateHandler;
    }

    public static void injectActionManager(TabsActivity instance, ActionManager actionManager) {
        instance.actionManager = actionManager;
    }

    public static void injectWebViewCachePrimer(TabsActivity instance, WebViewCachePrimer webViewCachePrimer) {
        instance.webViewCachePrimer = webViewCachePrimer;
    }

    /**
     * This also stores a provider, so the analytics instance is resolved when it is used rather
     * than when it is injected.
     */
    public static void injectAppseeAnalyticsProvider(TabsActivity instance, javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProvider) {
        instance.appseeAnalyticsProvider = appseeAnalyticsProvider;
    }

    public static void injectAppseePreferencesPresenter(TabsActivity instance, AppseePreferencesPresenter appseePreferencesPresenter) {
        instance.appseePreferencesPresenter = appseePreferencesPresenter;
    }

    public static void injectNotificationAnalytics(TabsActivity instance, NotificationAnalytics notificationAnalytics) {
        instance.notificationAnalytics = notificationAnalytics;
    }

    public static void injectDocumentRepository(TabsActivity instance, DocumentRepository documentRepository) {
        instance.documentRepository = documentRepository;
    }

    public static void injectNavigationManager(TabsActivity instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectPerformanceTraceRouter(TabsActivity instance, PerformanceTraceRouter performanceTraceRouter) {
        instance.performanceTraceRouter = performanceTraceRouter;
    }

    public static void injectTabTitleResolver(TabsActivity instance, TabTitleResolver tabTitleResolver) {
        instance.tabTitleResolver = tabTitleResolver;
    }

    /**
     * This is a plain LiveData of Boolean, and its meaning depends on the binding that supplies
     * it.
     */
    public static void injectBooleanLiveData(TabsActivity instance, LiveData<Boolean> booleanLiveData) {
        instance.booleanLiveData = booleanLiveData;
    }

    public static void injectUserSessionRepository(TabsActivity instance, UserSessionRepository userSessionRepository) {
        instance.userSessionRepository = userSessionRepository;
    }

    public static void injectSnackbarPresenter(TabsActivity instance, SnackbarPresenter snackbarPresenter) {
        instance.snackbarPresenter = snackbarPresenter;
    }

    public static void injectOfflineNagController(TabsActivity instance, OfflineNagController offlineNagController) {
        instance.offlineNagController = offlineNagController;
    }

    public static void injectNotificationManager(TabsActivity instance, NotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectOfflineStatusPresenter(TabsActivity instance, OfflineStatusPresenter offlineStatusPresenter) {
        instance.offlineStatusPresenter = offlineStatusPresenter;
    }

    public static void injectOfflineModeManager(TabsActivity instance, OfflineModeManager offlineModeManager) {
        instance.offlineModeManager = offlineModeManager;
    }

    public static void injectNotificationPermissionHelper(TabsActivity instance, NotificationPermissionHelper notificationPermissionHelper) {
        instance.notificationPermissionHelper = notificationPermissionHelper;
    }

    public static void injectOfflineOutboxManager(TabsActivity instance, OfflineOutboxManager offlineOutboxManager) {
        instance.offlineOutboxManager = offlineOutboxManager;
    }

    public static void injectPermissionHelper(TabsActivity instance, PermissionHelper2 permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

    public static void injectRefreshCoordinator(TabsActivity instance, RefreshCoordinator refreshCoordinator) {
        instance.refreshCoordinator = refreshCoordinator;
    }

    public static void injectPushNotificationsRepository(TabsActivity instance, PushNotificationsRepository pushNotificationsRepository) {
        instance.pushNotificationsRepository = pushNotificationsRepository;
    }

    public static void injectVirtualAgentManager(TabsActivity instance, VirtualAgentManager virtualAgentManager) {
        instance.virtualAgentManager = virtualAgentManager;
    }

    public static void injectServerPropertiesPreferences(TabsActivity instance, ServerPropertiesPreferences serverPropertiesPreferences) {
        instance.serverPropertiesPreferences = serverPropertiesPreferences;
    }

    public static void injectServiceNowManager(TabsActivity instance, ServiceNowManager serviceNowManager) {
        instance.serviceNowManager = serviceNowManager;
    }

    public static void injectMisaLioPresenter(TabsActivity instance, MisaLioPresenter misaLioPresenter) {
        instance.misaLioPresenter = misaLioPresenter;
    }

    public static void injectThemeLiveData(TabsActivity instance, LiveData<ThemeColors> themeLiveData) {
        instance.themeLiveData = themeLiveData;
    }
}
