/*
 * Supplies an Android Handler to Dagger from AppModule.createMainHandler, null-checked, with no
 * inputs and no caching in this class.
 */
package app.di2;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides a {@link Handler} instance.
 *
 * @see AppModule#provideHandler()
 */
public final class HandlerFactory implements Factory<Handler>
{
    private final AppModule module;

    public HandlerFactory(AppModule module)
    {
        this.module = module;
    }

    public static HandlerFactory create(AppModule module)
    {
        return new HandlerFactory(module);
    }

    public static Handler provideHandler(AppModule module)
    {
        // Each get() calls createMainHandler again; a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.createMainHandler());
    }

    @Override
    public Handler get()
    {
        return provideHandler(module);
    }
}
