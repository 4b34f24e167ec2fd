/*
 * Supplies the LocalDataStore to Dagger. get() takes the EnvironmentsDatabase from its provider
 * and passes it to AppModule.provideEnvironmentCache, null-checking the result. Each get()
 * resolves the database and calls the module again, and nothing is kept here.
 */
package app.di2;

import app.environment.LocalDataStore;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This returns the instance of the {@link LocalDataStore} interface.
 *
 * @see AppModule#provideEnvironmentCache(EnvironmentsDatabase)
 */
public final class LocalDataStoreFactory implements Factory<LocalDataStore>
{
    private final AppModule module;
    /**
     * Yields the EnvironmentsDatabase handed to the module; it is resolved on each get().
     */
    private final Provider<EnvironmentsDatabase> provider;

    public LocalDataStoreFactory(
        final AppModule module,
        final Provider<EnvironmentsDatabase> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static LocalDataStoreFactory create(
        AppModule module,
        Provider<EnvironmentsDatabase> provider)
    {
        return new LocalDataStoreFactory(module, provider);
    }

    public static LocalDataStore provideLocalDataStore(
        final AppModule module,
        final EnvironmentsDatabase environmentsDatabase)
    {
        // A null store throws NullPointerException here.
        return Preconditions.checkNotNull(module.provideEnvironmentCache(environmentsDatabase));
    }

    @Override
    public LocalDataStore get()
    {
        return provideLocalDataStore(module, provider.get());
    }
}
