package app.di2;

import app.core2.CoreManager;
import app.mobile.DocumentVersion;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * This class provides a {@link DocumentVersion} for {@link CoreManager}.
 *
 * @see AppModule#provideSearchRepo(CoreManager)
 */
public final class DocumentVersionFactory implements Factory<DocumentVersion>
{
    private final AppModule module;
    private final Provider<CoreManager> provider;

    public DocumentVersionFactory(
        final AppModule module,
        final Provider<CoreManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static DocumentVersionFactory create(
        AppModule module,
        Provider<CoreManager> provider)
    {
        return new DocumentVersionFactory(module, provider);
    }

    /**
     * No null check, unlike most factories here, so a null from provideSearchRepo reaches the
     * injection site.
     */
    public static DocumentVersion provideDocumentVersion(
        final AppModule module,
        final CoreManager coreManager)
    {
        return module.provideSearchRepo(coreManager);
    }

    @Override
    public DocumentVersion get()
    {
        // Resolves the core manager each time before delegating.
        return provideDocumentVersion(module, provider.get());
    }
}
