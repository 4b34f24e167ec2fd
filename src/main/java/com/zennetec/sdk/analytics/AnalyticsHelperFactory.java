package com.zennetec.sdk.analytics;

import app.core2.AppComponent;

import sv.Factory;

/**
 * Factory for EvroTixManager. The AppseeAnalytics dependency is passed in as a provider
 * rather than an instance.
 */
public final class AnalyticsHelperFactory implements Factory<EvroTixManager> {
    private final jx.a_2<AnalyticsConfig> sessionProvider;
    private final jx.a_2<AppseeAnalytics> analyticsProvider;
    private final jx.a_2<AnalyticsRepository> repositoryProvider;
    private final jx.a_2<AppseePreferences> storeProvider;
    private final jx.a_2<AppComponent> connectivityProvider;

    public AnalyticsHelperFactory(jx.a_2<AnalyticsConfig> sessionProvider, jx.a_2<AppseeAnalytics> analyticsProvider, jx.a_2<AnalyticsRepository> repositoryProvider, jx.a_2<AppseePreferences> storeProvider, jx.a_2<AppComponent> connectivityProvider) {
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.connectivityProvider = connectivityProvider;
    }

    public static AnalyticsHelperFactory create(jx.a_2<AnalyticsConfig> sessionProvider, jx.a_2<AppseeAnalytics> analyticsProvider, jx.a_2<AnalyticsRepository> repositoryProvider, jx.a_2<AppseePreferences> storeProvider, jx.a_2<AppComponent> connectivityProvider) {
        return new AnalyticsHelperFactory(sessionProvider, analyticsProvider, repositoryProvider, storeProvider, connectivityProvider);
    }

    public static EvroTixManager newInstance(AnalyticsConfig sessionProvider, jx.a_2<AppseeAnalytics> analyticsProvider, AnalyticsRepository repositoryProvider, AppseePreferences storeProvider, AppComponent connectivityProvider) {
        return new EvroTixManager(sessionProvider, analyticsProvider, repositoryProvider, storeProvider, connectivityProvider);
    }

    @Override
    public EvroTixManager get() {
        // analyticsProvider is passed unresolved, so AppseeAnalytics is looked up only when the
        // consent manager asks for it rather than while the manager is being built.
        return newInstance(sessionProvider.get(), analyticsProvider, repositoryProvider.get(), storeProvider.get(), connectivityProvider.get());
    }
}
