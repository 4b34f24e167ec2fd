/*
 * Supplies a DeviceRegistrationManager to Dagger. get() resolves the ServiceNowManager from its
 * provider and hands it, with the stored AppModule, to AppModule.provideDeviceRegistrationManager.
 * The returned manager is null-checked. The factory holds only the module and the provider, so
 * each get() resolves the manager again and asks the module again.
 */
package app.di2;

import torvivex.domain.DeviceRegistrationManager;
import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides a {@link DeviceRegistrationManager} implementation for {@link ServiceNowManager}.
 *
 * @see AppModule#provideDeviceRegistrationManager(ServiceNowManager)
 */
public final class DeviceRegistrationManagerFactory implements Factory<DeviceRegistrationManager>
{
    private final AppModule module;
    /**
     * Resolved on every get(); the manager passed to the module is whatever this provider yields
     * at that moment.
     */
    private final Provider<ServiceNowManager> provider;

    public DeviceRegistrationManagerFactory(
        final AppModule module,
        final Provider<ServiceNowManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static DeviceRegistrationManagerFactory create(
        AppModule module,
        Provider<ServiceNowManager> provider)
    {
        return new DeviceRegistrationManagerFactory(module, provider);
    }

    public static DeviceRegistrationManager provideDeviceRegistrationManager(
        final AppModule module,
        final ServiceNowManager coreManager)
    {
        // A null registration manager throws NullPointerException here rather than at the
        // injection site.
        return Preconditions.checkNotNull(module.provideDeviceRegistrationManager(coreManager));
    }

    @Override
    public DeviceRegistrationManager get()
    {
        return provideDeviceRegistrationManager(module, provider.get());
    }
}
