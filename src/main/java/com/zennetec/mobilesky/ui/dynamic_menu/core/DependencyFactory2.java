/*
 * Supplies InstanceSwitchResolver objects to Dagger: each get() resolves the two stored providers
 * and passes their values to the resolver constructor, with the manager first and the repository
 * second.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import app.core2.ServiceNowManager;

import app.barcode.sync.EnvironmentRepository;

public final class DependencyFactory2 implements dagger.internal.Factory<InstanceSwitchResolver> {
    private final javax.inject.Provider<EnvironmentRepository> settingsProvider;
    private final javax.inject.Provider<ServiceNowManager> repositoryProvider;

    public DependencyFactory2(javax.inject.Provider<ServiceNowManager> serviceNowManager, javax.inject.Provider<EnvironmentRepository> settingsPreferences) {
        this.repositoryProvider = serviceNowManager;
        this.settingsProvider = settingsPreferences;
    }

    public static DependencyFactory2 create(javax.inject.Provider<ServiceNowManager> serviceNowManager, javax.inject.Provider<EnvironmentRepository> settingsPreferences) {
        return new DependencyFactory2(serviceNowManager, settingsPreferences);
    }

    /**
     * Builds the resolver from dependencies that are already resolved; get() delegates here, so
     * the constructor is called in one place only.
     */
    public static InstanceSwitchResolver newInstance(ServiceNowManager serviceNowManager, EnvironmentRepository settingsPreferences) {
        return new InstanceSwitchResolver(serviceNowManager, settingsPreferences);
    }

    /**
     * Nothing is cached here, so two get() calls give two resolvers even when the providers return
     * the same dependencies.
     */
    @Override
    public InstanceSwitchResolver get() {
        return newInstance(this.repositoryProvider.get(), this.settingsProvider.get());
    }
}
