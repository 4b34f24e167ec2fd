/*
 * Dagger factory for OfflinePlaceholderReplacer. It stores four providers (offline database, Gson,
 * EntityReferenceResolver and OfflineEntityRepository). On each get() it resolves all four and
 * builds a new replacer through newInstance, passing them in that order.
 */
package offline;

import com.google.gson.Gson;
import com.zennetec.sdk.offline.db.OfflineDatabase;

public final class OfflineStoreFactory2 implements dagger.internal.Factory<OfflinePlaceholderReplacer> {
    private final javax.inject.Provider<OfflineDatabase> offlineDatabaseProvider;

    private final javax.inject.Provider<Gson> gsonProvider;

    private final javax.inject.Provider<EntityReferenceResolver> storeAdapterProvider;

    private final javax.inject.Provider<OfflineEntityRepository> dataSourceProvider;

    /**
     * Stores the providers only; nothing is resolved until get().
     */
    public OfflineStoreFactory2(javax.inject.Provider<OfflineDatabase> offlineDatabaseProvider,
            javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<EntityReferenceResolver> storeAdapterProvider,
            javax.inject.Provider<OfflineEntityRepository> dataSourceProvider) {
        this.offlineDatabaseProvider = offlineDatabaseProvider;
        this.gsonProvider = gsonProvider;
        this.storeAdapterProvider = storeAdapterProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static OfflineStoreFactory2 of(javax.inject.Provider<OfflineDatabase> offlineDatabaseProvider,
            javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<EntityReferenceResolver> storeAdapterProvider,
            javax.inject.Provider<OfflineEntityRepository> dataSourceProvider) {
        return new OfflineStoreFactory2(offlineDatabaseProvider, gsonProvider, storeAdapterProvider,
                dataSourceProvider);
    }

    public static OfflinePlaceholderReplacer newInstance(OfflineDatabase offlineDatabase,
            Gson gson, EntityReferenceResolver storeAdapter, OfflineEntityRepository dataSource) {
        return new OfflinePlaceholderReplacer(offlineDatabase, gson, storeAdapter, dataSource);
    }

    /**
     * Providers are resolved on every call, so each call yields a new replacer.
     */
    @Override
    public OfflinePlaceholderReplacer get() {
        return newInstance(offlineDatabaseProvider.get(), gsonProvider.get(),
                storeAdapterProvider.get(), dataSourceProvider.get());
    }
}
