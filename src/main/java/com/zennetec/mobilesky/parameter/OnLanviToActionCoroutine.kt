package com.zennetec.mobilesky.parameter

import assist.MenuItemResult
import com.zennetec.sdk.analytics.AppseeAnalytics
import errors.RefineError
import refine.RefineEffect
import app.refine.RefineEvent
import app.refine.RefineState
import app.refine.TextSelection
import transform.RefineAction

/**
 * Handles a Now Assist refine [event] for [viewModel], updating its state and emitting effects.
 */
internal class OnLanviToActionCoroutine(
    private val viewModel: ParameterViewModel,
    private val event: RefineEvent,
) {

    /**
     * Each branch runs to completion on the caller's coroutine; unmatched events are ignored.
     */
    suspend fun run() {
        val vm = viewModel
        when (val e = event) {
            is RefineEvent.StringInputEvent -> {
                vm.thumbsFeedbackHandler.handle(
                    e,
                    vm.recordId,
                    vm.recordTable,
                    vm.parameterState,
                    vm.internalState,
                    vm.effects,
                )
            }
            is RefineEvent.StateEvent -> {
                vm.stateEventHandler.handle(vm.parameterState, vm.internalState, e)
            }
            RefineEvent.ClickRefine -> {
                // Analytics is optional; a cleared reference skips tracking without blocking the
                // menu load.
                vm.appseeAnalyticsRef.get()?.trackEventName(
                    AppseeAnalytics.Event.NOW_ASSIST_CONTEXT_MENU_LAUNCHED.key,
                )
                val menuItems = vm.refineMenuItemsUseCase.fetchMenuItems()
                // The emit suspends until the effect is accepted, so the menu is shown only after
                // items are fetched.
                vm.effects.emit(RefineEffect.MenuItemsLoaded(menuItems))
            }
            is RefineEvent.PopUpMenuItemClicked -> {
                // A ranged selection sends only the selected part, together with the full text
                val (selectedText, originalText) = when (val selection = e.textSelection) {
                    is TextSelection.Full -> selection.text to selection.text
                    is TextSelection.Range ->
                        selection.text.substring(selection.start, selection.end) to selection.text
                }
                // For a range the submenu keeps the full text, so a result can later be placed
                // back into it.
                when (val result = vm.menuItemUseCase.handleMenuItemClick(
                    state = vm.parameterState,
                    menuItemId = e.menuItemId,
                    selectedText = selectedText,
                    originalText = originalText,
                    effects = vm.effects,
                )) {
                    // Handled means the use case already emitted its own effects through
                    // vm.effects.
                    MenuItemResult.Handled -> Unit
                    is MenuItemResult.ShowSubMenu ->
                        vm.effects.emit(RefineEffect.MenuItemsLoaded(result.items))
                    // A failed click closes the sheet rather than leaving a stale menu open.
                    MenuItemResult.Failed ->
                        vm.effects.emit(RefineEffect.Closed)
                }
            }
            RefineEvent.CancelClicked ->
                vm.cancelRefineUseCase.cancel(vm.parameterState)
            RefineEvent.BottomSheetCloseClicked ->
                vm.closeRefineUseCase.close(vm.parameterState)
            is RefineEvent.SelectionChanged -> {
                // Selection changes need a current input; without one the sheet closes and state
                // resets to Idle.
                val input = vm.internalState.value.input
                if (input == null) {
                    vm.errorReporter.report(RefineError.MissingInput, "expected an input but there was none")
                    vm.effects.emit(RefineEffect.Closed)
                    vm.parameterState.value = RefineState.Idle
                } else {
                    // A rejected transform closes the sheet but leaves parameterState unchanged.
                    vm.stateReducer.reduce(RefineAction.SelectText(input, e.textSelection), vm.parameterState.value)
                        .fold(
                            onSuccess = { vm.parameterState.value = it },
                            onFailure = {
                                vm.errorReporter.report(it, "invalid state transform: $it")
                                vm.effects.emit(RefineEffect.Closed)
                            },
                        )
                }
            }
            is RefineEvent.ThumbsFeedback -> {
                vm.feedbackUseCase.dispatch(e, vm.parameterState)
            }
            is RefineEvent.ReplaceClicked -> {
                vm.appseeAnalyticsRef.get()?.trackEvent(
                    AppseeAnalytics.Event.NOW_ASSIST_CONTEXT_MENU_REPLACE_ACTION_TAPPED.key,
                    mapOf(AppseeAnalytics.Property.REFINE_ACTION.key to e.refineAction.key),
                )
                // The input is updated before saving so the saved value applies to the current
                // input.
                vm.onInputChanged(e.input)
                // Example: text "hello world", range 6 to 11, e.text "there" gives "hello there".
                val selection = e.textSelection
                // A ranged selection replaces only the selected part of the text
                val newText = when (selection) {
                    is TextSelection.Full -> e.text
                    is TextSelection.Range ->
                        selection.text.replaceRange(selection.start, selection.end, e.text).toString()
                }
                // The page id may be null when no page is current.
                vm.parameterRepository.saveInputValue(
                    vm.documentKeyValue(),
                    e.input,
                    newText,
                    vm.pageInputs,
                    vm.currentPage.value?.id,
                )
                // State returns to Idle only after the save call returns.
                vm.parameterState.value = RefineState.Idle
            }
            is RefineEvent.ShowRefineOptions -> {
                val menuItems = vm.refineMenuItemsUseCase.fetchMenuItems()
                // The title travels with the items so the submenu keeps its heading.
                vm.effects.emit(RefineEffect.SubMenuLoaded(menuItems, e.title))
            }
            is RefineEvent.SubMenuItemClicked -> {
                // Submenu text is used whole, so selected and original text are the same.
                when (val result = vm.menuItemUseCase.handleMenuItemClick(
                    state = vm.parameterState,
                    menuItemId = e.menuItemId,
                    selectedText = e.text,
                    originalText = e.text,
                    effects = vm.effects,
                )) {
                    MenuItemResult.Handled -> Unit
                    is MenuItemResult.ShowSubMenu ->
                        vm.effects.emit(RefineEffect.SubMenuLoaded(result.items, e.title))
                    // Failure closes the sheet, the same as on the top-level menu.
                    MenuItemResult.Failed ->
                        vm.effects.emit(RefineEffect.Closed)
                }
            }
            else -> Unit
        }
    }
}
