/*
 * Builds a StartupTimingCallbacks instance from the app's recorded start time.
 */
package app.lifecycle

interface ActivityCallbackProvider {
    fun createCallbacks(appStartTime: Long): StartupTimingCallbacks
}
