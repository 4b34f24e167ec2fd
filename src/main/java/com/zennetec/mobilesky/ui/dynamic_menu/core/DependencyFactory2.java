package com.zennetec.mobilesky.ui.dynamic_menu.core;

import app.core2.ServiceNowManager;

import app.barcode.sync.EnvironmentRepository;

/**
 * Builds an InstanceSwitchResolver from the ServiceNowManager and EnvironmentRepository providers,
 * with a fresh get on each call.
 */
public final class DependencyFactory2 implements sv.e_2<InstanceSwitchResolver> {
    private final jx.a_2<EnvironmentRepository> settingsProvider;
    private final jx.a_2<ServiceNowManager> repositoryProvider;

    public DependencyFactory2(jx.a_2<ServiceNowManager> serviceNowManager, jx.a_2<EnvironmentRepository> settingsPreferences) {
        this.repositoryProvider = serviceNowManager;
        this.settingsProvider = settingsPreferences;
    }

    public static DependencyFactory2 create(jx.a_2<ServiceNowManager> serviceNowManager, jx.a_2<EnvironmentRepository> settingsPreferences) {
        return new DependencyFactory2(serviceNowManager, settingsPreferences);
    }

    public static InstanceSwitchResolver newInstance(ServiceNowManager serviceNowManager, EnvironmentRepository settingsPreferences) {
        return new InstanceSwitchResolver(serviceNowManager, settingsPreferences);
    }

    @Override
    public InstanceSwitchResolver get() {
        // The manager comes first and the repository second, matching the resolver's constructor.
        return newInstance(this.repositoryProvider.get(), this.settingsProvider.get());
    }
}
