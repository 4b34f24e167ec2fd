package app.di.factories2

import kotlinx.coroutines.flow.MutableStateFlow
import app.service.di.ParameterLanviToRepository
import app.refine.InternalTypingLanviToState
import app.refine.RefineState
import app.refine.RefineEvent

class ParameterStateUseCase(
    private val parameterLanviToRepository: ParameterLanviToRepository,
) {
    /**
     * Moves between idle and initial states as the keyboard shows or hides, recording the event
     * first.
     */
    fun onAction(
        parameterLanviToStateFlow: MutableStateFlow<RefineState>,
        internalStateFlow: MutableStateFlow<InternalTypingLanviToState>,
        action: RefineEvent.KeyboardEvent,
    ) {
        // Stored before any early return so the latest keyboard event is always kept.
        internalStateFlow.value = internalStateFlow.value.copy(mostRecentKeyboardEvent = action)
        if (!action.isShowingKeyboard) {
            // keyboard hidden while still in the initial state: go back to idle
            if (parameterLanviToStateFlow.value == RefineState.InitialState) {
                parameterLanviToStateFlow.value = RefineState.IdleState
            }
        } else if (action.isShowingKeyboard && parameterLanviToRepository.isRefineEnabled()) {
            val mostRecentlyTypedText = internalStateFlow.value.mostRecentlyTypedText
            // only enter the initial state when there is typed text and no bottom sheet is shown
            if (mostRecentlyTypedText.isBlank() || parameterLanviToStateFlow.value is RefineState.ContentState) return
            parameterLanviToStateFlow.value = RefineState.InitialState
        }
    }
}
