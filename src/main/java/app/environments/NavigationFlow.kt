/*
 * Navigation outcomes. Environment management may carry a validation error, and the start screen
 * flow says whether the login status banner shows.
 */
package app.environments

sealed class NavigationFlow {
    object Dismissed : NavigationFlow()
    object Cancelled : NavigationFlow()
    object Confirmed : NavigationFlow()

    data class LaunchEnvironmentManagementFlow(val validationError: Throwable? = null) : NavigationFlow()
    object Retry : NavigationFlow()
    object Refresh : NavigationFlow()
    object Resumed : NavigationFlow()
    data class StartScreenFlow(val showLoginStatusBanner: Boolean) : NavigationFlow()
}
