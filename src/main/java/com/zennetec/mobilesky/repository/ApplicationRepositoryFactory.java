/*
 * Builds AlpRepository objects from fourteen providers. The constructor and the static create
 * method only store the providers. get resolves eleven of them at that moment, passes the
 * remaining three through unresolved and delegates to createRepository, which calls the
 * AlpRepository constructor with the arguments in the same order. Each get call builds a new
 * AlpRepository, and no instance is kept here.
 */
package com.zennetec.mobilesky.repository;

import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.ParameterDocumentRepository;
import app.barcode.sync.ChartRenderer;

import app.core2.ServiceNowManager;

import app.di.factories3.PerformanceTraceRouter;

import app.homepage.AppComponent2;
import app.homepage.ChartStore;
import app.homepage.FeedsStore;

import app.res.OfflineModeManager;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import java.util.concurrent.Executor;

import offline.OfflineSyncManager;

/**
 * Holds only providers and never a repository, so one factory can be asked for repositories any
 * number of times.
 */
public final class ApplicationRepositoryFactory implements dagger.internal.Factory<AlpRepository> {
    /**
     * Resolved on every get call; the ServiceNowManager it supplies is the first constructor
     * argument.
     */
    private final javax.inject.Provider<ServiceNowManager> create;

    /**
     * Supplies the Executor handed to AlpRepository, resolved again on each get call.
     */
    private final javax.inject.Provider<Executor> executorProvider;

    private final javax.inject.Provider<OfflineModeManager> featureFlagsProvider;

    /**
     * Passed on as a Provider, so AlpRepository decides when and how often an OfflineSyncManager
     * is obtained; analyticsProvider and propertiesProvider are passed on the same way.
     */
    private final javax.inject.Provider<OfflineSyncManager> appServiceProvider;

    private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;

    /**
     * This provider and the ones down to networkProvider each fill the constructor slot of their
     * type, for example databaseProvider supplies the FeedsStore and listenerProvider the
     * ChartStore.
     */
    private final javax.inject.Provider<ChartReportRepository> sessionProvider;

    private final javax.inject.Provider<ChartRenderer> cacheProvider;

    private final javax.inject.Provider<FeedsStore> databaseProvider;

    private final javax.inject.Provider<ChartStore> listenerProvider;

    private final javax.inject.Provider<AppComponent2> dispatcherProvider;

    private final javax.inject.Provider<PerformanceTraceRouter> pushProvider;

    private final javax.inject.Provider<ParameterDocumentRepository> networkProvider;

    private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;

    private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;

    /**
     * Stores the fourteen providers without calling any of them, so no dependency is built until
     * get runs.
     */
    public ApplicationRepositoryFactory(javax.inject.Provider<ServiceNowManager> create, javax.inject.Provider<Executor> executorProvider,
                                        javax.inject.Provider<OfflineModeManager> featureFlagsProvider, javax.inject.Provider<OfflineSyncManager> appServiceProvider,
                                        javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<ChartReportRepository> sessionProvider,
                                        javax.inject.Provider<ChartRenderer> cacheProvider, javax.inject.Provider<FeedsStore> databaseProvider,
                                        javax.inject.Provider<ChartStore> listenerProvider, javax.inject.Provider<AppComponent2> dispatcherProvider,
                                        javax.inject.Provider<PerformanceTraceRouter> pushProvider, javax.inject.Provider<ParameterDocumentRepository> networkProvider,
                                        javax.inject.Provider<AppseeAnalytics> analyticsProvider,
                                        javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider) {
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
     * Static counterpart of the constructor with identical parameters; it only returns a new
     * factory.
     */
    public static ApplicationRepositoryFactory create(javax.inject.Provider<ServiceNowManager> create,
                                                      javax.inject.Provider<Executor> executorProvider,
                                                      javax.inject.Provider<OfflineModeManager> featureFlagsProvider,
                                                      javax.inject.Provider<OfflineSyncManager> appServiceProvider,
                                                      javax.inject.Provider<DocumentRepository> documentRepositoryProvider,
                                                      javax.inject.Provider<ChartReportRepository> sessionProvider,
                                                      javax.inject.Provider<ChartRenderer> cacheProvider,
                                                      javax.inject.Provider<FeedsStore> databaseProvider,
                                                      javax.inject.Provider<ChartStore> listenerProvider,
                                                      javax.inject.Provider<AppComponent2> dispatcherProvider,
                                                      javax.inject.Provider<PerformanceTraceRouter> pushProvider,
                                                      javax.inject.Provider<ParameterDocumentRepository> networkProvider,
                                                      javax.inject.Provider<AppseeAnalytics> analyticsProvider,
                                                      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider) {
        return new ApplicationRepositoryFactory(create, executorProvider, featureFlagsProvider, appServiceProvider, documentRepositoryProvider, sessionProvider, cacheProvider, databaseProvider, listenerProvider, dispatcherProvider, pushProvider, networkProvider, analyticsProvider, propertiesProvider);
    }

    /**
     * Builds an AlpRepository directly from ready values without using any factory state; three
     * parameters stay providers because the AlpRepository constructor takes them that way.
     */
    public static AlpRepository createRepository(ServiceNowManager create,
                                                 Executor executor,
                                                 OfflineModeManager featureFlags,
                                                 javax.inject.Provider<OfflineSyncManager> appService,
                                                 DocumentRepository documentRepository,
                                                 ChartReportRepository session,
                                                 ChartRenderer cache,
                                                 FeedsStore database,
                                                 ChartStore listener,
                                                 AppComponent2 dispatcher,
                                                 PerformanceTraceRouter push,
                                                 ParameterDocumentRepository network,
                                                 javax.inject.Provider<AppseeAnalytics> analyticsProvider,
                                                 javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider) {
        // A new AlpRepository is made on every call and nothing is cached.
        return new AlpRepository(create, executor, featureFlags, appService, documentRepository, session, cache, database, listener, dispatcher, push, network, analyticsProvider, propertiesProvider);
    }

    /**
     * Resolves the eleven eager providers in argument order, so a provider that throws stops the
     * build before the AlpRepository constructor runs.
     */
    @Override
    public AlpRepository get() {
        // the offline sync manager, analytics and properties are handed over as providers
        return createRepository(create.get(), executorProvider.get(), featureFlagsProvider.get(), appServiceProvider, documentRepositoryProvider.get(), sessionProvider.get(), cacheProvider.get(), databaseProvider.get(), listenerProvider.get(), dispatcherProvider.get(), pushProvider.get(), networkProvider.get(), analyticsProvider, propertiesProvider);
    }
}
