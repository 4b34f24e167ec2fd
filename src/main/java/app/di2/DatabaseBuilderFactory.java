package app.di2;

import app.core2.CoreManager;
import app.storage.RoomDatabaseProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provide database builder
 *
 * @see DatabaseProviders#provideDatabaseBuilder(CoreManager)
 */
public final class DatabaseBuilderFactory implements Factory<RoomDatabaseProvider>
{
    private final Provider<CoreManager> moduleProvider;

    public DatabaseBuilderFactory(Provider<CoreManager> moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    public static DatabaseBuilderFactory create(Provider<CoreManager> moduleProvider) {
        return new DatabaseBuilderFactory(moduleProvider);
    }

    /**
     * The null check also covers a core manager with no pre-auth component.
     */
    public static RoomDatabaseProvider provideDatabaseBuilder(CoreManager module) {
        return Preconditions.checkNotNull(DatabaseProviders.provideDatabaseBuilder(module));
    }

    @Override
    public RoomDatabaseProvider get() {
        // Every database factory depends on this provider, so its scoping decides whether they
        // share one builder.
        return provideDatabaseBuilder(moduleProvider.get());
    }
}
