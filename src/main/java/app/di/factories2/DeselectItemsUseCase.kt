/*
 * Cancels repository polling, then keeps a shown refine state that holds text items as a refined
 * state, or else falls back to idle.
 */
package app.di.factories2

import app.refine.RefineState
import app.service.di.ParameterLanviToRepository
import kotlinx.coroutines.flow.MutableStateFlow
import ui.chat.ChatItem

class DeselectItemsUseCase(private val parameterLanviToRepository: ParameterLanviToRepository) {
    suspend fun deselectItems(stateFlow: MutableStateFlow<RefineState>) {
        // Polling is cancelled on every call, even when the state ends up idle.
        parameterLanviToRepository.cancelPolling()
        stateFlow.value.let { prevState ->
            if (prevState is RefineState.ContentState.ShownState && prevState.items.any { it is ChatItem.TextItem }) {
                // Only text items remain, each with buttons enabled; for example, items text,
                // other, text become two text items, while the input and the selection carry over.
                stateFlow.value = RefineState.ContentState.ShownState.ShowingRefinedState(
                    input = prevState.input,
                    items = prevState.items.filterIsInstance<ChatItem.TextItem>().map { item ->
                        item.copy(enableButtons = true)
                    },
                    textSelection = prevState.textSelection
                )
            } else RefineState.IdleState.also {
                stateFlow.value = it
            }
        }
    }
}
