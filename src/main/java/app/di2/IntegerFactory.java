/*
 * Supplies an Integer to Dagger from AppModule.getMaxColumns, fed by the Resources provider.
 * provideInteger returns a primitive int, so there is no null check and get() boxes the value to
 * Integer. BlobDialogFactory and BlobDialogFactoryExt both take a Provider<Integer> for their size
 * argument.
 */
package app.di2;

import android.content.res.Resources;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * This class provides an integer value read from the {@link Resources}.
 *
 * @see AppModule#provideInteger(Resources)
 */
public final class IntegerFactory implements Factory<Integer>
{
    private final AppModule module;
    private final Provider<Resources> resourcesProvider;

    public IntegerFactory(
        final AppModule module,
        final Provider<Resources> resourcesProvider)
    {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
    }

    public static IntegerFactory create(
        AppModule module,
        Provider<Resources> resourcesProvider)
    {
        return new IntegerFactory(module, resourcesProvider);
    }

    public static int provideInteger(
        final AppModule module,
        final Resources resources)
    {
        return module.getMaxColumns(resources);
    }

    @Override
    public Integer get()
    {
        // Resources are resolved on each call, so the value follows the Resources current at that
        // call.
        return provideInteger(module, resourcesProvider.get());
    }
}
