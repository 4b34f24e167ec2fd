package app.screen.refresh

import app.filtering.FilterSource
import app.navigation.stack.TabStackStore
import app.navigation2.NavigationScreen
import app.refresh.RefreshConfig
import app.refresh.RefreshConfigStream
import app.refresh.RefreshScope
import app.screenrefresh.ScreenRefresh
import app.update.UpdateMessage
import logging.ErrorEvent
import logging.RefreshLogger
import navigationstate.NavigationState

/**
 * Resolves the stale screens to refresh for an [UpdateMessage], grouped by their parent tab
 */
internal class ScreenRefreshHandler(
    private val clientRefreshConfigurationObserver: RefreshConfigStream,
    private val staleScreenManager: TabStackStore,
    private val currentScreenOmission: FilterSource,
    private val logger: RefreshLogger
) : ScreenEventHandler {

    /**
     * Reads the config on each call, so a scope change applies to the next event without
     * rebuilding this handler.
     */
    private fun getRefreshConfiguration(): RefreshConfig {
        return clientRefreshConfigurationObserver.config
    }
    private fun loadStaleScreens(): Result<NavigationState> = staleScreenManager.getState()
    private fun loadScreenList(): Result<List<NavigationScreen>> = staleScreenManager.getCurrentStack()
        .mapCatching { it.toList() }

    /**
     * Returns a mutable copy of the given screens
     * */
    private fun filterScreens(
        screens: Set<NavigationScreen>,
        event: UpdateMessage
    ): Set<NavigationScreen> {
        // The input set is copied into a new mutable set, so the caller's set is never changed and
        // every screen passes through.
        val result = screens.toMutableSet()
        result.lastOrNull()
        return result
    }

    /**
     * Offline events keep the whole event, while other events pass only their message on to the
     * prefetch refresh.
     */
    private fun toScreenState(event: UpdateMessage, screenId: String): ScreenRefresh =
        if (event is UpdateMessage.UpdateMessageOffline) {
            ScreenRefresh.OfflineRefresh(screenId, event)
        } else {
            ScreenRefresh.PrefetchRefresh(screenId, event.getMessage())
        }

    /**
     * Resolves the stale screens of the navigation context of the given tab: the current
     * stack if it is the current tab, otherwise the stored stack of that tab, if there is one
     *
     * @param parentTabId ID of the parent tab
     * @return Result of a Set of [NavigationScreen] which represents the stale screens within
     * this stack
     * */
    private fun resolveScreens(parentTabId: String): Result<Set<NavigationScreen>> {
        // A failure to load the navigation state counts as no current tab, so the stored stack is
        // used instead.
        val parentTab = loadStaleScreens().getOrNull()
        return if (parentTabId == parentTab?.tabId) {
            loadScreenList().mapCatching {
                it.toSet()
            }
        } else {
            // A tab with no stored stack yields an empty set rather than a failure.
            Result.success(staleScreenManager.getScreenStacks()[parentTabId] ?: emptySet())
        }
    }

    /**
     * Each stored tab gets its own entry; a resolve failure for one tab is logged and the other
     * tabs still go through, so this always succeeds.
     */
    private fun buildScreenMap(event: UpdateMessage): Result<Map<String, Set<ScreenRefresh>>> {
        val result = mutableMapOf<String, MutableSet<ScreenRefresh>>()
        val stacks = staleScreenManager.getScreenStacks()
        stacks.keys.forEach { tabId ->
            if (tabId != "Deep_Link_Id") {
                result.getOrPut(tabId) { mutableSetOf() }
                    .add(toScreenState(event, tabId))
            }
            resolveScreens(tabId)
                .mapCatching { screens ->
                    filterScreens(screens, event)
                }.onSuccess { screens ->
                    screens
                        .filterNot {
                            // Only offline events drop screens that do not support offline; with a
                            // null flag the screen is kept.
                            event is UpdateMessage.UpdateMessageOffline && it.isOfflineSupported() == false
                        }
                        .forEach { screen ->
                        result.getOrPut(tabId) { mutableSetOf() }
                            .add(toScreenState(event, screen.screenId))
                    }
                }
                .onFailure {
                    logger.log(ErrorEvent.ResolveFailure(it))
                }
        }
        return Result.success(result)
    }

    /**
     * Covers only the current tab. The whole result fails only when loading the navigation state
     * fails.
     */
    private fun handleNavigation(event: UpdateMessage): Result<Map<String, Set<ScreenRefresh>>> {
        return loadStaleScreens().mapCatching { tabState ->
            val result = mutableMapOf<String, MutableSet<ScreenRefresh>>()
            // Get or create entry in the map to prepare for insertion of data
            val tabStack = result.getOrPut(tabState.tabId) { mutableSetOf() }
            // Only states other than a TabState add a refresh for the tab itself
            if (tabState !is NavigationState.TabState) {
                result.getOrPut(tabState.tabId) { mutableSetOf() }
                    .add(toScreenState(event, tabState.tabId))
            }
            // The result of this chain is dropped, so a failure to load the stack leaves the map
            // with only the tab entry.
            loadScreenList().mapCatching { it.toSet() }
                .mapCatching { screens ->
                    filterScreens(screens, event)
                }
                .mapCatching { screens ->
                    screens.forEach { screen ->
                        tabStack.add(toScreenState(event, screen.screenId))
                    }
                }
            result
        }
    }

    private fun emptyResult(): Result<Map<String, Set<ScreenRefresh>>> {
        return Result.success(emptyMap())
    }

    override fun handle(event: UpdateMessage): Result<Map<String, Set<ScreenRefresh>>> {
        // Checked before the config is read, so the none scope never suppresses an offline event.
        if (event is UpdateMessage.UpdateMessageOffline) {
            // Offline updates apply to all screens regardless of refresh scope
            return buildScreenMap(event)
        }

        return when (getRefreshConfiguration().refreshScope) {
            RefreshScope.AllTabs -> {
                buildScreenMap(event)
            }
            RefreshScope.NoneScope -> {
                emptyResult()
            }
            RefreshScope.CurrentTab -> {
                handleNavigation(event)
            }
        }
    }
}
