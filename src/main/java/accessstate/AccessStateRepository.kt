package accessstate

import app.access.AccessState
import app.core2.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the incoming access state in a flow and the stored one on the instance's shared cache. With
 * no instance, nothing is stored and the stored state reads as Unknown.
 */
class AccessStateRepository(private val environmentConfig: AppComponent?) : AccessStateStore {
    private val accessStateFlow = MutableStateFlow<AccessState>(AccessState.Unknown)

    override fun getAccessStateFlow(): StateFlow<AccessState> = accessStateFlow

    override fun updateAccessState(accessState: AccessState) {
        accessStateFlow.value = accessState
    }

    override fun getAccessState(): AccessState =
        environmentConfig?.sharedCache?.accessState ?: AccessState.Unknown

    override fun setAccessState(accessState: AccessState) {
        environmentConfig?.sharedCache?.accessState = accessState
    }
}
