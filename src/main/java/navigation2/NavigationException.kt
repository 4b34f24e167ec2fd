/*
 * Declares the failure that currentState returns before any navigation state has been set.
 */
package navigation2

sealed class NavigationException(private val error: String) : Throwable(error) {
    object NotInitializedException :
        NavigationException("The Navigation state hasn't been initialized with Tabs or by a Deeplink yet.")
}
