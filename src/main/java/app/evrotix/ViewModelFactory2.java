/*
 * Creates EvroTixViewModel2 instances in two steps. First the constructor receives the analytics
 * provider and a freshly resolved ServiceNowManager. Then the offline mode manager is written into
 * a field through DependencyInjector. Construction has to come first because the field injection
 * needs the object to exist.
 */
package app.evrotix;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.core2.ServiceNowManager;

import app.res.OfflineModeManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Provides an instance of {@link EvroTixViewModel2}
 */
public final class ViewModelFactory2 implements Factory<EvroTixViewModel2> {
    private final Provider<AppseeAnalytics> analyticsProvider;
    private final Provider<ServiceNowManager> repositoryProvider;
    private final Provider<OfflineModeManager> offlineModeManagerProvider;


    public ViewModelFactory2(Provider<AppseeAnalytics> analyticsProvider, Provider<ServiceNowManager> repositoryProvider, Provider<OfflineModeManager> offlineModeManagerProvider) {
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
    }

    public static ViewModelFactory2 create(Provider<AppseeAnalytics> analyticsProvider, Provider<ServiceNowManager> repositoryProvider, Provider<OfflineModeManager> offlineModeManagerProvider) {
        return new ViewModelFactory2(analyticsProvider, repositoryProvider, offlineModeManagerProvider);
    }

    /**
     * Only constructs the view model; unlike get, it does not assign offlineModeTracker.
     */
    public static EvroTixViewModel2 newInstance(Provider<AppseeAnalytics> analyticsProvider, ServiceNowManager repository) {
        return new EvroTixViewModel2(analyticsProvider, repository);
    }

    @Override
    public EvroTixViewModel2 get() {
        EvroTixViewModel2 evroTixViewModel = newInstance(analyticsProvider, repositoryProvider.get());
        // Every get call resolves the offline mode manager anew and writes it before returning, so
        // callers of get receive the instance with that field already written.
        DependencyInjector.injectDependency(evroTixViewModel, offlineModeManagerProvider.get());
        return evroTixViewModel;
    }

}
