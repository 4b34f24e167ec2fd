/*
 * A closed set of events from the refine flow: typing, keyboard visibility, the refine button,
 * bottom-sheet actions, popup menu picks and thumbs feedback. Because the class is sealed, a when
 * over RefineEvent can be exhaustive, so a new subtype must be handled by every such when. Data
 * classes compare by value, so two events with equal fields are equal.
 */
package app.refine

import app.ui.model.ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

sealed class RefineEvent {
    data class StringInputEvent(
        val typedText: String, val input: Input
    ) : RefineEvent()

    data class KeyboardEvent(val isShowingKeyboard: Boolean) : RefineEvent()

    data object ClickRefine : RefineEvent()

    /**
     * Carries the text selection captured when the keyboard closes for the bottom sheet.
     */
    data class KeyboardClosedForBottomSheet(val textSelection: TextSelection) : RefineEvent()

    data class ReplaceTextClicked(
        val input: Input,
        val refinedText: String,
        val textSelection: TextSelection,
        val refineAction: ListItem
    ) : RefineEvent()

    data class RefineClickedInCard(val refinedTextId: String) : RefineEvent()

    data object BottomSheetCloseClicked : RefineEvent()

    data object BottomSheetStopClicked : RefineEvent()

    data class PopUpMenuItemClicked(val menuItemId: Int, val textSelection: TextSelection) :
        RefineEvent()

    /**
     * Unlike PopUpMenuItemClicked, this identifies its target by a refined-text id and text rather
     * than by a selection.
     */
    data class PopUpMenuItemClickedInCard(
        val menuItemId: Int,
        val refinedTextId: String,
        val refinedText: String
    ) : RefineEvent()

    /**
     * Grouping both feedback kinds lets a handler match them together. Each one carries both
     * selection flags, the item position and a log id.
     */
    sealed class ThumbsFeedback : RefineEvent() {
        data class ThumbsUp(
            val thumbsUpSelected: Boolean,
            val thumbsDownSelected: Boolean,
            val logId: String,
            val input: Input,
            val itemPosition: Int,
            val refineAction: ListItem
        ) :
            ThumbsFeedback()


        data class ThumbsDown(
            val thumbsUpSelected: Boolean,
            val thumbsDownSelected: Boolean,
            val logId: String,
            val input: Input,
            val itemPosition: Int,
            val refineAction: ListItem
        ) : ThumbsFeedback()
    }
}
