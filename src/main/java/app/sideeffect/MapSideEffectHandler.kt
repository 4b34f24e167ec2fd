/*
 * Exposes the state flow of a MapStateProvider alongside a side-effect SharedFlow that has no
 * replay. emitEffect posts effects on the Main dispatcher.
 */
package app.sideeffect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class MapSideEffectHandlerImpl<State : Any, in Action, SideEffect> (
    stateProvider: MapStateProvider<State, *>
) {
    private val stateFlow: StateFlow<State> = stateProvider.state
    /**
     * Extra buffer of one lets an emit return without waiting when a subscriber is busy. With no
     * subscribers, the effects are dropped.
     */
    private val mutableEffectFlow = MutableSharedFlow<SideEffect>(extraBufferCapacity = 1)
    /**
     * Valid at construction because the getter reads mutableEffectFlow, which is set on the line
     * above.
     */
    private val effectFlow: SharedFlow<SideEffect> = mutableEffects

    val state: StateFlow<State>
        get() = stateFlow

    val effects: SharedFlow<SideEffect>
        get() =  effectFlow

    val mutableEffects: MutableSharedFlow<SideEffect>
        get() =  mutableEffectFlow


    suspend fun emitEffect(effect: SideEffect) {
        withContext(Dispatchers.Main) {
            mutableEffects.emit(effect)
        }
    }

}
