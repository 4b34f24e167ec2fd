package navigation2

import io.reactivex.rxjava3.core.Observable
import app.navigation2.TabNavigationModel

/**
 * Allows for API consumers to observer changes in app wide navigation.
 */
interface NavigationStateProvider {
    /**
     * Returns the current State of Navigation in the App. Fails if the navigation state
     * hasn't been initialized yet.
     */
    fun currentState(): Result<NavigationState>
    /**
     * Allows observing changes to the current state of navigation
     */
    fun stateObservable(): Observable<NavigationState>

    /**
     * Allows observing changes to the set of tabs that is being tracked throughout the App
     */
    fun tabsObservable(): Observable<Set<TabNavigationModel>>
}
