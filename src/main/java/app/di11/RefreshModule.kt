/*
 * Wires the refresh feature by hand: each provider either builds a new implementation from the
 * dependencies passed in or returns its argument unchanged under a narrower interface.
 * Configuration goes from ServiceNowManager through ApiVersionProvider into
 * RefreshConfigRepository. Update messages go through one UpdateMessageChannel, and navigation
 * state goes from NavigationStackManager into a TabStackStore. These feed RefreshManagerImpl and
 * ScreenRefreshHandler, which RefreshPresenter combines with the message and navigation sources.
 * The object holds no fields and caches nothing, so objects are shared only when the caller passes
 * the same instance into every provider that needs it.
 */
package app.di11

import android.app.Application
import app.core2.ServiceNowManager
import app.navigation.stack.NavigationEventSource
import app.navigation.stack.NavigationStateSource
import app.navigation.stack.NavigationStackStore
import app.navigation.stack.TabStackStore
import app.refresh.ConfigProvider
import app.refresh.ConfigUpdater
import app.refresh.RefreshConfigRepository
import app.refresh.RefreshConfigRepositoryImpl
import app.refresh.RefreshConfigStream
import app.refresh2.RefreshManager
import app.refresh2.RefreshManagerImpl
import app.screen.ScreenChangeRegistry
import app.screen.refresh.Preferences
import app.screen.refresh.ScreenEventHandler
import app.screen.refresh.ScreenRefreshHandler
import app.filtering.FilterSource
import app.filtering.FilterSourceImpl
import app.screenrefresh.RelayScreenRefreshBus
import app.screenrefresh.ScreenRefreshBus
import app.update.UpdateMessageChannel
import app.update.UpdateMessageChannelImpl
import app.update.UpdateMessageSource
import app.apiversion.ApiVersionProvider
import app.apiversion.ApiVersionProviderImpl
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.DocumentParamsFactory
import obrovia.ContextStringProvider
import logging.RefreshLogger
import logging.RefreshLoggerImpl
import navigation2.NavigationStackManager
import navigation2.NavigationStackManagerImpl
import navigation2.NavigationStackObserver
import app.refreshmessages.DefaultRefreshMessageProvider
import listener.UpdateCallback
import listener.UpdateListener
import refresh2.RefreshContract
import refresh2.RefreshPresenter
import app.listener.Listener
import reservation.callbacks.ReservationCallbacks
import servicenow.bridge.DocumentPaginator
import servicenow.bridge.DocumentPaginatorImpl
import servicenow.bridge.ServerPaginationSettingsProvider
import servicenow.bridge.ServiceNowLocationAdapter

object RefreshModule {
    fun provideApiVersionProvider(serviceNow: ServiceNowManager): ApiVersionProvider {
        return ApiVersionProviderImpl(serviceNow)
    }

    /**
     * The repository depends only on the API version source, and the two pass-through providers
     * below hand the same object out again as RefreshConfigStream and ConfigUpdater.
     */
    fun provideClientRefreshConfigurationManager(
        apiVersionProvider: ApiVersionProvider
    ): RefreshConfigRepository {
        return RefreshConfigRepositoryImpl(apiVersionProvider)
    }

    /**
     * Builds the channel whose interfaces are split out by the five providers that take an
     * UpdateMessageChannel, so publishing and observing go through one object when the caller
     * reuses this instance.
     */
    fun provideClientRefreshEventManager(
        defaultRefreshMessageProvider: DefaultRefreshMessageProvider
    ): UpdateMessageChannel {
        return UpdateMessageChannelImpl(defaultRefreshMessageProvider)
    }

    fun provideRefreshLogger(): RefreshLogger {
        return RefreshLoggerImpl()
    }

    /**
     * Returns the stream itself typed as ConfigProvider, so RefreshManagerImpl reads status from
     * the same object that ScreenRefreshHandler and RefreshPresenter receive, provided one stream
     * instance is passed to all three.
     */
    fun provideClientConfigurationStatusProvider(
        clientRefreshConfigurationObserver: RefreshConfigStream
    ): ConfigProvider {
        return clientRefreshConfigurationObserver
    }

    fun provideClientRefreshConfigurationObserver(
        clientRefreshConfigurationManager: RefreshConfigRepository
    ): RefreshConfigStream {
        return clientRefreshConfigurationManager
    }

    /**
     * Exposes the repository as ConfigUpdater; only the reference is returned, so changes made
     * through it reach readers of that same repository.
     */
    fun provideConfigurationStatusProvider(
        ClientRefreshConfigurationManager: RefreshConfigRepository
    ): ConfigUpdater {
        return ClientRefreshConfigurationManager
    }

    fun provideDefaultRefreshMessageProvider(
        application: Application
    ): DefaultRefreshMessageProvider {
        val applicationContext = application.applicationContext
        return ContextStringProvider(applicationContext)
    }

    /**
     * Pagination settings come from provideServerPaginationSettingsProvider, which adapts the
     * ServiceNowManager, so that manager feeds both this paginator and the API version source.
     */
    fun provideDocumentPaginator(
        documentRepository: DocumentRepository, 
        documentKeyBuilder: DocumentParamsFactory, 
        serverPaginationSettingsProvider: ServerPaginationSettingsProvider
    ): DocumentPaginator {
        return DocumentPaginatorImpl(
            documentRepository,
            documentKeyBuilder,
            serverPaginationSettingsProvider
        )
    }

    /**
     * Takes no inputs, so every call yields an independent stack; the TabStackStore,
     * NavigationStackObserver and ScreenChangeRegistry views agree only if they all receive this
     * one instance.
     */
    fun provideNavigationStackManager(): NavigationStackManager {
        return NavigationStackManagerImpl()
    }

    fun provideNavigationStackObserver(
        navigationStackManager: NavigationStackManager
    ): NavigationStackObserver {
        return navigationStackManager
    }

    fun provideNavigationStack(
        navigationStackManager: NavigationStackManager
    ): ScreenChangeRegistry {
        return navigationStackManager
    }

    /**
     * The providers from here to provideRefreshEventEmitter return the channel unchanged; each
     * only narrows the type a consumer sees.
     */
    fun provideRefreshEventObserver(
        clientRefreshEventManager: UpdateMessageChannel
    ): UpdateMessageSource {
        return clientRefreshEventManager
    }

    fun provideRefreshEventPublisher(
        clientRefreshEventManager: UpdateMessageChannel
    ): UpdateListener {
        return clientRefreshEventManager
    }

    fun provideRefreshEventSource(
        clientRefreshEventManager: UpdateMessageChannel
    ): UpdateCallback {
        return clientRefreshEventManager
    }

    fun provideRefreshEventSubscriber(
        clientRefreshEventManager: UpdateMessageChannel
    ): ReservationCallbacks {
        return clientRefreshEventManager
    }

    fun provideRefreshEventEmitter(
        clientRefreshEventManager: UpdateMessageChannel
    ): Listener {
        return clientRefreshEventManager
    }

    /**
     * Needs the ScreenEventHandler from provideRefreshMapProvider, so that provider runs first;
     * the FilterSource and logger here and there are one object each only if the caller passes the
     * same ones.
     */
    fun provideRefreshLogicHandler(
        staleScreenStatusProvider: NavigationStateSource, 
        refreshMapProvider: ScreenEventHandler, 
        refreshScreenEventProvider: ScreenRefreshBus, 
        clientConfigurationStatusProvider: app.refresh.ConfigProvider, 
        currentScreenOmission: FilterSource, 
        logger: RefreshLogger
    ): RefreshManager {
        return RefreshManagerImpl(
            staleScreenStatusProvider,
            refreshMapProvider,
            refreshScreenEventProvider,
            clientConfigurationStatusProvider,
            currentScreenOmission,
            logger
        )
    }

    fun provideRefreshMapProvider(
        clientRefreshConfigurationObserver: RefreshConfigStream, 
        staleScreenManager: TabStackStore, 
        refreshCurrentScreenOmission: FilterSource, 
        logger: RefreshLogger
    ): ScreenEventHandler {
        return ScreenRefreshHandler(
            clientRefreshConfigurationObserver,
            staleScreenManager,
            refreshCurrentScreenOmission,
            logger
        )
    }

    /**
     * The same FilterSourceImpl can also be handed out as Preferences by
     * provideRefreshScreenOmission, which returns its argument as is.
     */
    fun provideCurrentScreenOmission(): FilterSource {
        return FilterSourceImpl()
    }

    fun provideRefreshScreenOmission(
        refreshScreenOmission: FilterSource
    ): Preferences {
        return refreshScreenOmission
    }

    /**
     * A new RelayScreenRefreshBus per call; within this module only provideRefreshLogicHandler
     * consumes it.
     */
    fun provideRefreshScreenEventProvider(): ScreenRefreshBus {
        return RelayScreenRefreshBus()
    }

    fun provideServerPaginationSettingsProvider(
        serviceNow: ServiceNowManager
    ): ServerPaginationSettingsProvider {
        return ServiceNowLocationAdapter(serviceNow)
    }

    /**
     * Wraps the NavigationStackManager in NavigationStackStore. The result goes directly to
     * ScreenRefreshHandler, to RefreshManagerImpl as a NavigationStateSource, and to
     * RefreshPresenter as a NavigationEventSource.
     */
    fun provideStaleScreenManager(
        navigationStackManager: NavigationStackManager
    ): TabStackStore {
        return NavigationStackStore(navigationStackManager)
    }

    fun provideStaleScreenStatusProvider(
        staleScreenManager: TabStackStore
    ): NavigationStateSource {
        return staleScreenManager
    }

    fun provideUserNavigationObserver(
        staleScreenManager: TabStackStore
    ): NavigationEventSource {
        return staleScreenManager
    }

    /**
     * Top of the graph: it needs the RefreshManager and the observer views produced above, so it
     * is built last.
     */
    fun provideRefreshController(
        logger: RefreshLogger, 
        clientRefreshConfigurationObserver: RefreshConfigStream, 
        refreshEventObserver: UpdateMessageSource, 
        userNavigationObserver: NavigationEventSource, 
        refreshLogicHandler: RefreshManager
    ): RefreshContract {
        return RefreshPresenter(
            logger,
            clientRefreshConfigurationObserver,
            refreshEventObserver,
            userNavigationObserver,
            refreshLogicHandler
        )
    }
}
