/*
 * Builds a DatabaseDao from a DatabaseHelper and a MigrationSet. get() resolves both providers and
 * passes them through the static provideDatabaseDao to DataModule.INSTANCE.
 */
package di;

import database.DatabaseDao;
import database.DatabaseHelper;
import migration.MigrationSet;

public final class DataModule_ProvideDatabaseDaoFactory implements dagger.internal.Factory<DatabaseDao> {
    private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;
    private final javax.inject.Provider<MigrationSet> migrationSetProvider;

    /**
     * Stores the providers only.
     */
    public DataModule_ProvideDatabaseDaoFactory(javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
            javax.inject.Provider<MigrationSet> migrationSetProvider) {
        this.databaseHelperProvider = databaseHelperProvider;
        this.migrationSetProvider = migrationSetProvider;
    }

    /**
     * Equivalent to the constructor.
     */
    public static DataModule_ProvideDatabaseDaoFactory create(javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
            javax.inject.Provider<MigrationSet> migrationSetProvider) {
        return new DataModule_ProvideDatabaseDaoFactory(databaseHelperProvider, migrationSetProvider);
    }

    /**
     * The helper comes first and the migrations second, matching the module call; throws
     * NullPointerException if the module returns null.
     */
    public static DatabaseDao provideDatabaseDao(DatabaseHelper databaseHelper, MigrationSet migrationSet) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDatabaseDao(databaseHelper, migrationSet));
    }

    @Override
    public DatabaseDao get() {
        // The helper provider runs before the migration provider; if it throws, the migrations are
        // never requested.
        return provideDatabaseDao(databaseHelperProvider.get(), migrationSetProvider.get());
    }
}
