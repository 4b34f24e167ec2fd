package app.di2;

import app.storage.RoomDatabaseProvider;
import com.zennetec.mobilesky.utils.BlobDatabase;

/**
 * Has no module instance, because the static DatabaseProviders builds the database.
 */
public final class BlobDatabaseFactory2 implements sv.e_2<BlobDatabase> {
    private final jx.a_2<RoomDatabaseProvider> databaseDirProvider;

    public BlobDatabaseFactory2(jx.a_2<RoomDatabaseProvider> databaseDirProvider) {
        this.databaseDirProvider = databaseDirProvider;
    }

    public static BlobDatabaseFactory2 create(jx.a_2<RoomDatabaseProvider> databaseDirProvider) {
        return new BlobDatabaseFactory2(databaseDirProvider);
    }

    public static BlobDatabase provideBlobDatabase(RoomDatabaseProvider roomDatabaseProvider) {
        // The database comes from provideParcelsDatabase, and the result goes through sv.j.f.
        return sv.j.f(DatabaseProviders.provideParcelsDatabase(roomDatabaseProvider));
    }

    @Override
    public BlobDatabase get() {
        return provideBlobDatabase(databaseDirProvider.get());
    }
}
