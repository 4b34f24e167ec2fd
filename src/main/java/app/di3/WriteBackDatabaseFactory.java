/*
 * Supplies the OfflineWriteBackActionsDatabase that AppModule.writeBackDatabase builds from a
 * RoomDatabaseProvider, which is resolved on each get(). WriteBackQueueFactory takes this database
 * type as its input.
 */
package app.di3;

import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;

import app.storage.RoomDatabaseProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WriteBackDatabaseFactory implements Factory<OfflineWriteBackActionsDatabase> {
    private final AppModule storageModule;
    /**
     * Holds the RoomDatabaseProvider provider, the same input type that ScriptsDatabaseFactory
     * uses.
     */
    private final Provider<RoomDatabaseProvider> keyProvider;

    public WriteBackDatabaseFactory(AppModule storageModule, Provider<RoomDatabaseProvider> keyProvider) {
        this.storageModule = storageModule;
        this.keyProvider = keyProvider;
    }

    public static WriteBackDatabaseFactory create(AppModule storageModule,
        Provider<RoomDatabaseProvider> keyProvider) {
        return new WriteBackDatabaseFactory(storageModule, keyProvider);
    }

    public static OfflineWriteBackActionsDatabase provideWriteBackDatabase(AppModule instance,
        RoomDatabaseProvider key) {
        // A null database from writeBackDatabase makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.writeBackDatabase(key));
    }

    @Override
    public OfflineWriteBackActionsDatabase get() {
        return provideWriteBackDatabase(storageModule, keyProvider.get());
    }
}
