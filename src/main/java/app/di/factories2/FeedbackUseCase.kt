/*
 * Handles thumbs-up and thumbs-down taps on a refined result. dispatch routes each event to its
 * handler, which flips the tapped item's flags, logs an analytics event, publishes a new
 * ShowingRefinedState and then sends feedback to the repository on the IO dispatcher. Both
 * handlers read and replace the caller's state flow, so its current value must be a
 * ShowingRefinedState when dispatch is called. The state is published before the repository call,
 * so the UI shows the tap even while that call is still running.
 */
package app.di.factories2

import com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback.Feedback
import com.zennetec.sdk.analytics.AppseeAnalytics
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.service.di.ParameterLanviToRepository
import app.refine.RefineState
import app.refine.RefineEvent

class FeedbackUseCase(
    private val parameterLanviToRepository: ParameterLanviToRepository,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
) {
    suspend fun dispatch(
        action: RefineEvent.ThumbsFeedback,
        stateFlow: MutableStateFlow<RefineState>,
    ) {
        when (action) {
            is RefineEvent.ThumbsFeedback.ThumbsUp -> handleThumbsUp(action, stateFlow)
            is RefineEvent.ThumbsFeedback.ThumbsDown -> handleThumbsDown(action, stateFlow)
        }
    }

    private suspend fun handleThumbsUp(
        action: RefineEvent.ThumbsFeedback.ThumbsUp,
        stateFlow: MutableStateFlow<RefineState>,
    ) {
        // The flag on the event is the selection before the tap: tapping an already selected
        // thumbs-up sends Reset, otherwise it sends Accepted.
        val feedback = if (action.thumbsUpSelected) Feedback.Reset else Feedback.Accepted
        // This is an unchecked cast, so any other state throws here, before analytics or state
        // changes happen.
        val currentState = stateFlow.value as RefineState.ContentState.ShownState.ShowingRefinedState
        val items = currentState.items
        // Thumbs-up toggles and thumbs-down is always cleared, so the two flags are never both
        // true for this item; for example, a tap with thumbsUpSelected=false gives up=true and
        // down=false.
        val updatedItem =
            items[action.itemPosition].copy(
                thumbsUpSelected = !action.thumbsUpSelected,
                thumbsDownSelected = false,
            )

        // Analytics records the new selection, which is the inverse of the pre-tap flag, rather
        // than the Feedback value sent below.
        appseeAnalyticsTrackerProvider.get().trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.NOW_ASSIST_CONTEXT_MENU_FEEDBACK_BUTTON_TAPPED.eventString,
            mapOf(
                AppseeAnalytics.AnalyticsKey.THUMBS_UP.keyString to !action.thumbsUpSelected,
                AppseeAnalytics.AnalyticsKey.THUMBS_DOWN.keyString to false,
                AppseeAnalytics.AnalyticsKey.REFINE_ACTION.keyString to action.refineAction.name,
            ),
        )

        // A new list is edited, so the published state does not share a mutated list with the
        // previous state.
        val updatedItems = items.toMutableList()
        updatedItems[action.itemPosition] = updatedItem
        // The input comes from the event, while textSelection is carried over from the previous
        // state.
        stateFlow.value =
            RefineState.ContentState.ShownState.ShowingRefinedState(
                action.input,
                updatedItems,
                currentState.textSelection,
            )

        // This runs after the state update, so if the repository call throws, the error reaches
        // the caller with the new state already published.
        withContext(Dispatchers.IO) { parameterLanviToRepository.submitFeedback(feedback, action.logId) }
    }

    private suspend fun handleThumbsDown(
        action: RefineEvent.ThumbsFeedback.ThumbsDown,
        stateFlow: MutableStateFlow<RefineState>,
    ) {
        // This mirrors the thumbs-up path: tapping an already selected thumbs-down sends Reset,
        // otherwise it sends Rejected.
        val feedback = if (action.thumbsDownSelected) Feedback.Reset else Feedback.Rejected
        val currentState = stateFlow.value as RefineState.ContentState.ShownState.ShowingRefinedState
        val items = currentState.items
        val updatedItem =
            items[action.itemPosition].copy(
                thumbsUpSelected = false,
                thumbsDownSelected = !action.thumbsDownSelected,
            )

        appseeAnalyticsTrackerProvider.get().trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.NOW_ASSIST_CONTEXT_MENU_FEEDBACK_BUTTON_TAPPED.eventString,
            mapOf(
                AppseeAnalytics.AnalyticsKey.THUMBS_UP.keyString to false,
                AppseeAnalytics.AnalyticsKey.THUMBS_DOWN.keyString to !action.thumbsDownSelected,
                AppseeAnalytics.AnalyticsKey.REFINE_ACTION.keyString to action.refineAction.name,
            ),
        )

        val updatedItems = items.toMutableList()
        updatedItems[action.itemPosition] = updatedItem
        stateFlow.value =
            RefineState.ContentState.ShownState.ShowingRefinedState(
                action.input,
                updatedItems,
                currentState.textSelection,
            )

        withContext(Dispatchers.IO) { parameterLanviToRepository.submitFeedback(feedback, action.logId) }
    }
}
