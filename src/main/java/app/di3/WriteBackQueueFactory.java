/*
 * Dagger factory whose get() resolves the OfflineWriteBackActionsDatabase on each call and passes
 * it, with the stored AppModule, to the static provideWriteBackQueue. The database type is the one
 * WriteBackDatabaseFactory produces.
 */
package app.di3;

import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;

import app.offline.OfflineWriteBackDao;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the OfflineWriteBackDao taken from the write-back database by
 * AppModule.writeBackDao.
 */
public final class WriteBackQueueFactory implements Factory<OfflineWriteBackDao> {
    private final AppModule storageModule;
    /**
     * Source of the database whose DAO is returned.
     */
    private final Provider<OfflineWriteBackActionsDatabase> databaseProvider;

    public WriteBackQueueFactory(AppModule storageModule,
        Provider<OfflineWriteBackActionsDatabase> databaseProvider) {
        this.storageModule = storageModule;
        this.databaseProvider = databaseProvider;
    }

    public static WriteBackQueueFactory create(AppModule storageModule,
        Provider<OfflineWriteBackActionsDatabase> databaseProvider) {
        return new WriteBackQueueFactory(storageModule, databaseProvider);
    }

    public static OfflineWriteBackDao provideWriteBackQueue(AppModule instance,
        OfflineWriteBackActionsDatabase database) {
        // A null DAO from writeBackDao makes checkNotNullFromProvides throw NullPointerException
        // rather than be returned.
        return Preconditions.checkNotNullFromProvides(instance.writeBackDao(database));
    }

    @Override
    public OfflineWriteBackDao get() {
        return provideWriteBackQueue(storageModule, databaseProvider.get());
    }
}
