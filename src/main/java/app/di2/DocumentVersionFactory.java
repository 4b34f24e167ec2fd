package app.di2;

import app.core2.ServiceNowManager;
import app.mobile.DocumentVersion;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * This class provides a {@link DocumentVersion} for {@link ServiceNowManager}.
 *
 * @see AppModule#provideDocumentVersion(ServiceNowManager)
 */
public final class DocumentVersionFactory implements Factory<DocumentVersion>
{
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public DocumentVersionFactory(
        final AppModule module,
        final Provider<ServiceNowManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static DocumentVersionFactory create(
        AppModule module,
        Provider<ServiceNowManager> provider)
    {
        return new DocumentVersionFactory(module, provider);
    }

    /**
     * No null check, unlike most factories here, so a null from provideDocumentVersion reaches the
     * injection site.
     */
    public static DocumentVersion provideDocumentVersion(
        final AppModule module,
        final ServiceNowManager coreManager)
    {
        return module.provideDocumentVersion(coreManager);
    }

    @Override
    public DocumentVersion get()
    {
        // Resolves the core manager each time before delegating.
        return provideDocumentVersion(module, provider.get());
    }
}
