/*
 * Supplies a LifecycleOwner to Dagger from AppModule.provideProcessLifecycle, null-checked, with
 * no inputs.
 */
package app.di2;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides a {@link LifecycleOwner} instance.
 *
 * @see AppModule#provideLifecycleOwner()
 */
public final class LifecycleOwnerFactory implements Factory<LifecycleOwner>
{
    private final AppModule module;

    public LifecycleOwnerFactory(AppModule module)
    {
        this.module = module;
    }

    public static LifecycleOwnerFactory create(AppModule module)
    {
        return new LifecycleOwnerFactory(module);
    }

    public static LifecycleOwner provideLifecycleOwner(AppModule module)
    {
        // The module method, not this class, decides whether the same owner comes back each time;
        // a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideProcessLifecycle());
    }

    @Override
    public LifecycleOwner get()
    {
        return provideLifecycleOwner(module);
    }
}
