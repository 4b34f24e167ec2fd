package app.navigation2

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabStateCalculator
import navigation2.ScreenChangeObserver
import refresh2.RefreshError

/**
 * Represents the navigation state of a tab displayed in the bottom nav: its id, the observer of
 * its screen changes and its ALP (base) screen.
 */
class TabNavigationModel(
    private val id: String,
    val screenChangeObserver: ScreenChangeObserver,
    val alpScreen: NavigationScreen.AlpScreen
) {

    companion object {

        /**
         * Creates a set of [TabNavigationModel]s from the result of a tab diff operation.
         * Throws [RefreshError.DefaultRefreshError] when a tab has no analytics sys_id.
         */
        fun fromTabDiffResult(tabDiffResult: TabStateCalculator.TabUpdateResult): Set<TabNavigationModel> {
            // Each tab becomes one model; the set drops tabs whose models are equal, which needs
            // the same id, observer and ALP screen.
            val result = tabDiffResult.tabs.map {
                    val (tab, screenStack) = it

                    // A tab without an analytics sys_id aborts the whole conversion with
                    // DefaultRefreshError, so no partial set is returned.
                    createTabModel(
                        id = (tab.analyticsTabSysId ?: throw RefreshError.DefaultRefreshError),
                        screenChangeObserver = screenStack,
                    )
                }.toSet()
            return result
        }

        /**
         * The tab id doubles as the ALP id, so a tab's base screen always matches its tab id.
         */
        private fun createTabModel(
            id: String,
            screenChangeObserver: ScreenChangeObserver
        ): TabNavigationModel =
            TabNavigationModel(
                id = id,
                screenChangeObserver = screenChangeObserver,
                alpScreen = NavigationScreen.AlpScreen(
                    alpId = id
                )
            )
    }


    /**
     * Equality includes the observer, so two tabs with the same id but different screen stacks are
     * distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabNavigationModel) return false

        if (id != other.id) return false
        if (screenChangeObserver != other.screenChangeObserver) return false
        if (alpScreen != other.alpScreen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + screenChangeObserver.hashCode()
        result = 31 * result + alpScreen.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabNavigationModel(id=$id, screenChangeObserver=$screenChangeObserver, alp=$alpScreen)"
    }

}
