/*
 * Runs a context menu refine action through the repository and folds its outcome into the refine
 * state through the reducer. A successful result becomes a new refined text item. A failed result,
 * or any throw while reducing it, switches the state to error fetching and emits an error effect.
 * Reducer failures on either path are logged and reported as an error effect, and the state is
 * left unchanged.
 */
package app.di.factories2

import app.refine.RefineEffect
import app.refine.RefineState
import app.service.di.BottomSheetItem
import app.service.di.ParameterLanviToRepository
import app.service.di.RefineReducer
import app.ui.model.ListItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import map.logging.MultiLogger

class ExecuteActionUseCase(
    private val parameterLanviToRepository: ParameterLanviToRepository,
    private val uiStateTransformer: RefineReducer,
    private val multiLoggerWrapper: MultiLogger
) {
    suspend operator fun invoke(
        stateFlow: MutableStateFlow<RefineState>,
        fullText: String,
        textToRefine: String,
        refineAction: ListItem.RootItem,
        sideEffect: MutableSharedFlow<RefineEffect>
    ) {
        val refinedTextResult = parameterLanviToRepository.executeContextMenuAction(refineAction, fullText, textToRefine)
        var error = refinedTextResult.exceptionOrNull()
        // The error branch below runs only when the action result failed or this block throws. A
        // reducer failure here is handled in place and leaves error null.
        error ?: run {
            try {
                uiStateTransformer.reduce(
                    uiTransformEvent = BottomSheetItem.NewRefinedTextItem(refinedTextResult.getOrThrow(), refineAction),
                    oldState = stateFlow.value
                ).onSuccess {
                    stateFlow.value = it
                }.onFailure {
                    handleTransformError(it, sideEffect)
                }
            } catch (e: Throwable) {
                // The throwable is captured so that the error state is still applied below.
                error = e
            }
        }
        error?.let {
            uiStateTransformer.reduce(
                uiTransformEvent = BottomSheetItem.ErrorFetchingRefinedItem,
                oldState = stateFlow.value
            ).onSuccess {
                stateFlow.value = it
                sideEffect.emit(RefineEffect.ErrorEffect)
            }.onFailure {
                handleTransformError(it, sideEffect)
            }
        }
    }

    private suspend fun handleTransformError(e: Throwable, sideEffect: MutableSharedFlow<RefineEffect>) {
        multiLoggerWrapper.logError(e, "invalid state transform: $e")
        sideEffect.emit(RefineEffect.ErrorEffect)
    }
}
