/*
 * Supplies a MisaLioDocumentLoader to Dagger. get() takes the ServiceNowManager from its provider
 * and passes it to AppModule.provideMisaLioDocumentLoader. Unlike most factories in this package
 * it applies no null check, so a null loader from the module is returned as is.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.misalio.MisaLioDocumentLoader;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * This class provides access to {@link MisaLioDocumentLoader} implementation
 * for {@link ServiceNowManager}.
 *
 * @see AppModule#provideMisaLioDocumentLoader(ServiceNowManager)
 */
public final class MisaLioDocumentLoaderFactory implements Factory<MisaLioDocumentLoader>
{
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public MisaLioDocumentLoaderFactory(
        final AppModule module,
        final Provider<ServiceNowManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static MisaLioDocumentLoaderFactory create(
        AppModule module,
        Provider<ServiceNowManager> provider)
    {
        return new MisaLioDocumentLoaderFactory(module, provider);
    }

    public static MisaLioDocumentLoader provideMisaLioDocumentLoader(
        final AppModule module,
        final ServiceNowManager coreManager)
    {
        // Returned without checkNotNull, so callers of get() can receive null.
        return module.provideMisaLioDocumentLoader(coreManager);
    }

    @Override
    public MisaLioDocumentLoader get()
    {
        return provideMisaLioDocumentLoader(module, provider.get());
    }
}
