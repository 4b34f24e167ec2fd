/*
 * Reduces bottom sheet events and the current refine state into the next state, returning Result
 * so that invalid transitions come back as failures instead of being thrown. The usual cycle runs
 * like this. Beginning a load yields a list holding one loading placeholder. A refined text then
 * replaces any placeholder with text items, newest first. An additional load disables the existing
 * buttons and puts a placeholder back on top. A fetch error drops the placeholder, or falls back
 * to IdleState when no result exists.
 */
package app.service.di

import app.refine.RefineState
import app.refine.RefineState.ContentState.ShownState.ShowingItemsState
import app.refine.RefineState.ContentState.ShownState.ShowingRefinedState
import app.service.di.BottomSheetItem.AdditionalLoadingBottomSheetItem
import app.service.di.BottomSheetItem.BeginLoadingBottomSheetItem
import app.service.di.BottomSheetItem.ErrorFetchingRefinedItem
import app.service.di.BottomSheetItem.NewRefinedTextItem
import app.ui.model.UiTransformError
import ui.chat.ChatItem

class RefineReducer {

    /**
     * Computes the next state for the given event. Transitions that are not valid from the
     * current state yield a failure holding [UiTransformError.InvalidStateTransform].
     */
    fun reduce(uiTransformEvent: BottomSheetItem, oldState: RefineState): Result<RefineState> =
        when (uiTransformEvent) {
            is BeginLoadingBottomSheetItem -> {
                // Entering from a loading state discards whatever it held and starts a fresh list
                // with the placeholder as its only item.
                when (oldState) {
                    RefineState.InitialState,
                    is RefineState.ContentState.LoadingState -> {
                        Result.success(
                            ShowingItemsState(
                                uiTransformEvent.input,
                                listOf(ChatItem.LoadingItem),
                                uiTransformEvent.textSelection
                            )
                        )
                    }

                    is ShowingItemsState,
                    is ShowingRefinedState,
                    RefineState.ErrorState,
                    RefineState.IdleState -> {
                        // Loading can only begin from the initial or loading state
                        Result.failure(UiTransformError.InvalidStateTransform(oldState, uiTransformEvent))
                    }
                }
            }

            is NewRefinedTextItem -> {
                when (oldState) {
                    is ShowingItemsState -> {
                        // The new result starts with neither thumb selected and its buttons
                        // enabled.
                        val itemToAdd = ChatItem.TextItem(
                            text = uiTransformEvent.refinedTextModel.text,
                            id = uiTransformEvent.refinedTextModel.id,
                            thumbsDownSelected = false,
                            thumbsUpSelected = false,
                            enableButtons = true,
                            refineAction = uiTransformEvent.refineAction
                        )
                        // filterIsInstance drops the LoadingItem placeholder and the copy
                        // re-enables the older results. For example, [LoadingItem, A(off), B(off)]
                        // becomes [A, B].
                        val currentItems = oldState.items.filterIsInstance<ChatItem.TextItem>().map {
                            it.copy(enableButtons = true)
                        }.toMutableList()
                        // Index 0 keeps the newest result first, so [A, B] becomes [New, A, B].
                        currentItems.add(0, itemToAdd)
                        Result.success(ShowingRefinedState(oldState.input, currentItems, oldState.textSelection))
                    }

                    is RefineState.ContentState.LoadingState,
                    is ShowingRefinedState,
                    RefineState.InitialState,
                    RefineState.ErrorState,
                    RefineState.IdleState -> {
                        // A refined item can only be added while items are being shown
                        Result.failure(UiTransformError.InvalidStateTransform(oldState, uiTransformEvent))
                    }
                }
            }

            is AdditionalLoadingBottomSheetItem -> {
                when (oldState) {
                    is ShowingRefinedState -> {
                        // Disabling buttons on every existing result keeps them from being used
                        // while the next one loads.
                        val disableButtonsOnExistingItems =
                            oldState.items.map {
                                it.copy(
                                    enableButtons = false
                                )
                            }
                                .toMutableList<ChatItem>()
                        disableButtonsOnExistingItems.add(0, ChatItem.LoadingItem)
                        Result.success(
                            ShowingItemsState(
                                oldState.input,
                                disableButtonsOnExistingItems,
                                oldState.textSelection
                            )
                        )
                    }

                    is RefineState.ContentState.LoadingState,
                    is ShowingItemsState,
                    RefineState.InitialState,
                    RefineState.ErrorState,
                    RefineState.IdleState -> {
                        // This also rejects a second additional load while one is pending, because
                        // that old state is ShowingItemsState.
                        Result.failure(UiTransformError.InvalidStateTransform(oldState, uiTransformEvent))
                    }
                }
            }

            // This event never yields a failure; every old state maps to some successful result.
            ErrorFetchingRefinedItem -> {
                // ShownState covers both showing states, and every other state goes straight to
                // IdleState.
                when (oldState) {
                    is RefineState.ContentState.ShownState -> {
                        // A list holding only the LoadingItem, as right after the first
                        // begin-load, has no text item to keep.
                        val hasNewItems = oldState.items.any { it is ChatItem.TextItem }
                        if (hasNewItems) {
                            // Removing the placeholder keeps earlier results; their buttons are
                            // re-enabled after being disabled during the additional load.
                            val previousItems = oldState.items.filterIsInstance<ChatItem.TextItem>().map {
                                it.copy(enableButtons = true)
                            }
                            Result.success(
                                ShowingRefinedState(oldState.input, previousItems, oldState.textSelection)
                            )
                        } else {
                            // No refined items to fall back to
                            Result.success(RefineState.IdleState)
                        }
                    }

                    else -> Result.success(RefineState.IdleState)
                }
            }
        }
}
