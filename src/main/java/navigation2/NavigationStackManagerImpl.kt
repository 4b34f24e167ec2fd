/*
 * Keeps the current navigation state in a BehaviorSubject, so a new subscriber gets the latest
 * state and currentState can read it at once. setTabs and selectTab produce Tabs states,
 * addScreenChangeObserver produces a DeepLink state, and clearObservers restores the state that
 * held before the latest update.
 */
package navigation2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.navigation2.NavigationScreen.AlpScreen
import app.navigation2.TabNavigationModel

class NavigationStackManagerImpl() : NavigationStackManager {

    private val tabsSubject: io.reactivex.rxjava3.subjects.Subject<Set<TabNavigationModel>> = BehaviorSubject.create()

    private val tabs: MutableSet<TabNavigationModel> = mutableSetOf()

    private val stateSubject: BehaviorSubject<NavigationState> = BehaviorSubject.create()

    private lateinit var previousNavigationState: NavigationState

    private fun updateState(state: NavigationState) {
        // previousNavigationState keeps the state being replaced, or the new state on the first
        // call; after Tabs(A) and then DeepLink(f), it holds Tabs(A).
        previousNavigationState = if (stateSubject.hasValue()) {
            stateSubject.value!!
        } else {
            state
        }

        stateSubject.onNext(state)
    }

    override fun currentState(): Result<NavigationState> {
        return stateSubject.value
            ?.let {
                Result.success(it)
            }
            ?: Result.failure(
                NavigationException.NotInitializedException)
    }

    override fun stateObservable(): Observable<NavigationState> {
        return stateSubject
    }

    override fun tabsObservable(): Observable<Set<TabNavigationModel>> {
        return tabsSubject
    }

    override fun setTabs(tabs: Set<TabNavigationModel>) {
        this.tabs.clear()
        this.tabs.addAll(tabs)
        // The tab set must not be empty, because first() throws NoSuchElementException on an empty
        // set; the new state is emitted before the tab set.
        updateState(NavigationState.Tabs(tabs.first().alpScreen))
        tabsSubject.onNext(tabs)
    }

    override fun selectTab(currentTab: AlpScreen) {
        updateState(NavigationState.Tabs(currentTab))
    }

    override fun addScreenChangeObserver(screenChangeObserver: ScreenChangeObserver) {
        updateState(NavigationState.DeepLink(screenChangeObserver.screenChanges()))
    }

    override fun clearObservers() {
        // At least one update must come first, because reading the lateinit
        // previousNavigationState before it is set throws.
        updateState(previousNavigationState)
    }
}
