/*
 * Builds AppseeAnalytics objects for Dagger from sixteen providers. The get method resolves
 * fifteen of them at call time, including an EvroTixManager built through helperProvider. It
 * passes the AppScopeInfoResolver provider through unresolved, so that resolver is created only
 * when AppseeAnalytics asks for it. The constructor and create only store providers, so no
 * dependency is built until get runs. Each get returns a fresh AppseeAnalytics because nothing is
 * cached in this class.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.properties.AnalyticsPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepository;

import app.core2.ServiceNowManager;

import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import app.upload2.UrlHostParser;
import app.upload2.Hashes;

/**
 * Rely on the generic type of each provider, not its field name, to see what it supplies; for
 * example clockProvider supplies Hashes and timerProvider supplies UrlHostParser.
 */
public final class AnalyticsManagerFactory implements Factory<AppseeAnalytics> {
    private final javax.inject.Provider<LocaleNameProvider> contextTrackerProvider;
    private final javax.inject.Provider<AnalyticsConfig> sessionProvider;
    private final javax.inject.Provider<AnalyticsRepository> repositoryProvider;
    private final javax.inject.Provider<SNAnalyticsFacade> queueProvider;
    private final javax.inject.Provider<AppseePreferences> storeProvider;
    /**
     * Resolved in get, so building an AppseeAnalytics also builds an EvroTixManager;
     * AnalyticsHelperFactory in turn defers its own AppseeAnalytics lookup.
     */
    private final javax.inject.Provider<EvroTixManager> helperProvider;
    private final javax.inject.Provider<UserRepository> propertiesProvider;
    private final javax.inject.Provider<ServiceNowManager> networkProvider;
    private final javax.inject.Provider<ServiceNowAuthTokenProvider> logProvider;
    private final javax.inject.Provider<UrlHostParser> timerProvider;
    private final javax.inject.Provider<AnalyticsPropertiesRepo> configProvider;
    private final javax.inject.Provider<Hashes> clockProvider;
    /**
     * The one provider not resolved in get; it reaches AppseeAnalytics as a Provider so the
     * resolver can be fetched on demand.
     */
    private final javax.inject.Provider<AppScopeInfoResolver> reporterProvider;
    private final javax.inject.Provider<ServerPropertiesPreferences> featureFlagsProvider;
    private final javax.inject.Provider<Scheduler> schedulerProvider;
    private final javax.inject.Provider<AnalyticsEventStaging> cacheProvider;

    /**
     * Stores the providers without calling get on any of them, so constructing the factory has no
     * side effects and does not need the dependency graph to be ready yet.
     */
    public AnalyticsManagerFactory(javax.inject.Provider<LocaleNameProvider> contextTrackerProvider, javax.inject.Provider<AnalyticsConfig> sessionProvider, javax.inject.Provider<AnalyticsRepository> repositoryProvider, javax.inject.Provider<SNAnalyticsFacade> queueProvider, javax.inject.Provider<AppseePreferences> storeProvider, javax.inject.Provider<EvroTixManager> helperProvider, javax.inject.Provider<UserRepository> propertiesProvider, javax.inject.Provider<ServiceNowManager> networkProvider, javax.inject.Provider<ServiceNowAuthTokenProvider> logProvider, javax.inject.Provider<UrlHostParser> timerProvider, javax.inject.Provider<AnalyticsPropertiesRepo> configProvider, javax.inject.Provider<Hashes> clockProvider, javax.inject.Provider<AppScopeInfoResolver> reporterProvider, javax.inject.Provider<ServerPropertiesPreferences> featureFlagsProvider, javax.inject.Provider<Scheduler> schedulerProvider, javax.inject.Provider<AnalyticsEventStaging> cacheProvider) {
        this.contextTrackerProvider = contextTrackerProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.queueProvider = queueProvider;
        this.storeProvider = storeProvider;
        this.helperProvider = helperProvider;
        this.propertiesProvider = propertiesProvider;
        this.networkProvider = networkProvider;
        this.logProvider = logProvider;
        this.timerProvider = timerProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.reporterProvider = reporterProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
    }

    public static AnalyticsManagerFactory create(javax.inject.Provider<LocaleNameProvider> contextTrackerProvider, javax.inject.Provider<AnalyticsConfig> sessionProvider, javax.inject.Provider<AnalyticsRepository> repositoryProvider, javax.inject.Provider<SNAnalyticsFacade> queueProvider, javax.inject.Provider<AppseePreferences> storeProvider, javax.inject.Provider<EvroTixManager> helperProvider, javax.inject.Provider<UserRepository> propertiesProvider, javax.inject.Provider<ServiceNowManager> networkProvider, javax.inject.Provider<ServiceNowAuthTokenProvider> logProvider, javax.inject.Provider<UrlHostParser> timerProvider, javax.inject.Provider<AnalyticsPropertiesRepo> configProvider, javax.inject.Provider<Hashes> clockProvider, javax.inject.Provider<AppScopeInfoResolver> reporterProvider, javax.inject.Provider<ServerPropertiesPreferences> featureFlagsProvider, javax.inject.Provider<Scheduler> schedulerProvider, javax.inject.Provider<AnalyticsEventStaging> cacheProvider) {
        return new AnalyticsManagerFactory(contextTrackerProvider, sessionProvider, repositoryProvider, queueProvider, storeProvider, helperProvider, propertiesProvider, networkProvider, logProvider, timerProvider, configProvider, clockProvider, reporterProvider, featureFlagsProvider, schedulerProvider, cacheProvider);
    }

    /**
     * Arguments go to the AppseeAnalytics constructor by position, so this list must keep that
     * constructor's order; parameter names mirror the provider fields rather than the values they
     * hold.
     */
    public static AppseeAnalytics newInstance(LocaleNameProvider contextTrackerProvider, AnalyticsConfig sessionProvider, AnalyticsRepository repositoryProvider, SNAnalyticsFacade queueProvider, AppseePreferences storeProvider, EvroTixManager helperProvider, UserRepository propertiesProvider, ServiceNowManager networkProvider, ServiceNowAuthTokenProvider logProvider, UrlHostParser timerProvider, AnalyticsPropertiesRepo configProvider, Hashes clockProvider, javax.inject.Provider<AppScopeInfoResolver> reporterProvider, ServerPropertiesPreferences featureFlagsProvider, Scheduler schedulerProvider, AnalyticsEventStaging cacheProvider) {
        return new AppseeAnalytics(contextTrackerProvider, sessionProvider, repositoryProvider, queueProvider, storeProvider, helperProvider, propertiesProvider, networkProvider, logProvider, timerProvider, configProvider, clockProvider, reporterProvider, featureFlagsProvider, schedulerProvider, cacheProvider);
    }

    @Override
    public AppseeAnalytics get() {
        // Each call invokes get on fifteen providers in argument order, so a provider that creates
        // a new object per call gives each AppseeAnalytics its own dependency. If any one get
        // throws, the exception propagates and no instance is returned.
        return newInstance(contextTrackerProvider.get(), sessionProvider.get(), repositoryProvider.get(), queueProvider.get(), storeProvider.get(), helperProvider.get(), propertiesProvider.get(), networkProvider.get(), logProvider.get(), timerProvider.get(), configProvider.get(), clockProvider.get(), reporterProvider, featureFlagsProvider.get(), schedulerProvider.get(), cacheProvider.get());
    }
}
