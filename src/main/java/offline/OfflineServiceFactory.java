/*
 * Dagger Factory for OfflinePayloadProcessor, whose constructor takes fifteen dependencies
 * including the offline database, Gson, AttachmentDownloader, OfflinePreferences, the cache time
 * and expiry types and a CompositeDisposable. get() resolves every provider and passes the values
 * positionally, so newInstance's parameter order is what ties each provider to its argument;
 * several field names differ from the types they supply, so go by the generic type.
 */
package offline;

import com.google.gson.Gson;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.storage.LocalGlideDbInitializer;

import app.core2.ServiceNowManager;
import app.metadata.MetadataRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OfflineServiceFactory implements Factory<OfflinePayloadProcessor> {
    /**
     * Supplies the value passed first to the processor.
     */
    private final Provider<ServiceNowManager> sessionProvider;
    private final Provider<OfflineDatabase> databaseProvider;
    private final Provider<Gson> gsonProvider;
    /**
     * This one supplies the PendingRepository, managerProvider the AttachmentDownloader and
     * downloaderProvider the OfflineSyncStatusStore.
     */
    private final Provider<PendingRepository> fileStoreProvider;
    private final Provider<AttachmentDownloader> managerProvider;
    private final Provider<OfflineSyncStatusStore> downloaderProvider;
    private final Provider<OfflinePreferences> preferencesProvider;
    /**
     * syncProvider supplies the OfflineEntityRepository, settingsProvider the
     * OfflinePlaceholderReplacer, policyProvider the OfflineCacheTimes and windowProvider the
     * CacheExpiryPolicy.
     */
    private final Provider<OfflineEntityRepository> syncProvider;
    private final Provider<OfflinePlaceholderReplacer> settingsProvider;
    private final Provider<OfflineCacheTimes> policyProvider;
    private final Provider<CacheExpiryPolicy> windowProvider;
    /**
     * storageProvider supplies the CompositeDisposable, blobStoreProvider the
     * LocalGlideDbInitializer, clockProvider the MetadataRepository and listenerProvider the
     * DeepLinkAppHandler.
     */
    private final Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> storageProvider;
    private final Provider<LocalGlideDbInitializer> blobStoreProvider;
    private final Provider<MetadataRepository> clockProvider;
    private final Provider<DeepLinkAppHandler> listenerProvider;

    public OfflineServiceFactory(Provider<ServiceNowManager> provider, Provider<OfflineDatabase> provider2, Provider<Gson> provider3, Provider<PendingRepository> provider4, Provider<AttachmentDownloader> provider5, Provider<OfflineSyncStatusStore> provider6, Provider<OfflinePreferences> provider7, Provider<OfflineEntityRepository> provider8, Provider<OfflinePlaceholderReplacer> provider9, Provider<OfflineCacheTimes> provider10, Provider<CacheExpiryPolicy> provider11, Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> provider12, Provider<LocalGlideDbInitializer> provider13, Provider<MetadataRepository> provider14, Provider<DeepLinkAppHandler> provider15) {
        this.sessionProvider = provider;
        this.databaseProvider = provider2;
        this.gsonProvider = provider3;
        this.fileStoreProvider = provider4;
        this.managerProvider = provider5;
        this.downloaderProvider = provider6;
        this.preferencesProvider = provider7;
        this.syncProvider = provider8;
        this.settingsProvider = provider9;
        this.policyProvider = provider10;
        this.windowProvider = provider11;
        this.storageProvider = provider12;
        this.blobStoreProvider = provider13;
        this.clockProvider = provider14;
        this.listenerProvider = provider15;
    }

    public static OfflineServiceFactory create(Provider<ServiceNowManager> provider, Provider<OfflineDatabase> provider2, Provider<Gson> provider3, Provider<PendingRepository> provider4, Provider<AttachmentDownloader> provider5, Provider<OfflineSyncStatusStore> provider6, Provider<OfflinePreferences> provider7, Provider<OfflineEntityRepository> provider8, Provider<OfflinePlaceholderReplacer> provider9, Provider<OfflineCacheTimes> provider10, Provider<CacheExpiryPolicy> provider11, Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> provider12, Provider<LocalGlideDbInitializer> provider13, Provider<MetadataRepository> provider14, Provider<DeepLinkAppHandler> provider15) {
        return new OfflineServiceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15);
    }

    public static OfflinePayloadProcessor newInstance(ServiceNowManager serviceNowManager, OfflineDatabase offlineDatabase, Gson gson, PendingRepository pendingRepository, AttachmentDownloader attachmentDownloader, OfflineSyncStatusStore offlineSyncStatusStore, OfflinePreferences offlinePreferences, OfflineEntityRepository offlineEntityRepository, OfflinePlaceholderReplacer offlinePlaceholderReplacer, OfflineCacheTimes offlineCacheTimes, CacheExpiryPolicy cacheExpiryPolicy, io.reactivex.rxjava3.disposables.CompositeDisposable disposableManager, LocalGlideDbInitializer localGlideDbInitializer, MetadataRepository metadataRepository, DeepLinkAppHandler deepLinkAppHandler) {
        return new OfflinePayloadProcessor(serviceNowManager, offlineDatabase, gson, pendingRepository, attachmentDownloader, offlineSyncStatusStore, offlinePreferences, offlineEntityRepository, offlinePlaceholderReplacer, offlineCacheTimes, cacheExpiryPolicy, disposableManager, localGlideDbInitializer, metadataRepository, deepLinkAppHandler);
    }

    @Override
    public OfflinePayloadProcessor get() {
        // All fifteen providers are resolved on every call, building fresh dependencies for any
        // binding left unscoped; arguments follow newInstance's parameters one to one.
        return newInstance(this.sessionProvider.get(), this.databaseProvider.get(), this.gsonProvider.get(), this.fileStoreProvider.get(), this.managerProvider.get(), this.downloaderProvider.get(), this.preferencesProvider.get(), this.syncProvider.get(), this.settingsProvider.get(), this.policyProvider.get(), this.windowProvider.get(), this.storageProvider.get(), this.blobStoreProvider.get(), this.clockProvider.get(), this.listenerProvider.get());
    }
}
