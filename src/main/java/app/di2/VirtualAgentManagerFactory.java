/*
 * Supplies a VirtualAgentManager to Dagger. get() resolves the ServiceNowManager from its provider
 * and passes it, with the stored AppModule, to AppModule.provideVirtualAgentManager. The result is
 * null-checked. No instance is held, so every get() resolves the manager and calls the module
 * again.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.core2.VirtualAgentManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides a {@link VirtualAgentManager} instance for {@link ServiceNowManager}.
 *
 * @see AppModule#provideVirtualAgentManager(ServiceNowManager)
 */
public final class VirtualAgentManagerFactory implements Factory<VirtualAgentManager>
{
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public VirtualAgentManagerFactory(
        final AppModule module,
        final Provider<ServiceNowManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static VirtualAgentManagerFactory create(
        AppModule module,
        Provider<ServiceNowManager> provider)
    {
        return new VirtualAgentManagerFactory(module, provider);
    }

    public static VirtualAgentManager provideVirtualAgentManager(
        final AppModule module,
        final ServiceNowManager coreManager)
    {
        // A null agent manager throws NullPointerException here instead of reaching the injected
        // code.
        return Preconditions.checkNotNull(module.provideVirtualAgentManager(coreManager));
    }

    @Override
    public VirtualAgentManager get()
    {
        return provideVirtualAgentManager(module, provider.get());
    }
}
