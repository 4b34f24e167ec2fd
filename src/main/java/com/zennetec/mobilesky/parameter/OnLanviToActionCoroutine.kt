/*
 * Carries out one refine event against a parameter view model by branching on the event's type and
 * delegating to the view model's handlers and use cases. Both inputs are fixed at construction,
 * and run is a suspend function, so it must be called from a coroutine. The view model's
 * parameterState is read and replaced directly here, while effects carries one-shot UI results
 * such as menus and error signals. Event types not matched by a branch do nothing.
 */
package com.zennetec.mobilesky.parameter

import app.di.factories2.MenuItemClickResult
import com.zennetec.sdk.analytics.AppseeAnalytics
import app.refine.RefineEffect
import app.refine.RefineEvent
import app.refine.RefineState
import app.refine.TextSelection
import app.service.di.BottomSheetItem
import app.ui.model.UiTransformError

/**
 * Handles a Now Assist refine [event] for [viewModel], updating its state and emitting effects.
 */
internal class OnLanviToActionCoroutine(
    private val viewModel: ParameterViewModel,
    private val event: RefineEvent,
) {

    /**
     * Nothing is cached, so calling run again repeats the branch's side effects, including
     * analytics tracking and effect emission.
     */
    suspend fun run() {
        // Every branch reaches state and collaborators through this alias.
        val vm = viewModel
        when (val e = event) {
            is RefineEvent.StringInputEvent -> {
                // The handler gets the record id, the table and both state holders, so it can
                // update state and emit effects itself.
                vm.thumbsFeedbackHandler.handle(
                    e,
                    vm.recordId,
                    vm.recordTable,
                    vm.parameterState,
                    vm.internalState,
                    vm.effects,
                )
            }
            is RefineEvent.KeyboardEvent -> {
                // Keyboard events only change state through the state event handler, and no effect
                // is emitted here.
                vm.stateEventHandler.onAction(vm.parameterState, vm.internalState, e)
            }
            RefineEvent.ClickRefine -> {
                // Tracking is skipped if the analytics reference is empty, but the menu is still
                // fetched and shown.
                vm.appseeAnalyticsRef.get()?.trackEventName(
                    AppseeAnalytics.AnalyticsEvent.NOW_ASSIST_CONTEXT_MENU_LAUNCHED.eventString,
                )
                val menuItems = vm.refineMenuItemsUseCase.fetchMenuItems()
                vm.effects.emit(RefineEffect.RefineWithKeyboardMenu(menuItems))
            }
            is RefineEvent.PopUpMenuItemClicked -> {
                // A ranged selection sends only the selected part, together with the full text
                val (selectedText, originalText) = when (val selection = e.textSelection) {
                    is TextSelection.All -> selection.fullText to selection.fullText
                    is TextSelection.Partial ->
                        selection.fullText.substring(selection.startIndex, selection.endIndex) to selection.fullText
                }
                // For full text "hello world" with range 0 to 5, textToRefine is "hello" and
                // fullText stays "hello world". The use case may act and emit effects itself, and
                // its result decides what is shown next.
                when (val result = vm.menuItemUseCase.handleMenuItemClick(
                    stateFlow = vm.parameterState,
                    menuItemId = e.menuItemId,
                    textToRefine = selectedText,
                    fullText = originalText,
                    sideEffect = vm.effects,
                )) {
                    // An executed action needs nothing further.
                    MenuItemClickResult.ActionExecuted -> Unit
                    is MenuItemClickResult.SubMenu ->
                        vm.effects.emit(RefineEffect.RefineWithKeyboardMenu(result.popUpMenuItems))
                    // An ignored click surfaces to the user as an error effect.
                    MenuItemClickResult.Ignored ->
                        vm.effects.emit(RefineEffect.ErrorEffect)
                }
            }
            // Stop only deselects the items in the refine state.
            RefineEvent.BottomSheetStopClicked ->
                vm.cancelRefineUseCase.deselectItems(vm.parameterState)
            // Close resets the refine state through its own use case.
            RefineEvent.BottomSheetCloseClicked ->
                vm.closeRefineUseCase.reset(vm.parameterState)
            is RefineEvent.KeyboardClosedForBottomSheet -> {
                // Loading needs the input the text came from, so a missing input is an error.
                val input = vm.internalState.value.input
                if (input == null) {
                    // With no input, the error is logged, an error effect is sent and the state
                    // returns to idle.
                    vm.errorReporter.logError(UiTransformError.EmptyTransform, "expected an input but there was none")
                    vm.effects.emit(RefineEffect.ErrorEffect)
                    vm.parameterState.value = RefineState.IdleState
                } else {
                    // The reducer returns a Result: on success the loading state replaces the
                    // current one; on failure the state stays unchanged while the error is logged
                    // and an error effect is sent.
                    vm.stateReducer.reduce(BottomSheetItem.BeginLoadingBottomSheetItem(input, e.textSelection), vm.parameterState.value)
                        .fold(
                            onSuccess = { vm.parameterState.value = it },
                            onFailure = {
                                vm.errorReporter.logError(it, "invalid state transform: $it")
                                vm.effects.emit(RefineEffect.ErrorEffect)
                            },
                        )
                }
            }
            is RefineEvent.ThumbsFeedback -> {
                // Feedback is dispatched together with the state holder it may update.
                vm.feedbackUseCase.dispatch(e, vm.parameterState)
            }
            is RefineEvent.ReplaceTextClicked -> {
                // The chosen refine action's name is tracked before the text is replaced.
                vm.appseeAnalyticsRef.get()?.trackEventWithScreen(
                    AppseeAnalytics.AnalyticsEvent.NOW_ASSIST_CONTEXT_MENU_REPLACE_ACTION_TAPPED.eventString,
                    mapOf(AppseeAnalytics.AnalyticsKey.REFINE_ACTION.keyString to e.refineAction.name),
                )
                // The input is marked as changed before its new value is written.
                vm.onInputChanged(e.input)
                // Example: text "hello world", range 6 to 11, e.refinedText "there" gives "hello there".
                val selection = e.textSelection
                // A ranged selection replaces only the selected part of the text
                val newText = when (selection) {
                    is TextSelection.All -> e.refinedText
                    is TextSelection.Partial ->
                        selection.fullText.replaceRange(selection.startIndex, selection.endIndex, e.refinedText)
                }
                vm.setInputValue(e.input, newText)
                // The refine state returns to idle once the replacement is written.
                vm.parameterState.value = RefineState.IdleState
            }
            is RefineEvent.RefineClickedInCard -> {
                // The same menu items as the keyboard path are fetched, but they are shown as a
                // popup for the card.
                val menuItems = vm.refineMenuItemsUseCase.fetchMenuItems()
                // The refined text's id travels with the items so the card's menu refers to it.
                vm.effects.emit(RefineEffect.ShowPopupMenuForCard(menuItems, e.refinedTextId))
            }
            is RefineEvent.PopUpMenuItemClickedInCard -> {
                // Within a card, the refined text is both the text to refine and the full text, so
                // the whole of it is refined again.
                when (val result = vm.menuItemUseCase.handleMenuItemClick(
                    stateFlow = vm.parameterState,
                    menuItemId = e.menuItemId,
                    textToRefine = e.refinedText,
                    fullText = e.refinedText,
                    sideEffect = vm.effects,
                )) {
                    // A sub-menu stays tied to the same card id, and an ignored click gives an
                    // error effect.
                    MenuItemClickResult.ActionExecuted -> Unit
                    is MenuItemClickResult.SubMenu ->
                        vm.effects.emit(RefineEffect.ShowPopupMenuForCard(result.popUpMenuItems, e.refinedTextId))
                    MenuItemClickResult.Ignored ->
                        vm.effects.emit(RefineEffect.ErrorEffect)
                }
            }
            else -> Unit
        }
    }
}
