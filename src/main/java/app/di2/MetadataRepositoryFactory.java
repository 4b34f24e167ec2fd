/*
 * Supplies a MetadataRepository to Dagger. get() resolves the ServiceNowManager from its provider
 * and passes it, with the stored AppModule, to AppModule.provideMetadataRepository. The returned
 * repository is null-checked. Nothing is cached, so repeated get() calls resolve the manager and
 * call the module each time.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.metadata.MetadataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides a {@link MetadataRepository} implementation for {@link ServiceNowManager}.
 *
 * @see AppModule#provideMetadataRepository(ServiceNowManager)
 */
public final class MetadataRepositoryFactory implements Factory<MetadataRepository>
{
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public MetadataRepositoryFactory(
        final AppModule module,
        final Provider<ServiceNowManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static MetadataRepositoryFactory create(
        AppModule module,
        Provider<ServiceNowManager> provider)
    {
        return new MetadataRepositoryFactory(module, provider);
    }

    public static MetadataRepository provideMetadataRepository(
        final AppModule module,
        final ServiceNowManager coreManager)
    {
        // A null repository throws NullPointerException here instead of reaching the code that
        // injects it.
        return Preconditions.checkNotNull(module.provideMetadataRepository(coreManager));
    }

    @Override
    public MetadataRepository get()
    {
        return provideMetadataRepository(module, provider.get());
    }
}
