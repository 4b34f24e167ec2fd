/*
 * Supplies a BlobDatabase to Dagger through DatabaseProviders.provideBundlesDatabase. That method
 * builds it from the RoomDatabaseProvider under the name "bundles_storage_db" with the
 * blobVersionCode migration. The result is null-checked, and each get() builds through the
 * provider again.
 */
package app.di2;

import app.storage.RoomDatabaseProvider;
import javax.inject.Provider;
import com.zennetec.mobilesky.utils.BlobDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provide built bundles database
 *
 * @see DatabaseProviders#provideBundlesDatabase(RoomDatabaseProvider)
 */
public final class BlobDatabaseFactory implements Factory<BlobDatabase>
{
    private final Provider<RoomDatabaseProvider> databaseProvider;

    public BlobDatabaseFactory(Provider<RoomDatabaseProvider> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static BlobDatabaseFactory create(Provider<RoomDatabaseProvider> databaseProvider) {
        return new BlobDatabaseFactory(databaseProvider);
    }

    public static BlobDatabase provideBlobDatabase(RoomDatabaseProvider builder) {
        // Builds the bundles database, not the "parcels-db" one that DatabaseProviders can also
        // build as a BlobDatabase.
        return Preconditions.checkNotNull(DatabaseProviders.provideBundlesDatabase(builder));
    }

    @Override
    public BlobDatabase get() {
        return provideBlobDatabase(databaseProvider.get());
    }
}
