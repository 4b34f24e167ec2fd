/*
 * Tracks pending screen refreshes per navigation stack and releases them onto ScreenRefreshBus.
 * Update messages go to ScreenEventHandler, whose resulting map replaces the whole cache before
 * the current stack is pruned. Entries are emitted and removed on pruning, when a screen is
 * removed (for the current and next screens), and through refreshScreen. Every lookup first
 * resolves the stack id from NavigationStateSource, and failures are logged as ResolveFailure.
 */
package app.refresh2

import app.filtering.FilterSource
import logging.ErrorEvent
import logging.RefreshLogger
import app.navigation.stack.NavigationStateSource
import app.navigation2.NavigationScreen
import app.refresh.RefreshConfig
import app.refresh.ConfigProvider
import app.screen.refresh.ScreenEventHandler
import navigation2.ScreenChangeEvent
import app.screenrefresh.ScreenRefresh
import app.screenrefresh.ScreenRefreshBus
import app.update.UpdateMessage
import io.reactivex.rxjava3.core.Completable

internal class RefreshManagerImpl(
    private val staleScreenStatusProvider: NavigationStateSource,
    private val refreshMapProvider: ScreenEventHandler,
    private val refreshScreenEventProvider: ScreenRefreshBus,
    private val clientConfigurationStatusProvider: ConfigProvider,
    private val refreshCurrentScreenOmission: FilterSource,
    private val logger : RefreshLogger
    ) : RefreshManager {

    /**
     * Maps each stack id to its pending refreshes. getScreenSet hands out these same set
     * instances, so removing from them changes the cache until handleRefreshMap swaps in a new
     * map.
     */
    private var cachedScreens = mutableMapOf<String, MutableSet<ScreenRefresh>>()

    private fun getClientConfig(): RefreshConfig = clientConfigurationStatusProvider.config

    // Pending refreshes kept per navigation stack.
    private fun getScreenSet(): Result<MutableSet<ScreenRefresh>> = staleScreenStatusProvider.getState().mapCatching {
        val stackId = it.stackId
        // getOrPut stores the new empty set, so later removals act on the cached instance; an
        // exception here becomes a failed Result through mapCatching.
        cachedScreens.getOrPut(stackId) { mutableSetOf() }
    }

    /**
     * The action runs only when the Completable is subscribed, and it reads the set again at that
     * point.
     */
    private fun refreshAndRemove(screen: String) = Completable.fromAction {
        executeScreenRefresh(screen)
    }

    private fun emptyCompletable(screen: String) = Completable.complete()

    /**
     * Emits a ForceRefresh built from the id instead of the stored entry, then drops every entry
     * with that id; nothing is emitted if the stack lookup fails.
     */
    private fun executeScreenRefresh(screen: String) {
        getScreenSet().onSuccess {
            refreshScreenEventProvider.emit(ScreenRefresh.ForceRefresh(screenId = screen))
            it.removeIf { it.screenId == screen }
        }.onFailure { reportError(it) }
    }

    private fun handleRefreshMap(result: Result<Map<String, Set<ScreenRefresh>>>) {
        result.onSuccess {
            // Copies each set into a new mutable set and throws away the old cache for all stacks.
            cachedScreens = it.mapValues { (_, screens) -> screens.toMutableSet() }.toMutableMap()
            pruneOldScreens()
        }.onFailure { reportError(it) }
    }

    private fun reportError(exception: Throwable) {
        logger.log(ErrorEvent.ResolveFailure(exception))
    }

    private fun handleFirstEvent(updateEvent: UpdateMessage.UpdateMessageFlowEnded) {
        handleRefreshMap(refreshMapProvider.handle(updateEvent))
    }

    private fun handleSecondEvent(updateEvent: UpdateMessage.UpdateMessageRefresh) {
        handleRefreshMap(refreshMapProvider.handle(updateEvent))
    }

    /**
     * Deferred, so the membership check runs on each subscription. Example: with A pending, the
     * first subscription to refreshScreen(A) emits ForceRefresh(A) and removes A; a second
     * subscription finds nothing and just completes. A failed lookup is logged and returned as the
     * error.
     */
    override fun refreshScreen(screenId: String): Completable = Completable.defer {
        getScreenSet().fold(
            onSuccess = {
                if (it.map { screen -> screen.screenId }.contains(screenId)) {
                    refreshAndRemove(screenId)
                } else {
                    emptyCompletable(screenId)
                }
            },
            onFailure = {
                reportError(it)
                Completable.error(it)
            }
        )
    }

    /**
     * Removes pending refreshes for every stack, not only the current one.
     */
    override fun clear() = cachedScreens.clear()

    private fun handleThirdEvent(updateEvent: UpdateMessage.UpdateMessageOffline) {
        handleRefreshMap(refreshMapProvider.handle(updateEvent))
    }

    private fun onScreenAdded(addedScreen: NavigationScreen) {}

    /**
     * Emits the stored entries for the screen now shown and for the optional next screen; because
     * of firstOrNull, only one entry per id is emitted and removed.
     */
    private fun onScreenRemoved(removedScreen: NavigationScreen, currentScreen: NavigationScreen, nextScreen: NavigationScreen?) {
        getScreenSet().onSuccess { set ->
            set.firstOrNull { it.screenId == currentScreen.screenId }?.let {
                refreshScreenEventProvider.emit(it)
                set.remove(it)
            }
            nextScreen?.let {
                set.firstOrNull { it.screenId == nextScreen.screenId }?.let {
                    refreshScreenEventProvider.emit(it)
                    set.remove(it)
                }
            }
        }.onFailure { reportError(it) }
    }

    private fun handleFourthEvent(updateEvent: UpdateMessage.UpdateMessageWriteBack) {
        handleRefreshMap(refreshMapProvider.handle(updateEvent))
    }

    private fun pruneOldScreens() {
        getScreenSet().onSuccess { set ->
            var screens = set.toList()
            if (screens.isNotEmpty()) {
                // The limit is prefetchCount + 1. Example: a prefetchCount of 2 gives 3, so a set
                // of five emits and removes its last three in insertion order and keeps two, while
                // a set of two emits both.
                val screensToPrune = (getClientConfig().prefetchCount + 1)
                if (screens.size >= screensToPrune) {
                    screens = screens.takeLast(screensToPrune)
                }
                screens.forEach { screenRefresh ->
                    set.find { it.screenId == screenRefresh.screenId }?.let{
                        refreshScreenEventProvider.emit(it)
                        set.remove(it)
                    }
                }
            }
        }.onFailure {
            reportError(it)
        }
    }

    override fun observeRefreshEvents(): io.reactivex.rxjava3.core.Flowable<ScreenRefresh> =
        refreshScreenEventProvider.events()

    override fun onScreenChanged(screenChangeEvent: ScreenChangeEvent) {
        when (screenChangeEvent) {
            is ScreenChangeEvent.Added -> {
                onScreenAdded(screenChangeEvent.screen)
            }

            is ScreenChangeEvent.Removed -> {
                onScreenRemoved(
                    screenChangeEvent.removedScreen,
                    screenChangeEvent.currentScreen,
                    screenChangeEvent.nextScreen,
                )
            }
        }
    }

    /**
     * Selecting a tab only prunes the current stack's set.
     */
    override fun onTabSelected(tab: NavigationScreen.AlpScreen) {
        pruneOldScreens()
    }

    override fun onRefreshEvent(event: UpdateMessage) {
        // All four message types take the same path: the handler builds the map, then the cache is
        // replaced and pruned.
        when (event) {
            is UpdateMessage.UpdateMessageFlowEnded -> {
                handleFirstEvent(event)
            }

            is UpdateMessage.UpdateMessageRefresh -> {
                handleSecondEvent(event)
            }

            is UpdateMessage.UpdateMessageOffline -> {
                handleThirdEvent(event)
            }

            is UpdateMessage.UpdateMessageWriteBack -> {
                handleFourthEvent(event)
            }
        }
    }
}
