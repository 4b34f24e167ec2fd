/*
 * Two singleton failure cases that can be thrown or carried as a Throwable, for example inside a
 * failed Result.
 */
package app.navigation.errors

sealed class NavigationFailure : Throwable() {
    object Unknown : NavigationFailure()

    object Unavailable : NavigationFailure()
}
