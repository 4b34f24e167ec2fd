/*
 * Puts the refine state back to idle, whatever the current state is.
 */
package app.di.factories2

import app.refine.RefineState
import kotlinx.coroutines.flow.MutableStateFlow

class ResetStateUseCase {
    suspend fun reset(stateFlow: MutableStateFlow<RefineState>) {
        stateFlow.value = RefineState.IdleState
    }
}
