/*
 * Keeps an in-memory copy of every navigation stack's screens, filled by a subscription made once
 * at construction. The subscription merges two streams: screen changes from each tab in the
 * manager's current tab list, and screen changes from the deep-link state while it is active. Each
 * change is paired with the id of its stack and applied to one shared map. The reads take copies
 * under the same lock as the writes. observeChanges is separate and follows only the stack
 * currently on screen.
 */
package app.navigation.stack

import app.navigation2.NavigationScreen
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import navigation2.NavigationStackManager
import navigationstate.NavigationState
import navigation2.NavigationState as StackManagerState
import navigation2.ScreenChangeEvent

/**
 * Keeps the screen stack of every tab and of the deep-link stack from the screen changes the
 * navigation stack manager's observers report, so stale screens can be found per stack.
 */
class NavigationStackStore(
    private val navigationStackManager: NavigationStackManager
) : TabStackStore {

    /**
     * Maps a stack id (a tab's screen id or a deep-link state's id) to its screens. A linked set
     * keeps screens in the order they were added and holds a screen added twice only once. Every
     * read and write locks on this map.
     */
    private val stacks = mutableMapOf<String, MutableSet<NavigationScreen>>()

    init {
        // Each new tab list drops the subscriptions to the previous tabs' observers and merges the
        // changes of every tab in the new list, each tagged with that tab's screen id.
        val tabChanges = navigationStackManager.tabsObservable()
            .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER)
            .switchMap { tabs ->
                Flowable.merge(tabs.map { tab ->
                    tab.screenChangeObserver.screenChanges().map { tab.alpScreen.screenId to it }
                })
            }
        // switchMap stops deep-link changes as soon as the state leaves DeepLink. A Tabs state
        // adds nothing here, because tab changes come from tabChanges.
        val deepLinkChanges = navigationStackManager.stateObservable()
            .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
            .switchMap { state ->
                if (state is StackManagerState.DeepLink) {
                    state.screenChangeEventFlowable.map { state.id to it }
                } else {
                    Flowable.empty()
                }
            }
        // Both streams feed the single apply, so tab and deep-link changes update the same map.
        Flowable.merge(tabChanges, deepLinkChanges)
            .subscribe({ (stackId, event) -> apply(stackId, event) }, { })
    }

    private fun apply(stackId: String, event: ScreenChangeEvent) {
        synchronized(stacks) {
            // The first event for an unseen stack, even a Removed one, creates an empty set.
            // Removing an absent screen leaves the set unchanged: for stack "t1", Added A, Added
            // B, Removed A leaves {B}.
            val stack = stacks.getOrPut(stackId) { linkedSetOf() }
            when (event) {
                is ScreenChangeEvent.Added -> stack.add(event.screen)
                is ScreenChangeEvent.Removed -> stack.remove(event.removedScreen)
            }
        }
    }

    /**
     * A failure from currentState passes through unchanged. A Tabs state keeps its id, while a
     * deep-link state maps to the object without one.
     */
    override fun getState(): Result<NavigationState> =
        navigationStackManager.currentState().map { state ->
            when (state) {
                is StackManagerState.Tabs -> NavigationState.TabState(state.id)
                is StackManagerState.DeepLink -> NavigationState.DeepLinkState
            }
        }

    override fun getCurrentStack(): Result<Collection<NavigationScreen>> =
        getState().map { state -> synchronized(stacks) { stacks[state.tabId]?.toList().orEmpty() } }

    override fun getScreenStacks(): Map<String, Set<NavigationScreen>> =
        synchronized(stacks) { stacks.mapValues { it.value.toSet() } }

    override fun observeState(): Observable<StackManagerState> = navigationStackManager.stateObservable()

    /**
     * Each new state restarts the inner stream. For Tabs it picks the tab whose screen id equals
     * the state's id; if no tab matches, the stream emits nothing until the next tab list.
     */
    override fun observeChanges(): Flowable<ScreenChangeEvent> =
        navigationStackManager.stateObservable()
            .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
            .switchMap { state ->
                when (state) {
                    is StackManagerState.DeepLink -> state.screenChangeEventFlowable
                    is StackManagerState.Tabs -> navigationStackManager.tabsObservable()
                        .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
                        .switchMap { tabs ->
                            tabs.firstOrNull { it.alpScreen.screenId == state.id }
                                ?.screenChangeObserver?.screenChanges() ?: Flowable.empty()
                        }
                }
            }
}
