/*
 * Supplies a PopupsCache to Dagger. get() passes the ServiceNowManager from its provider to
 * AppModule.providePopupsCache. There is no null check, so whatever the module returns, null
 * included, reaches the injection site, and each get() calls the module again.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.prefs.PopupsCache;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * This class returns the instance of the {@link PopupsCache} implementation for {@link ServiceNowManager}.
 *
 * @see AppModule#providePopupsCache(ServiceNowManager)
 */
public final class PopupsCacheFactory implements Factory<PopupsCache>
{
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public PopupsCacheFactory(
        final AppModule module,
        final Provider<ServiceNowManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static PopupsCacheFactory create(
        AppModule module,
        Provider<ServiceNowManager> provider)
    {
        return new PopupsCacheFactory(module, provider);
    }

    public static PopupsCache providePopupsCache(
        final AppModule module,
        final ServiceNowManager coreManager)
    {
        // Returned unchecked, unlike the null-checked factories beside it.
        return module.providePopupsCache(coreManager);
    }

    @Override
    public PopupsCache get()
    {
        return providePopupsCache(module, provider.get());
    }
}
