package navigation2

import app.screen.ScreenChangeRegistry

/**
 * Central class for managing and tracking the state of Navigation over the course of the App
 * lifecycle. All modification operations will change [NavigationState] stored internally.
 *
 * Any deeplink operations will also be noted in the Navigation state.
 */
interface NavigationStackManager : NavigationStateProvider, NavigationStackObserver,
        ScreenChangeRegistry
