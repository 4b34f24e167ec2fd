package offline;

import android.content.res.Resources;

import app.core2.ServerVersion;
import app.mobile.DocumentVersion;
import app.offline.OfflineWriteBackDao;
import app.request.WriteBackBodyBuilder;
import app.upload3.AttachmentFeatureGate;

/**
 * Each get() builds a new controller. The DocumentVersion and ServerVersion providers are passed
 * as is and not resolved, so the controller reads the current value on every submission. Resolving
 * them here would fix the values for the controller's lifetime.
 */
public final class OfflineActionControllerFactory implements sv.e_2<OfflineActionController> {
    private final jx.a_2<OfflineSyncManager> actionServiceProvider;

    private final jx.a_2<OfflineScriptExecutor> scriptExecutorProvider;

    private final jx.a_2<WriteBackActionExecutor> offlineRepositoryProvider;

    private final jx.a_2<OfflineWriteBackDao> writeBackRepositoryProvider;

    private final jx.a_2<WriteBackBodyBuilder> requestBuilderProvider;

    private final jx.a_2<WriteBackSyncManager> documentCacheProvider;

    private final jx.a_2<Resources> resourcesProvider;

    private final jx.a_2<DocumentVersion> featureFlagsProvider;

    private final jx.a_2<RefreshedItemBuilder> refreshResolverProvider;

    private final jx.a_2<OfflineDocumentRepository> documentRepositoryProvider;

    private final jx.a_2<ServerVersion> settingsSource;

    private final jx.a_2<AttachmentFeatureGate> connectivityCheckerProvider;

    public OfflineActionControllerFactory(jx.a_2<OfflineSyncManager> actionServiceProvider,
            jx.a_2<OfflineScriptExecutor> scriptExecutorProvider,
            jx.a_2<WriteBackActionExecutor> offlineRepositoryProvider,
            jx.a_2<OfflineWriteBackDao> writeBackRepositoryProvider,
            jx.a_2<WriteBackBodyBuilder> requestBuilderProvider,
            jx.a_2<WriteBackSyncManager> documentCacheProvider,
            jx.a_2<Resources> resourcesProvider, jx.a_2<DocumentVersion> featureFlagsProvider,
            jx.a_2<RefreshedItemBuilder> refreshResolverProvider,
            jx.a_2<OfflineDocumentRepository> documentRepositoryProvider,
            jx.a_2<ServerVersion> settingsSource,
            jx.a_2<AttachmentFeatureGate> connectivityCheckerProvider) {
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
     * Static factory matching the constructor, so generated wiring code can create it without
     * calling new.
     */
    public static OfflineActionControllerFactory of(
            jx.a_2<OfflineSyncManager> actionServiceProvider,
            jx.a_2<OfflineScriptExecutor> scriptExecutorProvider,
            jx.a_2<WriteBackActionExecutor> offlineRepositoryProvider,
            jx.a_2<OfflineWriteBackDao> writeBackRepositoryProvider,
            jx.a_2<WriteBackBodyBuilder> requestBuilderProvider,
            jx.a_2<WriteBackSyncManager> documentCacheProvider,
            jx.a_2<Resources> resourcesProvider, jx.a_2<DocumentVersion> featureFlagsProvider,
            jx.a_2<RefreshedItemBuilder> refreshResolverProvider,
            jx.a_2<OfflineDocumentRepository> documentRepositoryProvider,
            jx.a_2<ServerVersion> settingsSource,
            jx.a_2<AttachmentFeatureGate> connectivityCheckerProvider) {
        return new OfflineActionControllerFactory(actionServiceProvider, scriptExecutorProvider,
                offlineRepositoryProvider, writeBackRepositoryProvider, requestBuilderProvider,
                documentCacheProvider, resourcesProvider, featureFlagsProvider,
                refreshResolverProvider, documentRepositoryProvider, settingsSource,
                connectivityCheckerProvider);
    }

    /**
     * Builds the controller from ready dependencies, so tests can pass fakes without providers.
     * The parameter order must match the controller constructor, since several parameters share
     * provider types.
     */
    public static OfflineActionController newInstance(OfflineSyncManager actionService,
            OfflineScriptExecutor scriptExecutor,
            WriteBackActionExecutor offlineRepository, OfflineWriteBackDao writeBackRepository,
            WriteBackBodyBuilder requestBuilder, WriteBackSyncManager documentCache,
            Resources resources, jx.a_2<DocumentVersion> featureFlags,
            RefreshedItemBuilder refreshResolver, OfflineDocumentRepository documentRepository,
            jx.a_2<ServerVersion> settingsProvider, AttachmentFeatureGate connectivityChecker) {
        return new OfflineActionController(actionService, scriptExecutor, offlineRepository,
                writeBackRepository, requestBuilder, documentCache, resources, featureFlags,
                refreshResolver, documentRepository, settingsProvider, connectivityChecker);
    }

    @Override
    public OfflineActionController get() {
        // All other dependencies are fetched from their providers on every call, so each
        // controller may receive new instances if those providers are not scoped.
        return newInstance(actionServiceProvider.get(), scriptExecutorProvider.get(),
                offlineRepositoryProvider.get(), writeBackRepositoryProvider.get(),
                requestBuilderProvider.get(), documentCacheProvider.get(), resourcesProvider.get(),
                featureFlagsProvider, refreshResolverProvider.get(), documentRepositoryProvider.get(), settingsSource, connectivityCheckerProvider.get());
    }
}
