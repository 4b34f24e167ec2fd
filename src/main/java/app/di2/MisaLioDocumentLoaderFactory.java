package app.di2;

import app.core2.CoreManager;
import app.misalio.MisaLioDocumentLoader;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * This class provides access to {@link MisaLioDocumentLoader} implementation
 * for {@link CoreManager}.
 *
 * @see AppModule#provideMisaLioDocumentLoader(CoreManager)
 */
public final class MisaLioDocumentLoaderFactory implements Factory<MisaLioDocumentLoader>
{
    private final AppModule module;
    private final Provider<CoreManager> provider;

    public MisaLioDocumentLoaderFactory(
        final AppModule module,
        final Provider<CoreManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static MisaLioDocumentLoaderFactory create(
        AppModule module,
        Provider<CoreManager> provider)
    {
        return new MisaLioDocumentLoaderFactory(module, provider);
    }

    /**
     * Passes the module's result through without a null check.
     */
    public static MisaLioDocumentLoader provideMisaLioDocumentLoader(
        final AppModule module,
        final CoreManager coreManager)
    {
        return module.provideMisaLioDocumentLoader(coreManager);
    }

    @Override
    public MisaLioDocumentLoader get()
    {
        // The core manager is resolved again on each get.
        return provideMisaLioDocumentLoader(module, provider.get());
    }
}
