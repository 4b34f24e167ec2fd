package app.navigation.stack

import app.navigation2.NavigationScreen

/** The screens each navigation stack holds, keyed by tab id (the deep-link stack by "Deep_Link_Id"). */
interface TabStackStore : NavigationStateSource, NavigationEventSource {
    fun getCurrentStack(): Result<Collection<NavigationScreen>>

    fun getScreenStacks(): Map<String, Set<NavigationScreen>>
}
