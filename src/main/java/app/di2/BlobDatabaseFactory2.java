/*
 * Supplies a BlobDatabase by passing a RoomDatabaseProvider to the static
 * DatabaseProviders.provideParcelsDatabase, and holds no module instance. get() fetches the
 * RoomDatabaseProvider from databaseDirProvider on every call, so any reuse of one database
 * depends on that provider and on provideParcelsDatabase.
 */
package app.di2;

import app.storage.RoomDatabaseProvider;
import com.zennetec.mobilesky.utils.BlobDatabase;

public final class BlobDatabaseFactory2 implements dagger.internal.Factory<BlobDatabase> {
    private final javax.inject.Provider<RoomDatabaseProvider> databaseDirProvider;

    public BlobDatabaseFactory2(javax.inject.Provider<RoomDatabaseProvider> databaseDirProvider) {
        this.databaseDirProvider = databaseDirProvider;
    }

    public static BlobDatabaseFactory2 create(javax.inject.Provider<RoomDatabaseProvider> databaseDirProvider) {
        return new BlobDatabaseFactory2(databaseDirProvider);
    }

    /**
     * A null database ends in NullPointerException rather than a null return.
     */
    public static BlobDatabase provideBlobDatabase(RoomDatabaseProvider roomDatabaseProvider) {
        // The database comes from provideParcelsDatabase, and the result goes through
        // Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseProviders.provideParcelsDatabase(roomDatabaseProvider));
    }

    @Override
    public BlobDatabase get() {
        return provideBlobDatabase(databaseDirProvider.get());
    }
}
