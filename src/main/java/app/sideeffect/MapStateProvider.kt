/*
 * State holder contract: observable state plus a suspending handler for change events.
 */
package app.sideeffect

import kotlinx.coroutines.flow.StateFlow

interface MapStateProvider<State : Any, in StateChangeEvent> {
    val state: StateFlow<State>
    suspend fun handleStateChange(event: StateChangeEvent)
}
