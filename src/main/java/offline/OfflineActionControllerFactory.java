/*
 * Dagger factory that builds an OfflineActionController from twelve providers. of() and the
 * constructor only store the providers. get() resolves ten of them and calls newInstance, which
 * passes its arguments to the controller constructor in the same order. The DocumentVersion and
 * ServerVersion providers are handed over unresolved, so the controller reads their values each
 * time it uses them rather than once when it is built.
 */
package offline;

import android.content.res.Resources;

import app.core2.ServerVersion;
import app.mobile.DocumentVersion;
import app.offline.OfflineWriteBackDao;
import app.request.WriteBackBodyBuilder;
import app.upload3.AttachmentFeatureGate;

public final class OfflineActionControllerFactory implements dagger.internal.Factory<OfflineActionController> {
    private final javax.inject.Provider<OfflineSyncManager> actionServiceProvider;

    private final javax.inject.Provider<OfflineScriptExecutor> scriptExecutorProvider;

    private final javax.inject.Provider<WriteBackActionExecutor> offlineRepositoryProvider;

    private final javax.inject.Provider<OfflineWriteBackDao> writeBackRepositoryProvider;

    private final javax.inject.Provider<WriteBackBodyBuilder> requestBuilderProvider;

    private final javax.inject.Provider<WriteBackSyncManager> documentCacheProvider;

    private final javax.inject.Provider<Resources> resourcesProvider;

    /**
     * Passed on as a provider in get(), not resolved.
     */
    private final javax.inject.Provider<DocumentVersion> featureFlagsProvider;

    private final javax.inject.Provider<RefreshedItemBuilder> refreshResolverProvider;

    private final javax.inject.Provider<OfflineDocumentRepository> documentRepositoryProvider;

    /**
     * Like featureFlagsProvider, passed through unresolved.
     */
    private final javax.inject.Provider<ServerVersion> settingsSource;

    private final javax.inject.Provider<AttachmentFeatureGate> connectivityCheckerProvider;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public OfflineActionControllerFactory(javax.inject.Provider<OfflineSyncManager> actionServiceProvider,
            javax.inject.Provider<OfflineScriptExecutor> scriptExecutorProvider,
            javax.inject.Provider<WriteBackActionExecutor> offlineRepositoryProvider,
            javax.inject.Provider<OfflineWriteBackDao> writeBackRepositoryProvider,
            javax.inject.Provider<WriteBackBodyBuilder> requestBuilderProvider,
            javax.inject.Provider<WriteBackSyncManager> documentCacheProvider,
            javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<DocumentVersion> featureFlagsProvider,
            javax.inject.Provider<RefreshedItemBuilder> refreshResolverProvider,
            javax.inject.Provider<OfflineDocumentRepository> documentRepositoryProvider,
            javax.inject.Provider<ServerVersion> settingsSource,
            javax.inject.Provider<AttachmentFeatureGate> connectivityCheckerProvider) {
        this.actionServiceProvider = actionServiceProvider;
        this.scriptExecutorProvider = scriptExecutorProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.writeBackRepositoryProvider = writeBackRepositoryProvider;
        this.requestBuilderProvider = requestBuilderProvider;
        this.documentCacheProvider = documentCacheProvider;
        this.resourcesProvider = resourcesProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.refreshResolverProvider = refreshResolverProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.settingsSource = settingsSource;
        this.connectivityCheckerProvider = connectivityCheckerProvider;
    }

    /**
     * Static creation entry, equivalent to calling the constructor.
     */
    public static OfflineActionControllerFactory of(
            javax.inject.Provider<OfflineSyncManager> actionServiceProvider,
            javax.inject.Provider<OfflineScriptExecutor> scriptExecutorProvider,
            javax.inject.Provider<WriteBackActionExecutor> offlineRepositoryProvider,
            javax.inject.Provider<OfflineWriteBackDao> writeBackRepositoryProvider,
            javax.inject.Provider<WriteBackBodyBuilder> requestBuilderProvider,
            javax.inject.Provider<WriteBackSyncManager> documentCacheProvider,
            javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<DocumentVersion> featureFlagsProvider,
            javax.inject.Provider<RefreshedItemBuilder> refreshResolverProvider,
            javax.inject.Provider<OfflineDocumentRepository> documentRepositoryProvider,
            javax.inject.Provider<ServerVersion> settingsSource,
            javax.inject.Provider<AttachmentFeatureGate> connectivityCheckerProvider) {
        return new OfflineActionControllerFactory(actionServiceProvider, scriptExecutorProvider,
                offlineRepositoryProvider, writeBackRepositoryProvider, requestBuilderProvider,
                documentCacheProvider, resourcesProvider, featureFlagsProvider,
                refreshResolverProvider, documentRepositoryProvider, settingsSource,
                connectivityCheckerProvider);
    }

    /**
     * Builds a controller directly from dependencies that are already resolved, apart from the two
     * providers, which the controller keeps and queries later.
     */
    public static OfflineActionController newInstance(OfflineSyncManager actionService,
            OfflineScriptExecutor scriptExecutor,
            WriteBackActionExecutor offlineRepository, OfflineWriteBackDao writeBackRepository,
            WriteBackBodyBuilder requestBuilder, WriteBackSyncManager documentCache,
            Resources resources, javax.inject.Provider<DocumentVersion> featureFlags,
            RefreshedItemBuilder refreshResolver, OfflineDocumentRepository documentRepository,
            javax.inject.Provider<ServerVersion> settingsProvider, AttachmentFeatureGate connectivityChecker) {
        return new OfflineActionController(actionService, scriptExecutor, offlineRepository,
                writeBackRepository, requestBuilder, documentCache, resources, featureFlags,
                refreshResolver, documentRepository, settingsProvider, connectivityChecker);
    }

    /**
     * Each call builds a new controller and resolves ten providers at that moment; whether those
     * return shared instances depends on how they are bound.
     */
    @Override
    public OfflineActionController get() {
        return newInstance(actionServiceProvider.get(), scriptExecutorProvider.get(),
                offlineRepositoryProvider.get(), writeBackRepositoryProvider.get(),
                requestBuilderProvider.get(), documentCacheProvider.get(), resourcesProvider.get(),
                featureFlagsProvider, refreshResolverProvider.get(), documentRepositoryProvider.get(), settingsSource, connectivityCheckerProvider.get());
    }
}
