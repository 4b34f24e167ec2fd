/*
 * Fills the injected fields of a TabsActivity. The constructor and create store one provider per
 * dependency, and injectMembers resolves them in a fixed order and hands each value to a public
 * static setter that writes one activity field. Most setters receive a resolved instance, but the
 * SecureWindowObserver setter resolves its provider itself, the AppseeAnalytics setter stores the
 * provider unresolved, and the VirtualAgentManager setter wraps the instance in a lambda. Because
 * the setters write the fields directly, those fields cannot be private in TabsActivity.
 */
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

import app.misalio.MisaLioDocumentLoader;

import app.core2.SecureWindowObserver;
import app.core2.ServiceNowManager;
import app.core2.VirtualAgentManager;

import app.navigation3.SnackbarPresenter;

import app.barcode.sync.PushNotificationsRepository;

import app.state.ReportNavigator;
import app.state.ThemeColors;

import app.model.di.TabTitleResolver;

import app.di.factories3.PerformanceTraceRouter;

/**
 * The activity's field names often differ from the setter names and the injected types, so each
 * setter below is the place to check which field it writes.
 */
public final class TabsActivityMembersInjector implements dagger.MembersInjector<TabsActivity> {
    /**
     * Kept until injectMembers runs. Most providers are resolved anew on each injection, so a
     * second call may hand the activity different instances, depending on the scope of each
     * provider.
     */
    private final javax.inject.Provider<ReportNavigator> excludedTouchListenerProvider;
    private final javax.inject.Provider<AppPreferences> appPreferencesProvider;
    /**
     * Passed whole to its setter, which calls get() itself.
     */
    private final javax.inject.Provider<SecureWindowObserver> secureWindowObserverProviderProvider;
    private final javax.inject.Provider<TrimMemoryHandler> trimMemoryHandlerProvider;
    private final javax.inject.Provider<AccessTokenStateHandler> accessTokenStateHandlerProvider;
    private final javax.inject.Provider<ActionManager> actionManagerProvider;
    private final javax.inject.Provider<WebViewCachePrimer> webViewCachePrimerProvider;
    /**
     * Passed whole and stored on the activity, which can resolve it later.
     */
    private final javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProviderProvider;
    private final javax.inject.Provider<AppseePreferencesPresenter> appseePreferencesPresenterProvider;
    private final javax.inject.Provider<NotificationAnalytics> notificationAnalyticsProvider;
    private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
    private final javax.inject.Provider<FragmentNavigator> navigationManagerProvider;
    private final javax.inject.Provider<PerformanceTraceRouter> performanceTraceRouterProvider;
    private final javax.inject.Provider<TabTitleResolver> tabTitleResolverProvider;
    private final javax.inject.Provider<LiveData<Boolean>> booleanLiveDataProvider;
    private final javax.inject.Provider<UserSessionRepository> userSessionRepositoryProvider;
    private final javax.inject.Provider<SnackbarPresenter> snackbarPresenterProvider;
    private final javax.inject.Provider<OfflineNagController> offlineNagControllerProvider;
    private final javax.inject.Provider<NotificationManager> notificationManagerProvider;
    private final javax.inject.Provider<OfflineStatusPresenter> offlineStatusPresenterProvider;
    private final javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider;
    private final javax.inject.Provider<NotificationPermissionHelper> notificationPermissionHelperProvider;
    private final javax.inject.Provider<OfflineOutboxManager> offlineOutboxManagerProvider;
    private final javax.inject.Provider<PermissionHelper2> permissionHelperProvider;
    private final javax.inject.Provider<RefreshCoordinator> refreshCoordinatorProvider;
    private final javax.inject.Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider;
    private final javax.inject.Provider<VirtualAgentManager> virtualAgentManagerProvider;
    private final javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;
    private final javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider;
    private final javax.inject.Provider<MisaLioDocumentLoader> misaLioPresenterProvider;
    /**
     * Resolved during injection and stored as the activity's theme LiveData.
     */
    private final javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider;

    /**
     * The parameter order must match create, which passes its arguments on unchanged. Each
     * parameter has a distinct Provider type, so swapping two of them fails to compile.
     */
    public TabsActivityMembersInjector(javax.inject.Provider<ReportNavigator> excludedTouchListenerProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<SecureWindowObserver> secureWindowObserverProviderProvider, javax.inject.Provider<TrimMemoryHandler> trimMemoryHandlerProvider, javax.inject.Provider<AccessTokenStateHandler> accessTokenStateHandlerProvider, javax.inject.Provider<ActionManager> actionManagerProvider, javax.inject.Provider<WebViewCachePrimer> webViewCachePrimerProvider, javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProviderProvider, javax.inject.Provider<AppseePreferencesPresenter> appseePreferencesPresenterProvider, javax.inject.Provider<NotificationAnalytics> notificationAnalyticsProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<FragmentNavigator> navigationManagerProvider, javax.inject.Provider<PerformanceTraceRouter> performanceTraceRouterProvider, javax.inject.Provider<TabTitleResolver> tabTitleResolverProvider, javax.inject.Provider<LiveData<Boolean>> booleanLiveDataProvider, javax.inject.Provider<UserSessionRepository> userSessionRepositoryProvider, javax.inject.Provider<SnackbarPresenter> snackbarPresenterProvider, javax.inject.Provider<OfflineNagController> offlineNagControllerProvider, javax.inject.Provider<NotificationManager> notificationManagerProvider, javax.inject.Provider<OfflineStatusPresenter> offlineStatusPresenterProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<NotificationPermissionHelper> notificationPermissionHelperProvider, javax.inject.Provider<OfflineOutboxManager> offlineOutboxManagerProvider, javax.inject.Provider<PermissionHelper2> permissionHelperProvider, javax.inject.Provider<RefreshCoordinator> refreshCoordinatorProvider, javax.inject.Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider, javax.inject.Provider<VirtualAgentManager> virtualAgentManagerProvider, javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider, javax.inject.Provider<MisaLioDocumentLoader> misaLioPresenterProvider, javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider) {
        this.excludedTouchListenerProvider = excludedTouchListenerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.secureWindowObserverProviderProvider = secureWindowObserverProviderProvider;
        this.trimMemoryHandlerProvider = trimMemoryHandlerProvider;
        this.accessTokenStateHandlerProvider = accessTokenStateHandlerProvider;
        this.actionManagerProvider = actionManagerProvider;
        this.webViewCachePrimerProvider = webViewCachePrimerProvider;
        this.appseeAnalyticsProviderProvider = appseeAnalyticsProviderProvider;
        this.appseePreferencesPresenterProvider = appseePreferencesPresenterProvider;
        this.notificationAnalyticsProvider = notificationAnalyticsProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.performanceTraceRouterProvider = performanceTraceRouterProvider;
        this.tabTitleResolverProvider = tabTitleResolverProvider;
        this.booleanLiveDataProvider = booleanLiveDataProvider;
        this.userSessionRepositoryProvider = userSessionRepositoryProvider;
        this.snackbarPresenterProvider = snackbarPresenterProvider;
        this.offlineNagControllerProvider = offlineNagControllerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.offlineStatusPresenterProvider = offlineStatusPresenterProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
        this.notificationPermissionHelperProvider = notificationPermissionHelperProvider;
        this.offlineOutboxManagerProvider = offlineOutboxManagerProvider;
        this.permissionHelperProvider = permissionHelperProvider;
        this.refreshCoordinatorProvider = refreshCoordinatorProvider;
        this.pushNotificationsRepositoryProvider = pushNotificationsRepositoryProvider;
        this.virtualAgentManagerProvider = virtualAgentManagerProvider;
        this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
        this.serviceNowManagerProvider = serviceNowManagerProvider;
        this.misaLioPresenterProvider = misaLioPresenterProvider;
        this.themeLiveDataProvider = themeLiveDataProvider;
    }

    /**
     * Returns the injector through the MembersInjector interface, so callers depend only on
     * injectMembers.
     */
    public static dagger.MembersInjector<TabsActivity> create(javax.inject.Provider<ReportNavigator> excludedTouchListenerProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<SecureWindowObserver> secureWindowObserverProviderProvider, javax.inject.Provider<TrimMemoryHandler> trimMemoryHandlerProvider, javax.inject.Provider<AccessTokenStateHandler> accessTokenStateHandlerProvider, javax.inject.Provider<ActionManager> actionManagerProvider, javax.inject.Provider<WebViewCachePrimer> webViewCachePrimerProvider, javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProviderProvider, javax.inject.Provider<AppseePreferencesPresenter> appseePreferencesPresenterProvider, javax.inject.Provider<NotificationAnalytics> notificationAnalyticsProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<FragmentNavigator> navigationManagerProvider, javax.inject.Provider<PerformanceTraceRouter> performanceTraceRouterProvider, javax.inject.Provider<TabTitleResolver> tabTitleResolverProvider, javax.inject.Provider<LiveData<Boolean>> booleanLiveDataProvider, javax.inject.Provider<UserSessionRepository> userSessionRepositoryProvider, javax.inject.Provider<SnackbarPresenter> snackbarPresenterProvider, javax.inject.Provider<OfflineNagController> offlineNagControllerProvider, javax.inject.Provider<NotificationManager> notificationManagerProvider, javax.inject.Provider<OfflineStatusPresenter> offlineStatusPresenterProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<NotificationPermissionHelper> notificationPermissionHelperProvider, javax.inject.Provider<OfflineOutboxManager> offlineOutboxManagerProvider, javax.inject.Provider<PermissionHelper2> permissionHelperProvider, javax.inject.Provider<RefreshCoordinator> refreshCoordinatorProvider, javax.inject.Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider, javax.inject.Provider<VirtualAgentManager> virtualAgentManagerProvider, javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider, javax.inject.Provider<MisaLioDocumentLoader> misaLioPresenterProvider, javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider) {
        return new TabsActivityMembersInjector(excludedTouchListenerProvider, appPreferencesProvider, secureWindowObserverProviderProvider, trimMemoryHandlerProvider, accessTokenStateHandlerProvider, actionManagerProvider, webViewCachePrimerProvider, appseeAnalyticsProviderProvider, appseePreferencesPresenterProvider, notificationAnalyticsProvider, documentRepositoryProvider, navigationManagerProvider, performanceTraceRouterProvider, tabTitleResolverProvider, booleanLiveDataProvider, userSessionRepositoryProvider, snackbarPresenterProvider, offlineNagControllerProvider, notificationManagerProvider, offlineStatusPresenterProvider, offlineModeManagerProvider, notificationPermissionHelperProvider, offlineOutboxManagerProvider, permissionHelperProvider, refreshCoordinatorProvider, pushNotificationsRepositoryProvider, virtualAgentManagerProvider, serverPropertiesPreferencesProvider, serviceNowManagerProvider, misaLioPresenterProvider, themeLiveDataProvider);
    }

    /**
     * Writes the fields in the order listed; if a provider or setter throws, the fields after it
     * stay unset.
     */
    @Override
    public void injectMembers(TabsActivity instance) {
        injectExcludedTouchListener(instance, excludedTouchListenerProvider.get());
        injectAppPreferences(instance, appPreferencesProvider.get());
        // The provider goes in whole here, and the setter resolves it.
        injectSecureWindowObserverProvider(instance, secureWindowObserverProviderProvider);
        injectTrimMemoryHandler(instance, trimMemoryHandlerProvider.get());
        injectAccessTokenStateHandler(instance, accessTokenStateHandlerProvider.get());
        injectActionManager(instance, actionManagerProvider.get());
        injectWebViewCachePrimer(instance, webViewCachePrimerProvider.get());
        // The provider itself is stored, so no AppseeAnalytics instance is created at this point.
        injectAppseeAnalyticsProvider(instance, appseeAnalyticsProviderProvider);
        injectAppseePreferencesPresenter(instance, appseePreferencesPresenterProvider.get());
        injectNotificationAnalytics(instance, notificationAnalyticsProvider.get());
        injectDocumentRepository(instance, documentRepositoryProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectPerformanceTraceRouter(instance, performanceTraceRouterProvider.get());
        injectTabTitleResolver(instance, tabTitleResolverProvider.get());
        injectBooleanLiveData(instance, booleanLiveDataProvider.get());
        injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
        injectSnackbarPresenter(instance, snackbarPresenterProvider.get());
        injectOfflineNagController(instance, offlineNagControllerProvider.get());
        injectNotificationManager(instance, notificationManagerProvider.get());
        injectOfflineStatusPresenter(instance, offlineStatusPresenterProvider.get());
        injectNotificationPermissionHelper(instance, notificationPermissionHelperProvider.get());
        injectOfflineOutboxManager(instance, offlineOutboxManagerProvider.get());
        injectPermissionHelper(instance, permissionHelperProvider.get());
        injectRefreshCoordinator(instance, refreshCoordinatorProvider.get());
        injectPushNotificationsRepository(instance, pushNotificationsRepositoryProvider.get());
        injectVirtualAgentManager(instance, virtualAgentManagerProvider.get());
        injectServerPropertiesPreferences(instance, serverPropertiesPreferencesProvider.get());
        injectServiceNowManager(instance, serviceNowManagerProvider.get());
        injectMisaLioPresenter(instance, misaLioPresenterProvider.get());
        // Last write of an injection. Fields set earlier in this method are already in place when
        // it runs.
        injectThemeLiveData(instance, themeLiveDataProvider.get());
    }

    /**
     * The ReportNavigator ends up in tabRouter; calling this again replaces the earlier reference.
     */
    public static void injectExcludedTouchListener(TabsActivity instance, ReportNavigator excludedTouchListener) {
        instance.tabRouter = excludedTouchListener;
    }

    /**
     * The AppPreferences value is stored in a field named permissionHelper.
     */
    public static void injectAppPreferences(TabsActivity instance, AppPreferences appPreferences) {
        instance.permissionHelper = appPreferences;
    }

    /**
     * Calls get() at once, so the activity holds a single SecureWindowObserver and not the
     * provider.
     */
    public static void injectSecureWindowObserverProvider(TabsActivity instance, javax.inject.Provider<SecureWindowObserver> secureWindowObserverProvider) {
        instance.appStateHandler = secureWindowObserverProvider.get();
    }

    /**
     * The TrimMemoryHandler is stored in permissionHelper2, which is a separate field from the one
     * injectAppPreferences writes.
     */
    public static void injectTrimMemoryHandler(TabsActivity instance, TrimMemoryHandler trimMemoryHandler) {
        instance.permissionHelper2 = trimMemoryHandler;
    }

    /**
     * The AccessTokenStateHandler is stored in instanceSwitcher.
     */
    public static void injectAccessTokenStateHandler(TabsActivity instance, AccessTokenStateHandler accessTokenStateHandler) {
        instance.instanceSwitcher = accessTokenStateHandler;
    }

    public static void injectActionManager(TabsActivity instance, ActionManager actionManager) {
        instance.actionManager = actionManager;
    }

    /**
     * The WebViewCachePrimer is stored in a field named logger.
     */
    public static void injectWebViewCachePrimer(TabsActivity instance, WebViewCachePrimer webViewCachePrimer) {
        instance.logger = webViewCachePrimer;
    }

    /**
     * Stores the provider unresolved, so the activity decides when an AppseeAnalytics instance is
     * obtained, and later get() calls return whatever the provider's scope gives.
     */
    public static void injectAppseeAnalyticsProvider(TabsActivity instance, javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProvider) {
        instance.analyticsProvider = appseeAnalyticsProvider;
    }

    /**
     * The AppseePreferencesPresenter is stored in analyticsHelper.
     */
    public static void injectAppseePreferencesPresenter(TabsActivity instance, AppseePreferencesPresenter appseePreferencesPresenter) {
        instance.analyticsHelper = appseePreferencesPresenter;
    }

    /**
     * The NotificationAnalytics value is stored in analyticsTracker.
     */
    public static void injectNotificationAnalytics(TabsActivity instance, NotificationAnalytics notificationAnalytics) {
        instance.analyticsTracker = notificationAnalytics;
    }

    public static void injectDocumentRepository(TabsActivity instance, DocumentRepository documentRepository) {
        instance.documentRepository = documentRepository;
    }

    /**
     * The FragmentNavigator is stored in a field named viewModelStore.
     */
    public static void injectNavigationManager(TabsActivity instance, FragmentNavigator navigationManager) {
        instance.viewModelStore = navigationManager;
    }

    /**
     * The PerformanceTraceRouter is stored in startupTracer.
     */
    public static void injectPerformanceTraceRouter(TabsActivity instance, PerformanceTraceRouter performanceTraceRouter) {
        instance.startupTracer = performanceTraceRouter;
    }

    /**
     * The TabTitleResolver is stored in tabTitleFormatter.
     */
    public static void injectTabTitleResolver(TabsActivity instance, TabTitleResolver tabTitleResolver) {
        instance.tabTitleFormatter = tabTitleResolver;
    }

    /**
     * Any LiveData of Boolean bound in the graph lands in isDarkTheme; the setter makes no check
     * on which one it is.
     */
    public static void injectBooleanLiveData(TabsActivity instance, LiveData<Boolean> booleanLiveData) {
        instance.isDarkTheme = booleanLiveData;
    }

    /**
     * The UserSessionRepository is stored in documentCache, which is not the field that
     * injectDocumentRepository writes.
     */
    public static void injectUserSessionRepository(TabsActivity instance, UserSessionRepository userSessionRepository) {
        instance.documentCache = userSessionRepository;
    }

    /**
     * The SnackbarPresenter is stored in sessionClock.
     */
    public static void injectSnackbarPresenter(TabsActivity instance, SnackbarPresenter snackbarPresenter) {
        instance.sessionClock = snackbarPresenter;
    }

    /**
     * The OfflineNagController is stored in sessionRepository.
     */
    public static void injectOfflineNagController(TabsActivity instance, OfflineNagController offlineNagController) {
        instance.sessionRepository = offlineNagController;
    }

    public static void injectNotificationManager(TabsActivity instance, NotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }

    /**
     * The OfflineStatusPresenter is stored in sessionState.
     */
    public static void injectOfflineStatusPresenter(TabsActivity instance, OfflineStatusPresenter offlineStatusPresenter) {
        instance.sessionState = offlineStatusPresenter;
    }

    /**
     * The NotificationPermissionHelper is stored in notificationHelper.
     */
    public static void injectNotificationPermissionHelper(TabsActivity instance, NotificationPermissionHelper notificationPermissionHelper) {
        instance.notificationHelper = notificationPermissionHelper;
    }

    /**
     * The OfflineOutboxManager is stored in offlineManager.
     */
    public static void injectOfflineOutboxManager(TabsActivity instance, OfflineOutboxManager offlineOutboxManager) {
        instance.offlineManager = offlineOutboxManager;
    }

    /**
     * The PermissionHelper2 value is stored in notificationStatus.
     */
    public static void injectPermissionHelper(TabsActivity instance, PermissionHelper2 permissionHelper) {
        instance.notificationStatus = permissionHelper;
    }

    /**
     * The RefreshCoordinator is stored in a field named navigator.
     */
    public static void injectRefreshCoordinator(TabsActivity instance, RefreshCoordinator refreshCoordinator) {
        instance.navigator = refreshCoordinator;
    }

    /**
     * The PushNotificationsRepository is stored in tabRepository.
     */
    public static void injectPushNotificationsRepository(TabsActivity instance, PushNotificationsRepository pushNotificationsRepository) {
        instance.tabRepository = pushNotificationsRepository;
    }

    /**
     * The lambda captures the instance resolved in injectMembers, so every call through
     * networkMonitor returns that same object; the field's type must therefore be a functional
     * interface.
     */
    public static void injectVirtualAgentManager(TabsActivity instance, VirtualAgentManager virtualAgentManager) {
        instance.networkMonitor = () -> virtualAgentManager;
    }

    /**
     * The ServerPropertiesPreferences value is stored in prefs.
     */
    public static void injectServerPropertiesPreferences(TabsActivity instance, ServerPropertiesPreferences serverPropertiesPreferences) {
        instance.prefs = serverPropertiesPreferences;
    }

    /**
     * The ServiceNowManager is stored in appLifecycleHandler.
     */
    public static void injectServiceNowManager(TabsActivity instance, ServiceNowManager serviceNowManager) {
        instance.appLifecycleHandler = serviceNowManager;
    }

    /**
     * The MisaLioDocumentLoader is stored in navigationState.
     */
    public static void injectMisaLioPresenter(TabsActivity instance, MisaLioDocumentLoader misaLioPresenter) {
        instance.navigationState = misaLioPresenter;
    }

    /**
     * Stores the theme LiveData resolved during this injection; the activity holds that reference
     * and not the provider.
     */
    public static void injectThemeLiveData(TabsActivity instance, LiveData<ThemeColors> themeLiveData) {
        instance.themeLiveData = themeLiveData;
    }
}
