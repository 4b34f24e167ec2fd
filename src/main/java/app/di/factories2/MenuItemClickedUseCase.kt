/*
 * Resolves a tapped refine menu id against the repository's cached actions and decides what the
 * tap means. A grouped action yields a submenu built from that group's actions, while a root
 * action moves the refine state into a loading form and then runs the action through
 * executeActionUseCase. Each tap is reported to analytics before that decision, including taps
 * that match no action. The caller passes in the state flow and effect flow, which the reducer and
 * the action then update.
 */
package app.di.factories2

import com.zennetec.sdk.analytics.AppseeAnalytics
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import map.logging.MultiLogger
import app.ui.model.ListItem
import app.service.di.BottomSheetItem
import app.service.di.ParameterLanviToRepository
import app.service.di.RefineReducer
import app.refine.RefineState
import app.refine.RefineEffect

internal class MenuItemClickedUseCase(
    private val parameterLanviToRepository: ParameterLanviToRepository,
    private val showKeyboardSubMenuUseCase: RefineSubMenuUseCase,
    private val executeActionUseCase: ExecuteActionUseCase,
    private val uiStateTransformer: RefineReducer,
    private val multiLoggerWrapper: MultiLogger,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
) {
    suspend fun handleMenuItemClick(
        stateFlow: MutableStateFlow<RefineState>,
        menuItemId: Int,
        textToRefine: String,
        fullText: String,
        sideEffect: MutableSharedFlow<RefineEffect>,
    ): MenuItemClickResult {
        val actions =
            parameterLanviToRepository
                .getCachedRefineActions()
                .getOrNull()
        // The action is matched by index, which RefineMenuItemsUseCase also uses as the menu item
        // id; if indices repeat, the first match wins.
        val refineAction = actions?.find { it.index == menuItemId }

        // This is sent before the null check, so unmatched taps are logged with the action name
        // "null".
        appseeAnalyticsTrackerProvider.get()?.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.NOW_ASSIST_CONTEXT_MENU_REFINE_MENU_TAPPED
                .eventString,
            mapOf(
                AppseeAnalytics.AnalyticsKey.REFINE_ACTION
                    .keyString to (refineAction?.name ?: "null"),
            ),
        )

        // A failed cache read and an unknown id are handled the same way: nothing changes and the
        // caller gets Ignored.
        if (actions == null || refineAction == null) {
            return MenuItemClickResult.Ignored
        }

        return when (refineAction) {
            is ListItem.GroupItem ->
                handleExpandableItem(
                    refineActions = actions,
                    groupName = refineAction.group,
                )

            is ListItem.RootItem ->
                handleLeafItem(stateFlow, refineAction, sideEffect, textToRefine, fullText)
        }
    }

    private suspend fun handleExpandableItem(
        refineActions: List<ListItem>,
        groupName: String,
    ): MenuItemClickResult {
        // The full action list is passed rather than just this group, because the submenu builder
        // filters by group name itself.
        val subMenuItems = showKeyboardSubMenuUseCase.buildSubMenuItems(refineActions, groupName)
        return MenuItemClickResult.SubMenu(subMenuItems)
    }

    private suspend fun handleLeafItem(
        stateFlow: MutableStateFlow<RefineState>,
        refineAction: ListItem.RootItem,
        sideEffect: MutableSharedFlow<RefineEffect>,
        textToRefine: String,
        fullText: String,
    ): MenuItemClickResult {
        val snapshot = stateFlow.value
        // When content is already shown, the reducer turns it into a loading form that keeps the
        // current input and items; any other state is replaced by a plain LoadingState.
        if (snapshot is RefineState.ContentState.ShownState) {
            uiStateTransformer
                .reduce(
                    BottomSheetItem.AdditionalLoadingBottomSheetItem(snapshot.input, snapshot.items),
                    stateFlow.value,
                ).onSuccess { transformedState ->
                    stateFlow.value = transformedState
                }.onFailure { error ->
                    multiLoggerWrapper.logError(error, "invalid state transform: $error")
                    // A reducer failure is logged and emitted as an error effect, but the action
                    // below still runs.
                    sideEffect.emit(RefineEffect.ErrorEffect)
                }
        } else {
            stateFlow.value = RefineState.ContentState.LoadingState
        }

        // This runs whichever branch was taken above, and ActionExecuted is returned once this
        // call returns.
        executeActionUseCase(
            stateFlow,
            fullText,
            textToRefine,
            refineAction,
            sideEffect,
        )
        return MenuItemClickResult.ActionExecuted
    }
}
