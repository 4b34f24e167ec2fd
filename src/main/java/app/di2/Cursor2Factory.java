/*
 * Supplies a VerifyInstanceRestClient to Dagger. get() takes the ServiceNowManager from its
 * provider and passes it, with the held AppModule, to AppModule.provideCursor, then null-checks
 * the result. No instance is kept, so repeated get() calls repeat the module call.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.mobile.VerifyInstanceRestClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides {@link VerifyInstanceRestClient} implementation for {@link ServiceNowManager}.
 *
 * @see AppModule#provideCursor(ServiceNowManager)
 */
public final class Cursor2Factory implements Factory<VerifyInstanceRestClient>
{
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public Cursor2Factory(
        final AppModule module,
        final Provider<ServiceNowManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static Cursor2Factory create(
        AppModule module,
        Provider<ServiceNowManager> provider)
    {
        return new Cursor2Factory(module, provider);
    }

    public static VerifyInstanceRestClient provideCursor(final AppModule module, final ServiceNowManager coreManager)
    {
        // Throws NullPointerException when provideCursor returns null.
        return Preconditions.checkNotNull(module.provideCursor(coreManager));
    }

    @Override
    public VerifyInstanceRestClient get()
    {
        return provideCursor(module, provider.get());
    }
}
