/*
 * Supplies Gson to Dagger from AppModule.createGson, null-checked. The factory keeps no instance,
 * so each get() calls createGson again.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides the gson object.
 *
 * @see AppModule#provideGson()
 */
public final class GsonFactory implements Factory<Gson>
{
    private final AppModule module;

    public GsonFactory(final AppModule module)
    {
        this.module = module;
    }

    public static GsonFactory create(AppModule module)
    {
        return new GsonFactory(module);
    }

    public static Gson provideGson(final AppModule module)
    {
        // A null Gson throws NullPointerException here.
        return Preconditions.checkNotNull(module.createGson());
    }

    @Override
    public Gson get()
    {
        return provideGson(module);
    }
}
