package com.zennetec.mobilesky.repository;

import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.ParameterDocumentManager;
import app.barcode.sync.VisualizationRepository;

import app.core2.ServiceNowManager;

import app.di.factories3.PerformanceTraceRouter;

import homepage.AlpDatabase;
import homepage.AlpListener;
import homepage.CoroutineDispatchers;

import app.res.OfflineModeManager;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import java.util.concurrent.Executor;

import offline.OfflineSyncManager;

/**
 * Factory for AlpRepository. It holds one provider per dependency and resolves most of them each
 * time get() is called.
 */
public final class ApplicationRepositoryFactory implements sv.e_2<AlpRepository> {
    private final jx.a_2<ServiceNowManager> create;

    private final jx.a_2<Executor> executorProvider;

    private final jx.a_2<OfflineModeManager> featureFlagsProvider;

    private final jx.a_2<OfflineSyncManager> appServiceProvider;

    private final jx.a_2<DocumentRepository> documentRepositoryProvider;

    private final jx.a_2<ChartReportRepository> sessionProvider;

    private final jx.a_2<VisualizationRepository> cacheProvider;

    private final jx.a_2<AlpDatabase> databaseProvider;

    private final jx.a_2<AlpListener> listenerProvider;

    private final jx.a_2<CoroutineDispatchers> dispatcherProvider;

    private final jx.a_2<PerformanceTraceRouter> pushProvider;

    private final jx.a_2<ParameterDocumentManager> networkProvider;

    private final jx.a_2<AppseeAnalytics> analyticsProvider;

    private final jx.a_2<ServerPropertiesPreferences> propertiesProvider;

    /**
     * Arguments are stored in the order given, which must match the order of the parameters,
     * because several of them share generic provider types.
     */
    public ApplicationRepositoryFactory(jx.a_2<ServiceNowManager> create, jx.a_2<Executor> executorProvider,
                                        jx.a_2<OfflineModeManager> featureFlagsProvider, jx.a_2<OfflineSyncManager> appServiceProvider,
                                        jx.a_2<DocumentRepository> documentRepositoryProvider, jx.a_2<ChartReportRepository> sessionProvider,
                                        jx.a_2<VisualizationRepository> cacheProvider, jx.a_2<AlpDatabase> databaseProvider,
                                        jx.a_2<AlpListener> listenerProvider, jx.a_2<CoroutineDispatchers> dispatcherProvider,
                                        jx.a_2<PerformanceTraceRouter> pushProvider, jx.a_2<ParameterDocumentManager> networkProvider,
                                        jx.a_2<AppseeAnalytics> analyticsProvider,
                                        jx.a_2<ServerPropertiesPreferences> propertiesProvider) {
        this.create = create;
        this.executorProvider = executorProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.appServiceProvider = appServiceProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
        this.databaseProvider = databaseProvider;
        this.listenerProvider = listenerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.pushProvider = pushProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
        this.propertiesProvider = propertiesProvider;
    }

    /**
     * Static entry point that does the same as the constructor, with the parameters in the same
     * order.
     */
    public static ApplicationRepositoryFactory create(jx.a_2<ServiceNowManager> create,
                                                      jx.a_2<Executor> executorProvider,
                                                      jx.a_2<OfflineModeManager> featureFlagsProvider,
                                                      jx.a_2<OfflineSyncManager> appServiceProvider,
                                                      jx.a_2<DocumentRepository> documentRepositoryProvider,
                                                      jx.a_2<ChartReportRepository> sessionProvider,
                                                      jx.a_2<VisualizationRepository> cacheProvider,
                                                      jx.a_2<AlpDatabase> databaseProvider,
                                                      jx.a_2<AlpListener> listenerProvider,
                                                      jx.a_2<CoroutineDispatchers> dispatcherProvider,
                                                      jx.a_2<PerformanceTraceRouter> pushProvider,
                                                      jx.a_2<ParameterDocumentManager> networkProvider,
                                                      jx.a_2<AppseeAnalytics> analyticsProvider,
                                                      jx.a_2<ServerPropertiesPreferences> propertiesProvider) {
        return new ApplicationRepositoryFactory(create, executorProvider, featureFlagsProvider, appServiceProvider, documentRepositoryProvider, sessionProvider, cacheProvider, databaseProvider, listenerProvider, dispatcherProvider, pushProvider, networkProvider, analyticsProvider, propertiesProvider);
    }

    /**
     * appService, analyticsProvider and propertiesProvider stay as providers, so AlpRepository can
     * resolve them later, or more than once, instead of at construction time.
     */
    public static AlpRepository createRepository(ServiceNowManager create,
                                                 Executor executor,
                                                 OfflineModeManager featureFlags,
                                                 jx.a_2<OfflineSyncManager> appService,
                                                 DocumentRepository documentRepository,
                                                 ChartReportRepository session,
                                                 VisualizationRepository cache,
                                                 AlpDatabase database,
                                                 AlpListener listener,
                                                 CoroutineDispatchers dispatcher,
                                                 PerformanceTraceRouter push,
                                                 ParameterDocumentManager network,
                                                 jx.a_2<AppseeAnalytics> analyticsProvider,
                                                 jx.a_2<ServerPropertiesPreferences> propertiesProvider) {
        // Arguments are passed in parameter order. Swapping two that have the same type would
        // still compile but would wire the wrong dependency.
        return new AlpRepository(create, executor, featureFlags, appService, documentRepository, session, cache, database, listener, dispatcher, push, network, analyticsProvider, propertiesProvider);
    }

    @Override
    public AlpRepository get() {
        // the offline sync manager, analytics and properties are handed over as providers
        return createRepository(create.get(), executorProvider.get(), featureFlagsProvider.get(), appServiceProvider, documentRepositoryProvider.get(), sessionProvider.get(), cacheProvider.get(), databaseProvider.get(), listenerProvider.get(), dispatcherProvider.get(), pushProvider.get(), networkProvider.get(), analyticsProvider, propertiesProvider);
    }
}
