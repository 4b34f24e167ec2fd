package com.zennetec.sdk.analytics;

import com.zennetec.sdk.properties.AnalyticsPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepository;

import app.core2.ServiceNowManager;

import ew.Scheduler;

import sv.Factory;

import util2.BlobDao;
import app.upload2.Hashes;

/**
 * Factory for AppseeAnalytics that resolves fifteen dependencies on each get call and passes the
 * sixteenth through as a provider.
 */
public final class AnalyticsManagerFactory implements Factory<AppseeAnalytics> {
    private final jx.a_2<LocaleNameProvider> contextTrackerProvider;
    private final jx.a_2<AnalyticsConfig> sessionProvider;
    private final jx.a_2<AnalyticsRepository> repositoryProvider;
    private final jx.a_2<SNAnalyticsFacade> queueProvider;
    private final jx.a_2<AppseePreferences> storeProvider;
    private final jx.a_2<EvroTixManager> helperProvider;
    private final jx.a_2<UserRepository> propertiesProvider;
    private final jx.a_2<ServiceNowManager> networkProvider;
    private final jx.a_2<AuthService> logProvider;
    private final jx.a_2<BlobDao> timerProvider;
    private final jx.a_2<AnalyticsPropertiesRepo> configProvider;
    private final jx.a_2<Hashes> clockProvider;
    /**
     * Kept as a provider and passed unresolved into AppseeAnalytics, so the resolver is obtained
     * only when AppseeAnalytics requests it.
     */
    private final jx.a_2<AppScopeInfoResolver> reporterProvider;
    private final jx.a_2<ServerPropertiesPreferences> featureFlagsProvider;
    private final jx.a_2<Scheduler> schedulerProvider;
    private final jx.a_2<AnalyticsEventStaging> cacheProvider;

    public AnalyticsManagerFactory(jx.a_2<LocaleNameProvider> contextTrackerProvider, jx.a_2<AnalyticsConfig> sessionProvider, jx.a_2<AnalyticsRepository> repositoryProvider, jx.a_2<SNAnalyticsFacade> queueProvider, jx.a_2<AppseePreferences> storeProvider, jx.a_2<EvroTixManager> helperProvider, jx.a_2<UserRepository> propertiesProvider, jx.a_2<ServiceNowManager> networkProvider, jx.a_2<AuthService> logProvider, jx.a_2<BlobDao> timerProvider, jx.a_2<AnalyticsPropertiesRepo> configProvider, jx.a_2<Hashes> clockProvider, jx.a_2<AppScopeInfoResolver> reporterProvider, jx.a_2<ServerPropertiesPreferences> featureFlagsProvider, jx.a_2<Scheduler> schedulerProvider, jx.a_2<AnalyticsEventStaging> cacheProvider) {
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

    public static AnalyticsManagerFactory create(jx.a_2<LocaleNameProvider> contextTrackerProvider, jx.a_2<AnalyticsConfig> sessionProvider, jx.a_2<AnalyticsRepository> repositoryProvider, jx.a_2<SNAnalyticsFacade> queueProvider, jx.a_2<AppseePreferences> storeProvider, jx.a_2<EvroTixManager> helperProvider, jx.a_2<UserRepository> propertiesProvider, jx.a_2<ServiceNowManager> networkProvider, jx.a_2<AuthService> logProvider, jx.a_2<BlobDao> timerProvider, jx.a_2<AnalyticsPropertiesRepo> configProvider, jx.a_2<Hashes> clockProvider, jx.a_2<AppScopeInfoResolver> reporterProvider, jx.a_2<ServerPropertiesPreferences> featureFlagsProvider, jx.a_2<Scheduler> schedulerProvider, jx.a_2<AnalyticsEventStaging> cacheProvider) {
        return new AnalyticsManagerFactory(contextTrackerProvider, sessionProvider, repositoryProvider, queueProvider, storeProvider, helperProvider, propertiesProvider, networkProvider, logProvider, timerProvider, configProvider, clockProvider, reporterProvider, featureFlagsProvider, schedulerProvider, cacheProvider);
    }

    /**
     * Argument order must match the AppseeAnalytics constructor exactly. Several parameters share
     * neighbouring types, so a swapped pair would go unnoticed.
     */
    public static AppseeAnalytics newInstance(LocaleNameProvider contextTrackerProvider, AnalyticsConfig sessionProvider, AnalyticsRepository repositoryProvider, SNAnalyticsFacade queueProvider, AppseePreferences storeProvider, EvroTixManager helperProvider, UserRepository propertiesProvider, ServiceNowManager networkProvider, AuthService logProvider, BlobDao timerProvider, AnalyticsPropertiesRepo configProvider, Hashes clockProvider, jx.a_2<AppScopeInfoResolver> reporterProvider, ServerPropertiesPreferences featureFlagsProvider, Scheduler schedulerProvider, AnalyticsEventStaging cacheProvider) {
        return new AppseeAnalytics(contextTrackerProvider, sessionProvider, repositoryProvider, queueProvider, storeProvider, helperProvider, propertiesProvider, networkProvider, logProvider, timerProvider, configProvider, clockProvider, reporterProvider, featureFlagsProvider, schedulerProvider, cacheProvider);
    }

    @Override
    public AppseeAnalytics get() {
        return newInstance(contextTrackerProvider.get(), sessionProvider.get(), repositoryProvider.get(), queueProvider.get(), storeProvider.get(), helperProvider.get(), propertiesProvider.get(), networkProvider.get(), logProvider.get(), timerProvider.get(), configProvider.get(), clockProvider.get(), reporterProvider, featureFlagsProvider.get(), schedulerProvider.get(), cacheProvider.get());
    }
}
