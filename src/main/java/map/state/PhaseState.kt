/*
 * Five payload-free singleton phases, matched by identity or with is.
 */
package map.state

sealed class PhaseState {
    object Idle : PhaseState()
    object Ready : PhaseState()
    object Stopped : PhaseState()
    object Finished : PhaseState()
    object Cancelled : PhaseState()
}
