package app.di2;

import app.core2.CoreManager;
import app.metadata.MetadataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides a {@link MetadataRepository} implementation for {@link CoreManager}.
 *
 * @see AppModule#provideMetadataRepository(CoreManager)
 */
public final class MetadataRepositoryFactory implements Factory<MetadataRepository>
{
    private final AppModule module;
    private final Provider<CoreManager> provider;

    public MetadataRepositoryFactory(
        final AppModule module,
        final Provider<CoreManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static MetadataRepositoryFactory create(
        AppModule module,
        Provider<CoreManager> provider)
    {
        return new MetadataRepositoryFactory(module, provider);
    }

    /**
     * The repository is obtained through the core manager. A null result throws.
     */
    public static MetadataRepository provideMetadataRepository(
        final AppModule module,
        final CoreManager coreManager)
    {
        return Preconditions.checkNotNull(module.provideMetadataRepository(coreManager));
    }

    @Override
    public MetadataRepository get()
    {
        // Delegates on every call, with no memoization.
        return provideMetadataRepository(module, provider.get());
    }
}
