/*
 * Feeds a RefreshManager from RxJava streams and exposes its results through RefreshContract. The
 * config stream is subscribed once and stays subscribed. When the feature flag flips, the
 * navigation and update-message subscriptions are made or dropped, each held in a
 * CompositeDisposable that can be cleared as a group. Tabs go to onTabSelected, while a deep link
 * brings its own screen-change stream. Stream errors are only logged through Timber.
 */
package refresh2

import app.navigation.stack.NavigationEventSource
import app.navigation2.NavigationScreen
import app.refresh.ConfigurationUpdated
import app.refresh.RefreshConfigStream
import app.refresh2.RefreshManager
import app.screenrefresh.ScreenRefresh
import app.update.UpdateMessage
import app.update.UpdateMessageSource
import logging.ErrorEvent
import logging.RefreshLogger
import navigation2.NavigationState
import navigation2.ScreenChangeEvent

class RefreshPresenter(
    private val logger: RefreshLogger,
    private val clientRefreshConfigurationObserver: RefreshConfigStream,
    private val refreshEventObserver: UpdateMessageSource,
    private val userNavigationObserver: NavigationEventSource,
    private val refreshLogicHandler: RefreshManager,
) : RefreshContract {

    private val navigationDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private val stateDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private val eventDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Holds only the config subscription, which stopObserving never clears, so flag changes are
     * still seen after the feature turns off.
     */
    private val disposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Holds at most one deep link screen-change subscription; each new deep link or tab selection
     * clears it first.
     */
    private val screenChangeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Observation starts at construction only when the current config has the feature on; a later
     * config that flips the feature starts or stops it.
     */
    init {
        bind()
    }

    private fun resetRefresh() {
        refreshLogicHandler.clear()
    }

    /**
     * Config observation is set up before the flag check so that flips are caught whatever the
     * starting value is.
     */
    private fun bind() {
        observeConfiguration()
        if (clientRefreshConfigurationObserver.config.featureEnabled) {
            startObserving()
        }
    }

    private fun handleRefreshEvent(event: UpdateMessage) {
        refreshLogicHandler.onRefreshEvent(event)
    }

    private fun handleConfigurationUpdate(configurationUpdated: ConfigurationUpdated) {
        val (oldConfig, newConfig) = configurationUpdated
        // Only react when the feature flag actually flipped
        if ((!oldConfig.featureEnabled || !newConfig.featureEnabled) &&
            (oldConfig.featureEnabled || newConfig.featureEnabled)) {

            // The outer test passes only when exactly one of the two flags is true: false to true
            // runs this branch and true to false the next one; true to true and false to false log
            // nothing and keep the current subscriptions.
            if (!oldConfig.featureEnabled && newConfig.featureEnabled) {
                logger.log(ErrorEvent.RefreshEnabled)
                startObserving()
            } else if (oldConfig.featureEnabled && !newConfig.featureEnabled) {
                logger.log(ErrorEvent.RefreshDisabled)
                stopObserving()
            } else if (newConfig.featureEnabled) {
                logger.log(ErrorEvent.RefreshEnabled)
                startObserving()
            } else if (!newConfig.featureEnabled) {
                logger.log(ErrorEvent.RefreshDisabled)
                stopObserving()
            }
        }
    }

    /**
     * Any other navigation state is ignored and leaves the current subscriptions as they are.
     */
    private fun handleNavigation(state: NavigationState) {
        if (state is NavigationState.DeepLink) {
            observeScreenChanges(state.screenChangeEventFlowable)
        } else if (state is NavigationState.Tabs) {
            handleTabChange(state.currentTab)
        }
    }

    /**
     * Clearing first ends any deep link screen-change stream, so its events stop reaching the
     * manager once a tab is shown.
     */
    private fun handleTabChange(tab: NavigationScreen.AlpScreen) {
        screenChangeDisposable.clear()
        refreshLogicHandler.onTabSelected(tab)
    }

    /**
     * Both subscribing and handling run on the computation scheduler, and the previous deep link
     * stream is disposed before the new one is added.
     */
    private fun observeScreenChanges(flowable: io.reactivex.rxjava3.core.Flowable<ScreenChangeEvent>) {
        screenChangeDisposable.clear()
        screenChangeDisposable.add(flowable
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .subscribe({ handleScreenChange(it) }, ScreenErrorLogger)
        )
    }

    /**
     * Screen changes from both the navigation source and a deep link stream arrive here.
     */
    private fun handleScreenChange(screenChangeEvent: ScreenChangeEvent) {
        refreshLogicHandler.onScreenChanged(screenChangeEvent)
    }

    private fun observeConfiguration() {
        disposable.add(
            clientRefreshConfigurationObserver.stateStream
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .subscribe({ handleConfigurationUpdate(it) }, ConfigErrorLogger)
        )
    }

    /**
     * Only delivery moves to the computation scheduler; the thread getUpdates subscribes on is
     * left to its source.
     */
    private fun observeRefreshEvents() {
        eventDisposable.add(
            refreshEventObserver.getUpdates()
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .subscribe({ handleRefreshEvent(it) }, EventErrorLogger)
        )
    }

    /**
     * No scheduler is set, so navigation states are handled on whatever thread the source emits
     * on.
     */
    private fun observeUserNavigation() {
        navigationDisposable.add(
            userNavigationObserver.observeState()
                .subscribe({ handleNavigation(it) }, NavigationErrorLogger)
        )
    }

    private fun observeScreenChangeEvents() {
        navigationDisposable.add(
            userNavigationObserver.observeChanges()
                .subscribe({ handleScreenChange(it) }, ScreenChangeErrorLogger)
        )
    }

    /**
     * Stopping first clears the manager state and earlier subscriptions, so repeated starts do not
     * stack duplicate subscribers.
     */
    private fun startObserving() {
        stopObserving()
        observeUserNavigation()
        observeScreenChangeEvents()
        observeRefreshEvents()
    }

    /**
     * Resets the manager before disposing, and leaves the config subscription alive so a later
     * flip can start observing again.
     */
    private fun stopObserving() {
        resetRefresh()
        navigationDisposable.clear()
        stateDisposable.clear()
        eventDisposable.clear()
        screenChangeDisposable.clear()
    }

    override fun sendEvent(event: ErrorEvent) {
        logger.log(event)
    }

    /**
     * Returns the manager's Completable for that screen id; nothing is subscribed here.
     */
    override fun getScreenEvents(screenId: String) = refreshLogicHandler.refreshScreen(screenId)

    /**
     * Reads the current config on each call.
     */
    override fun isRefreshEnabled(): Boolean = clientRefreshConfigurationObserver.config.featureEnabled

    override fun getRefreshState(): io.reactivex.rxjava3.core.Flowable<ScreenRefresh> = refreshLogicHandler.observeRefreshEvents()

    /**
     * This logger and the ones below only log; under RxJava an error ends that subscription, and
     * the config subscription is never made again.
     */
    private object ConfigErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(e: Throwable) {
            timber.log.Timber.e(e)
        }
    }

    private object ScreenErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(e: Throwable) {
            timber.log.Timber.e(e)
        }
    }

    private object ScreenChangeErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(e: Throwable) {
            timber.log.Timber.e(e)
        }
    }

    private object EventErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(e: Throwable) {
            timber.log.Timber.e(e)
        }
    }

    private object NavigationErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {

            logError(t)
        }

        private fun logError(e: Throwable) {
            timber.log.Timber.e(e)
        }
    }
}
