/*
 * Supplies the RoomDatabaseProvider that the database factories here build with.
 * DatabaseProviders.provideDatabaseBuilder returns the manager's getDatabaseProvider(), and this
 * class null-checks it. AppDatabaseFactory, BlobDatabaseFactory and EnvironmentsDatabaseFactory
 * each take a Provider of this type.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.storage.RoomDatabaseProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provide database builder
 *
 * @see DatabaseProviders#provideDatabaseBuilder(ServiceNowManager)
 */
public final class DatabaseBuilderFactory implements Factory<RoomDatabaseProvider>
{
    private final Provider<ServiceNowManager> moduleProvider;

    public DatabaseBuilderFactory(Provider<ServiceNowManager> moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    public static DatabaseBuilderFactory create(Provider<ServiceNowManager> moduleProvider) {
        return new DatabaseBuilderFactory(moduleProvider);
    }

    public static RoomDatabaseProvider provideDatabaseBuilder(ServiceNowManager module) {
        // A null provider from the manager fails here with NullPointerException, before any
        // database is built.
        return Preconditions.checkNotNull(DatabaseProviders.provideDatabaseBuilder(module));
    }

    @Override
    public RoomDatabaseProvider get() {
        return provideDatabaseBuilder(moduleProvider.get());
    }
}
