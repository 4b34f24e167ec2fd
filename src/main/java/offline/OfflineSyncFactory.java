/*
 * Dagger factory for WriteBackActionExecutor, which OfflineActionController uses on its V2 path.
 * Each get() resolves the OfflineScriptService, write-back DAO, Gson and ServerVersion providers
 * and builds a new executor. Unlike the controller factory, it resolves ServerVersion at build
 * time, so the executor holds the value current at that moment.
 */
package offline;

import com.google.gson.Gson;

import app.core2.ServerVersion;
import app.documents.OfflineScriptService;
import app.offline.OfflineWriteBackDao;

public final class OfflineSyncFactory implements dagger.internal.Factory<WriteBackActionExecutor> {
    private final javax.inject.Provider<OfflineScriptService> dbProvider;

    private final javax.inject.Provider<OfflineWriteBackDao> writeBackRepositoryProvider;

    private final javax.inject.Provider<Gson> gsonProvider;

    private final javax.inject.Provider<ServerVersion> settingsProvider;

    /**
     * Stores the providers only; nothing is resolved until get().
     */
    public OfflineSyncFactory(javax.inject.Provider<OfflineScriptService> dbProvider,
            javax.inject.Provider<OfflineWriteBackDao> writeBackRepositoryProvider, javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<ServerVersion> settingsProvider) {
        this.dbProvider = dbProvider;
        this.writeBackRepositoryProvider = writeBackRepositoryProvider;
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
    }

    public static OfflineSyncFactory of(javax.inject.Provider<OfflineScriptService> dbProvider,
            javax.inject.Provider<OfflineWriteBackDao> writeBackRepositoryProvider, javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<ServerVersion> settingsProvider) {
        return new OfflineSyncFactory(dbProvider, writeBackRepositoryProvider, gsonProvider,
                settingsProvider);
    }

    public static WriteBackActionExecutor newInstance(OfflineScriptService db,
            OfflineWriteBackDao writeBackRepository, Gson gson, ServerVersion settings) {
        return new WriteBackActionExecutor(db, writeBackRepository, gson, settings);
    }

    /**
     * A new executor per call, with all four dependencies resolved now.
     */
    @Override
    public WriteBackActionExecutor get() {
        return newInstance(dbProvider.get(), writeBackRepositoryProvider.get(), gsonProvider.get(), settingsProvider.get());
    }
}
