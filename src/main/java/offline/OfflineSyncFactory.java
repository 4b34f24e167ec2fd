package offline;

import com.google.gson.Gson;

import app.core2.ServerVersion;
import app.documents.OfflineScriptService;
import app.offline.OfflineWriteBackDao;

/**
 * Each get() builds a new WriteBackActionExecutor. Unlike the controller factory, the
 * ServerVersion provider is resolved here, so the executor keeps the value it received at
 * creation.
 */
public final class OfflineSyncFactory implements sv.e_2<WriteBackActionExecutor> {
    private final jx.a_2<OfflineScriptService> dbProvider;

    private final jx.a_2<OfflineWriteBackDao> writeBackRepositoryProvider;

    private final jx.a_2<Gson> gsonProvider;

    private final jx.a_2<ServerVersion> settingsProvider;

    public OfflineSyncFactory(jx.a_2<OfflineScriptService> dbProvider,
            jx.a_2<OfflineWriteBackDao> writeBackRepositoryProvider, jx.a_2<Gson> gsonProvider,
            jx.a_2<ServerVersion> settingsProvider) {
        this.dbProvider = dbProvider;
        this.writeBackRepositoryProvider = writeBackRepositoryProvider;
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
    }

    public static OfflineSyncFactory of(jx.a_2<OfflineScriptService> dbProvider,
            jx.a_2<OfflineWriteBackDao> writeBackRepositoryProvider, jx.a_2<Gson> gsonProvider,
            jx.a_2<ServerVersion> settingsProvider) {
        return new OfflineSyncFactory(dbProvider, writeBackRepositoryProvider, gsonProvider,
                settingsProvider);
    }

    public static WriteBackActionExecutor newInstance(OfflineScriptService db,
            OfflineWriteBackDao writeBackRepository, Gson gson, ServerVersion settings) {
        return new WriteBackActionExecutor(db, writeBackRepository, gson, settings);
    }

    @Override
    public WriteBackActionExecutor get() {
        return newInstance(dbProvider.get(), writeBackRepositoryProvider.get(), gsonProvider.get(), settingsProvider.get());
    }
}
