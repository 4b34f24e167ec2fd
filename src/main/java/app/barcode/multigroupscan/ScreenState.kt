/*
 * A closed set of two singleton states, Active and Idle.
 */
package app.barcode.multigroupscan

sealed class ScreenState {
    object Active : ScreenState()
    object Idle : ScreenState()
}
