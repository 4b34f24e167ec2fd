/*
 * Builds EvroTixManager objects for Dagger: on each get it resolves four of its five providers and
 * passes the fifth through unresolved to the EvroTixManager constructor. Nothing is cached in this
 * class, so every get returns a new instance.
 */
package com.zennetec.sdk.analytics;

import app.core2.AppComponent;

import dagger.internal.Factory;

/**
 * Factory for EvroTixManager. The AppseeAnalytics dependency is passed in as a provider
 * rather than an instance.
 */
public final class AnalyticsHelperFactory implements Factory<EvroTixManager> {
    private final javax.inject.Provider<AnalyticsConfig> sessionProvider;
    private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;
    private final javax.inject.Provider<AnalyticsRepository> repositoryProvider;
    private final javax.inject.Provider<AppseePreferences> storeProvider;
    private final javax.inject.Provider<AppComponent> connectivityProvider;

    public AnalyticsHelperFactory(javax.inject.Provider<AnalyticsConfig> sessionProvider, javax.inject.Provider<AppseeAnalytics> analyticsProvider, javax.inject.Provider<AnalyticsRepository> repositoryProvider, javax.inject.Provider<AppseePreferences> storeProvider, javax.inject.Provider<AppComponent> connectivityProvider) {
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.connectivityProvider = connectivityProvider;
    }

    public static AnalyticsHelperFactory create(javax.inject.Provider<AnalyticsConfig> sessionProvider, javax.inject.Provider<AppseeAnalytics> analyticsProvider, javax.inject.Provider<AnalyticsRepository> repositoryProvider, javax.inject.Provider<AppseePreferences> storeProvider, javax.inject.Provider<AppComponent> connectivityProvider) {
        return new AnalyticsHelperFactory(sessionProvider, analyticsProvider, repositoryProvider, storeProvider, connectivityProvider);
    }

    /**
     * Arguments go to the EvroTixManager constructor by position, so this parameter list must keep
     * that constructor's order; the second parameter stays a Provider so EvroTixManager can
     * resolve it later.
     */
    public static EvroTixManager newInstance(AnalyticsConfig sessionProvider, javax.inject.Provider<AppseeAnalytics> analyticsProvider, AnalyticsRepository repositoryProvider, AppseePreferences storeProvider, AppComponent connectivityProvider) {
        return new EvroTixManager(sessionProvider, analyticsProvider, repositoryProvider, storeProvider, connectivityProvider);
    }

    @Override
    public EvroTixManager get() {
        // When analyticsProvider is backed by AnalyticsManagerFactory, whose get resolves an
        // EvroTixManager first, calling get on it here would recurse; passing the provider through
        // defers that lookup until EvroTixManager uses it.
        return newInstance(sessionProvider.get(), analyticsProvider, repositoryProvider.get(), storeProvider.get(), connectivityProvider.get());
    }
}
