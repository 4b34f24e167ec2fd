package app.di.factories2

import app.refine.InternalTypingLanviToState
import app.refine.RefineEffect
import app.refine.RefineEvent
import app.refine.RefineState
import app.res.OfflineModeManager
import app.service.di.ParameterLanviToRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import map.logging.MultiLogger

/**
 * Text typed into an input with text assist: the text and its input are kept for the keyboard and
 * selection events that follow, and, while online, the skill's refine actions are loaded so the
 * refine button can show. Offline the assist stays hidden.
 */
class OfflineModeUseCase(
    private val offlineModeManager: OfflineModeManager,
    private val parameterLanviToRepository: ParameterLanviToRepository,
    private val multiLogger: MultiLogger,
) {
    suspend fun handle(
        event: RefineEvent.StringInputEvent,
        recordId: String?,
        recordTable: String?,
        stateFlow: MutableStateFlow<RefineState>,
        internalStateFlow: MutableStateFlow<InternalTypingLanviToState>,
        sideEffect: MutableSharedFlow<RefineEffect>,
    ) {
        internalStateFlow.value = internalStateFlow.value.copy(mostRecentlyTypedText = event.typedText, input = event.input)
        if (offlineModeManager.isOffline || event.typedText.isBlank()) {
            // Nothing to refine: a refine button already offered is taken back.
            if (stateFlow.value == RefineState.InitialState) stateFlow.value = RefineState.IdleState
            return
        }
        val skillId = event.input.attributes?.lanviToSkillId ?: return
        val componentId = event.input.attributes?.lanviToComponentId ?: return
        parameterLanviToRepository.fetchWwnaRefineActions(skillId, componentId, recordId.orEmpty(), recordTable.orEmpty())
            .onFailure {
                multiLogger.logError(it, "refine actions could not be loaded")
                sideEffect.emit(RefineEffect.ErrorEffect)
                return
            }
        // The refine button is offered while the keyboard is up and no bottom sheet is shown.
        if (parameterLanviToRepository.isRefineEnabled() && internalStateFlow.value.mostRecentKeyboardEvent.isShowingKeyboard &&
            stateFlow.value !is RefineState.ContentState
        ) {
            stateFlow.value = RefineState.InitialState
        }
    }
}
