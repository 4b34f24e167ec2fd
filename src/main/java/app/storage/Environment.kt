/*
 * Either no environment is chosen, or one with a name and URL.
 */
package app.storage

sealed class Environment {
    object NoEnvironment : Environment()
    data class SelectedEnvironment(val environmentName: String, val url: String) : Environment()
}
