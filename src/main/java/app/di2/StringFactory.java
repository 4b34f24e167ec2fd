/*
 * Supplies a String to Dagger from AppModule.provideEnvironmentId, using the ServiceNowManager
 * from its provider. There is no null check, so a null id reaches the injection site.
 */
package app.di2;

import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * This class provides a string obtained from the {@link ServiceNowManager}.
 *
 * @see AppModule#provideEnvironmentId(ServiceNowManager)
 */
public final class StringFactory implements Factory<String>
{
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public StringFactory(
        final AppModule module,
        final Provider<ServiceNowManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static StringFactory create(
        AppModule module,
        Provider<ServiceNowManager> provider)
    {
        return new StringFactory(module, provider);
    }

    public static String provideString(
        final AppModule module,
        final ServiceNowManager coreManager)
    {
        // Both this class and StringResourcesFactory implement Factory<String>; which one an
        // injection site gets depends on the component that calls create.
        return module.provideEnvironmentId(coreManager);
    }

    @Override
    public String get()
    {
        return provideString(module, provider.get());
    }
}
