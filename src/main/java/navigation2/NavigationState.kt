package navigation2

import app.navigation2.NavigationScreen.AlpScreen

/**
 * Represents the Navigation State for the App: either the currently selected tab or a
 * flow started from a deeplink.
 */
sealed class NavigationState(val id: String) {
    /**
     * State while Tabs are being shown.
     */
    data class Tabs(val currentTab: AlpScreen) : NavigationState(currentTab.screenId)

    /**
     * State when the user started from a deeplink.
     */
    data class DeepLink(val screenChangeEventFlowable: io.reactivex.rxjava3.core.Flowable<ScreenChangeEvent>) :
        NavigationState("Deep_Link_Id")

    /**
     * The empty companion lets extension functions be declared on NavigationState.Companion.
     */
    companion object
}
