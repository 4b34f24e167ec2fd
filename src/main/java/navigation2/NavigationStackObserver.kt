package navigation2

import app.navigation2.NavigationScreen.AlpScreen
import app.navigation2.TabNavigationModel

/**
 * Allows for registering screen changing events to record in Session Navigation Stack.
 */
interface NavigationStackObserver {
    /**
     * In NavigationStackManagerImpl, tabs must be non-empty, and the first tab becomes selected.
     */
    fun setTabs(tabs: Set<TabNavigationModel>)

    fun selectTab(currentTab: AlpScreen)

}
