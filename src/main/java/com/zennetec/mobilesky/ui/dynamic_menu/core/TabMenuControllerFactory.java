/*
 * Supplies TabMenuController objects to Dagger from twelve stored providers. The constructor and
 * create only store the providers. get() resolves nine of them at call time and passes the other
 * three unresolved, and newInstance is the one place that calls the controller constructor.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.badge.BadgeCountManager;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.res.OfflineModeManager;

import app.state.ThemeColors;

import navigation2.NavigationStackObserver;

import app.upload3.AttachmentFeatureGate;

public final class TabMenuControllerFactory implements dagger.internal.Factory<TabMenuController> {
    /**
     * Field names here do not always follow the types they hold; the constructor matches them by
     * type, so for example the BadgeCountManager provider goes into disposablesProvider.
     */
    private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
    private final javax.inject.Provider<NavigationStackObserver> eventLoggerProvider;
    private final javax.inject.Provider<BadgeCountManager> disposablesProvider;
    private final javax.inject.Provider<OfflineModeManager> visibilityProvider;
    /**
     * Kept as a provider and handed to the controller unresolved, as are the ThemeColors and
     * AppseeAnalytics providers.
     */
    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    private final javax.inject.Provider<AttachmentFeatureGate> tabPolicyProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;
    private final javax.inject.Provider<ThemeColors> themeProvider;
    private final javax.inject.Provider<TabStateCalculator> tabSelectorProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<AppseeAnalytics> navigatorProvider;
    private final javax.inject.Provider<UserSessionRepository> repositoryProvider;

    /**
     * The parameter order must match create, which passes its arguments on unchanged. Each
     * argument is stored in the field whose Provider type matches it.
     */
    public TabMenuControllerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UserSessionRepository> tabRepository, javax.inject.Provider<AnalyticsTracker> navigationAnalyticsProvider, javax.inject.Provider<ThemeColors> themeProvider, javax.inject.Provider<LiveData<ThemeColors>> themeLiveData, javax.inject.Provider<OfflineModeManager> offlineModeManager, javax.inject.Provider<NavigationStackObserver> eventLoggerProvider, javax.inject.Provider<TabStateCalculator> tabSelector, javax.inject.Provider<AttachmentFeatureGate> visibilityPolicy, javax.inject.Provider<DocumentRepository> loginNavigator, javax.inject.Provider<AppseeAnalytics> bottomBarAppseeController, javax.inject.Provider<BadgeCountManager> customAction) {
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

    /**
     * A static entry point that builds the factory from the same twelve providers without calling
     * the constructor directly.
     */
    public static TabMenuControllerFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UserSessionRepository> tabRepository, javax.inject.Provider<AnalyticsTracker> navigationAnalyticsProvider, javax.inject.Provider<ThemeColors> themeProvider, javax.inject.Provider<LiveData<ThemeColors>> themeLiveData, javax.inject.Provider<OfflineModeManager> offlineModeManager, javax.inject.Provider<NavigationStackObserver> eventLoggerProvider, javax.inject.Provider<TabStateCalculator> tabSelector, javax.inject.Provider<AttachmentFeatureGate> visibilityPolicy, javax.inject.Provider<DocumentRepository> documentRepository, javax.inject.Provider<AppseeAnalytics> bottomBarAppseeController, javax.inject.Provider<BadgeCountManager> customAction) {
        return new TabMenuControllerFactory(contextProvider, tabRepository, navigationAnalyticsProvider, themeProvider, themeLiveData, offlineModeManager, eventLoggerProvider, tabSelector, visibilityPolicy, documentRepository, bottomBarAppseeController, customAction);
    }

    /**
     * Each call builds a new controller. Its constructor subscribes with observeForever to the
     * LiveData it receives, so every instance made here stays subscribed to those sources.
     */
    public static TabMenuController newInstance(Context context, UserSessionRepository tabRepository, javax.inject.Provider<AnalyticsTracker> navigationAnalyticsProvider, javax.inject.Provider<ThemeColors> themeProvider, LiveData<ThemeColors> themeLiveData, OfflineModeManager offlineModeManager, NavigationStackObserver eventLoggerProvider, TabStateCalculator tabSelector, AttachmentFeatureGate visibilityPolicy, DocumentRepository documentRepository, javax.inject.Provider<AppseeAnalytics> bottomBarAppseeController, BadgeCountManager customAction) {
        return new TabMenuController(context, tabRepository, navigationAnalyticsProvider, themeProvider, themeLiveData, offlineModeManager, eventLoggerProvider, tabSelector, visibilityPolicy, documentRepository, bottomBarAppseeController, customAction);
    }

    /**
     * Each get() creates a new controller. The three unresolved providers are resolved later by
     * the controller when it uses them; for ThemeColors that happens each time a tab group is
     * built.
     */
    @Override
    public TabMenuController get() {
        // The argument order must match the controller constructor, because several parameters
        // share a type, such as the javax.inject.Provider arguments.
        return newInstance(this.contextProvider.get(), this.repositoryProvider.get(), this.analyticsProvider, this.themeProvider, this.liveDataProvider.get(), this.visibilityProvider.get(), this.eventLoggerProvider.get(), this.tabSelectorProvider.get(), this.tabPolicyProvider.get(), this.documentRepositoryProvider.get(), this.navigatorProvider, this.disposablesProvider.get());
    }
}
