/*
 * Declares a pair of callbacks, one for start and one for stop.
 */
package app.listener

interface Listener {
    fun onStart()
    fun onStop()
}
