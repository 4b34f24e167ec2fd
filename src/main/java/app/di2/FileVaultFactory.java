/*
 * Supplies a FileVault2 to Dagger. get() passes the ServiceNowManager from its provider to
 * AppModule.provideFileVault and null-checks the result. Only the module and the provider are
 * stored, so each get() resolves the manager and calls the module again.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.storage.FileVault2;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides a {@link FileVault2} for {@link ServiceNowManager}.
 *
 * @see AppModule#provideFileVault(ServiceNowManager)
 */
public final class FileVaultFactory implements Factory<FileVault2>
{
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public FileVaultFactory(
        final AppModule module,
        final Provider<ServiceNowManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static FileVaultFactory create(
        AppModule module,
        Provider<ServiceNowManager> provider)
    {
        return new FileVaultFactory(module, provider);
    }

    public static FileVault2 provideFileVault(
        final AppModule module,
        final ServiceNowManager coreManager)
    {
        // Throws NullPointerException when the module returns no vault, so injected code never
        // sees null here.
        return Preconditions.checkNotNull(module.provideFileVault(coreManager));
    }

    @Override
    public FileVault2 get()
    {
        return provideFileVault(module, provider.get());
    }
}
