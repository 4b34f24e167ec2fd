package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.badge.BadgeCountManager;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.res.OfflineModeManager;

import theme.ThemeColors;

import tracking.NavigationStackObserver;

import app.upload3.AttachmentFeatureGate;

/**
 * Builds a TabMenuController with fresh instances taken from the providers on every get call. The
 * analytics, theme and navigation providers are passed through as providers, so they are resolved
 * lazily.
 */
public final class TabMenuControllerFactory implements sv.e_2<TabMenuController> {
    private final jx.a_2<DocumentRepository> documentRepositoryProvider;
    private final jx.a_2<NavigationStackObserver> eventLoggerProvider;
    /**
     * Despite its name, this provider supplies the BadgeCountManager and is passed as the
     * controller's badge counter.
     */
    private final jx.a_2<BadgeCountManager> disposablesProvider;
    private final jx.a_2<OfflineModeManager> visibilityProvider;
    private final jx.a_2<AnalyticsTracker> analyticsProvider;
    private final jx.a_2<AttachmentFeatureGate> tabPolicyProvider;
    private final jx.a_2<LiveData<ThemeColors>> liveDataProvider;
    private final jx.a_2<ThemeColors> themeProvider;
    private final jx.a_2<TabStateCalculator> tabSelectorProvider;
    private final jx.a_2<Context> contextProvider;
    private final jx.a_2<AppseeAnalytics> navigatorProvider;
    private final jx.a_2<UserSessionRepository> repositoryProvider;

    public TabMenuControllerFactory(jx.a_2<Context> contextProvider, jx.a_2<UserSessionRepository> tabRepository, jx.a_2<AnalyticsTracker> navigationAnalyticsProvider, jx.a_2<ThemeColors> themeProvider, jx.a_2<LiveData<ThemeColors>> themeLiveData, jx.a_2<OfflineModeManager> offlineModeManager, jx.a_2<NavigationStackObserver> eventLoggerProvider, jx.a_2<TabStateCalculator> tabSelector, jx.a_2<AttachmentFeatureGate> visibilityPolicy, jx.a_2<DocumentRepository> loginNavigator, jx.a_2<AppseeAnalytics> bottomBarAppseeController, jx.a_2<BadgeCountManager> customAction) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = tabRepository;
        this.analyticsProvider = navigationAnalyticsProvider;
        this.themeProvider = themeProvider;
        this.liveDataProvider = themeLiveData;
        this.visibilityProvider = offlineModeManager;
        this.eventLoggerProvider = eventLoggerProvider;
        this.tabSelectorProvider = tabSelector;
        this.tabPolicyProvider = visibilityPolicy;
        this.documentRepositoryProvider = loginNavigator;
        this.navigatorProvider = bottomBarAppseeController;
        this.disposablesProvider = customAction;
    }

    public static TabMenuControllerFactory create(jx.a_2<Context> contextProvider, jx.a_2<UserSessionRepository> tabRepository, jx.a_2<AnalyticsTracker> navigationAnalyticsProvider, jx.a_2<ThemeColors> themeProvider, jx.a_2<LiveData<ThemeColors>> themeLiveData, jx.a_2<OfflineModeManager> offlineModeManager, jx.a_2<NavigationStackObserver> eventLoggerProvider, jx.a_2<TabStateCalculator> tabSelector, jx.a_2<AttachmentFeatureGate> visibilityPolicy, jx.a_2<DocumentRepository> documentRepository, jx.a_2<AppseeAnalytics> bottomBarAppseeController, jx.a_2<BadgeCountManager> customAction) {
        return new TabMenuControllerFactory(contextProvider, tabRepository, navigationAnalyticsProvider, themeProvider, themeLiveData, offlineModeManager, eventLoggerProvider, tabSelector, visibilityPolicy, documentRepository, bottomBarAppseeController, customAction);
    }

    public static TabMenuController newInstance(Context context, UserSessionRepository tabRepository, jx.a_2<AnalyticsTracker> navigationAnalyticsProvider, jx.a_2<ThemeColors> themeProvider, LiveData<ThemeColors> themeLiveData, OfflineModeManager offlineModeManager, NavigationStackObserver eventLoggerProvider, TabStateCalculator tabSelector, AttachmentFeatureGate visibilityPolicy, DocumentRepository documentRepository, jx.a_2<AppseeAnalytics> bottomBarAppseeController, BadgeCountManager customAction) {
        return new TabMenuController(context, tabRepository, navigationAnalyticsProvider, themeProvider, themeLiveData, offlineModeManager, eventLoggerProvider, tabSelector, visibilityPolicy, documentRepository, bottomBarAppseeController, customAction);
    }

    @Override
    public TabMenuController get() {
        // The argument order must match the controller constructor, because several parameters
        // share a type, such as the jx.a_2 providers.
        return newInstance(this.contextProvider.get(), this.repositoryProvider.get(), this.analyticsProvider, this.themeProvider, this.liveDataProvider.get(), this.visibilityProvider.get(), this.eventLoggerProvider.get(), this.tabSelectorProvider.get(), this.tabPolicyProvider.get(), this.documentRepositoryProvider.get(), this.navigatorProvider, this.disposablesProvider.get());
    }
}
