package offline;

import com.google.gson.Gson;
import com.zennetec.sdk.offline.db.OfflineDatabase;

/**
 * Each get() builds a new OfflinePlaceholderReplacer from four provided dependencies. The order of
 * the newInstance arguments must match that constructor, because the Gson and database parameters
 * could otherwise be swapped without a compile error in callers.
 */
public final class OfflineStoreFactory2 implements sv.e_2<OfflinePlaceholderReplacer> {
    private final jx.a_2<OfflineDatabase> offlineDatabaseProvider;

    private final jx.a_2<Gson> gsonProvider;

    private final jx.a_2<CustomMapItemClickListener> storeAdapterProvider;

    private final jx.a_2<OfflineEntityRepository> dataSourceProvider;

    public OfflineStoreFactory2(jx.a_2<OfflineDatabase> offlineDatabaseProvider,
            jx.a_2<Gson> gsonProvider, jx.a_2<CustomMapItemClickListener> storeAdapterProvider,
            jx.a_2<OfflineEntityRepository> dataSourceProvider) {
        this.offlineDatabaseProvider = offlineDatabaseProvider;
        this.gsonProvider = gsonProvider;
        this.storeAdapterProvider = storeAdapterProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static OfflineStoreFactory2 of(jx.a_2<OfflineDatabase> offlineDatabaseProvider,
            jx.a_2<Gson> gsonProvider, jx.a_2<CustomMapItemClickListener> storeAdapterProvider,
            jx.a_2<OfflineEntityRepository> dataSourceProvider) {
        return new OfflineStoreFactory2(offlineDatabaseProvider, gsonProvider, storeAdapterProvider,
                dataSourceProvider);
    }

    public static OfflinePlaceholderReplacer newInstance(OfflineDatabase offlineDatabase,
            Gson gson, CustomMapItemClickListener storeAdapter, OfflineEntityRepository dataSource) {
        return new OfflinePlaceholderReplacer(offlineDatabase, gson, storeAdapter, dataSource);
    }

    @Override
    public OfflinePlaceholderReplacer get() {
        return newInstance(offlineDatabaseProvider.get(), gsonProvider.get(),
                storeAdapterProvider.get(), dataSourceProvider.get());
    }
}
