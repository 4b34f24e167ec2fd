package accessstate

import app.access.AccessState
import kotlinx.coroutines.flow.StateFlow

/**
 * The zero-trust access state of the active instance: the incoming state as a flow, and the last
 * state stored for the banner decision.
 */
interface AccessStateStore {
    fun getAccessStateFlow(): StateFlow<AccessState>

    fun updateAccessState(accessState: AccessState)

    fun getAccessState(): AccessState

    fun setAccessState(accessState: AccessState)
}
