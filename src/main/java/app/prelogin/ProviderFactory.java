/*
 * Dagger factory that builds a PreLoginViewModel from an EnvironmentSetupService and a
 * ServiceNowManager.
 */
package app.prelogin;

import app.core2.ServiceNowManager;
import environment.EnvironmentSetupService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<PreLoginViewModel> {
    private final Provider<EnvironmentSetupService> dependencyProvider;
    private final Provider<ServiceNowManager> serviceProvider;

    public ProviderFactory(Provider<EnvironmentSetupService> dependencyProvider, Provider<ServiceNowManager> serviceProvider) {
        this.dependencyProvider = dependencyProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ProviderFactory create(Provider<EnvironmentSetupService> dependencyProvider, Provider<ServiceNowManager> serviceProvider) {
        return new ProviderFactory(dependencyProvider, serviceProvider);
    }

    /**
     * Builds the view model from dependencies that are already resolved; get() also goes through
     * this method.
     */
    public static PreLoginViewModel newInstance(EnvironmentSetupService environmentSetupService, ServiceNowManager instanceManager) {
        return new PreLoginViewModel(environmentSetupService, instanceManager);
    }

    /**
     * Each call resolves both providers again and constructs a new view model. Whether those
     * dependencies are shared depends on the provider bindings.
     */
    @Override
    public PreLoginViewModel get() {
        return newInstance(this.dependencyProvider.get(), this.serviceProvider.get());
    }
}
