package navigation2

import app.navigation2.NavigationScreen

/**
 * Represent the different types of events that may occur for the given navigation.
 * From this event you can observe the `NavigationScreen` involved in the change.
 */
sealed class ScreenChangeEvent(open val screen: NavigationScreen) {
    /**
     *  [screen] represents triggered  screen.
     */
    data class Added(override val screen: NavigationScreen) : ScreenChangeEvent(screen)

    /**
     *  [removedScreen] represents triggered  screen that was removed.
     *  [currentScreen] represents screen that was shown till now.
     *  [nextScreen] represents screen that will be shown after the change is finished.
     */
    data class Removed(
        val removedScreen: NavigationScreen,
        val currentScreen: NavigationScreen,
        val nextScreen: NavigationScreen?
    ) : ScreenChangeEvent(removedScreen)
}
