/*
 * Supplies a String to Dagger from AppModule.getApiKey, read out of the Resources given by its
 * provider, and null-checks it. Unlike StringFactory, a null value throws NullPointerException
 * here rather than reaching the caller.
 */
package app.di2;

import android.content.res.Resources;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides a string from the app's resources.
 *
 * @see AppModule#getApiKey(Resources)
 */
public final class StringResourcesFactory implements Factory<String>
{
    private final AppModule module;
    private final Provider<Resources> resourcesProvider;

    public StringResourcesFactory(
        final AppModule module,
        final Provider<Resources> resourcesProvider)
    {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
    }

    public static StringResourcesFactory create(
        AppModule module,
        Provider<Resources> resourcesProvider) {
        return new StringResourcesFactory(module, resourcesProvider);
    }

    public static String provideStringFromResources(
        final AppModule module,
        final Resources resources)
    {
        return Preconditions.checkNotNull(module.getApiKey(resources));
    }

    @Override
    public String get()
    {
        // The Resources are fetched anew on each get(), so the value read follows the Resources
        // current at that call.
        return provideStringFromResources(module, resourcesProvider.get());
    }
}
