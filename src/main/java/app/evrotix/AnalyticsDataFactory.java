/*
 * Builds EvroTixViewModel instances for Dagger's Factory contract. Each get call resolves a
 * ServiceNowManager from its provider and passes the analytics provider itself, unresolved, to the
 * view model constructor.
 */
package app.evrotix;

import app.core2.ServiceNowManager;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Provides an instance for the {@link EvroTixViewModel} factory
 */
public final class AnalyticsDataFactory implements Factory<EvroTixViewModel> {
    private final Provider<AppseeAnalytics> analyticsProvider;
    private final Provider<ServiceNowManager> repositoryProvider;

    public AnalyticsDataFactory(Provider<AppseeAnalytics> analyticsProvider, Provider<ServiceNowManager> repositoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static AnalyticsDataFactory create(Provider<AppseeAnalytics> analyticsProvider, Provider<ServiceNowManager> repositoryProvider) {
        return new AnalyticsDataFactory(analyticsProvider, repositoryProvider);
    }

    /**
     * Can be used without a factory instance. The caller supplies an already resolved repository
     * but still passes analytics as a provider.
     */
    public static EvroTixViewModel newInstance(Provider<AppseeAnalytics> analyticsProvider, ServiceNowManager repository) {
        return new EvroTixViewModel(analyticsProvider, repository);
    }

    @Override
    public EvroTixViewModel get() {
        // The repository provider is consulted on every call, so whether instances are shared
        // depends on how that provider is bound.
        return newInstance(analyticsProvider, repositoryProvider.get());
    }

}
