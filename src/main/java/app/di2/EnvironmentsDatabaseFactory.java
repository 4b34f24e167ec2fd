/*
 * Supplies the EnvironmentsDatabase to Dagger via DatabaseProviders.provideEnvironmentsDatabase.
 * That method builds "environment-db" from the RoomDatabaseProvider with eight migrations, listed
 * in order there. The result is null-checked, and each get() builds again.
 */
package app.di2;

import app.storage.RoomDatabaseProvider;
import javax.inject.Provider;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provide built environments database
 *
 * @see DatabaseProviders#provideEnvironmentsDatabase(RoomDatabaseProvider)
 */
public final class EnvironmentsDatabaseFactory implements Factory<EnvironmentsDatabase>
{
    private final Provider<RoomDatabaseProvider> databaseProvider;

    public EnvironmentsDatabaseFactory(Provider<RoomDatabaseProvider> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static EnvironmentsDatabaseFactory create(Provider<RoomDatabaseProvider> databaseProvider) {
        return new EnvironmentsDatabaseFactory(databaseProvider);
    }

    public static EnvironmentsDatabase provideEnvironmentsDatabase(RoomDatabaseProvider builder) {
        // Adding a schema migration means extending the array in DatabaseProviders, since this
        // class only forwards the builder. A null database throws NullPointerException.
        return Preconditions.checkNotNull(DatabaseProviders.provideEnvironmentsDatabase(builder));
    }

    @Override
    public EnvironmentsDatabase get() {
        return provideEnvironmentsDatabase(databaseProvider.get());
    }
}
