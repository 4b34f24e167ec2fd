/*
 * Events that RefineReducer.reduce turns into refine state changes: start loading, add a refined
 * text, load another result, or report a failed fetch.
 */
package app.service.di

import app.refine.TextSelection
import app.ui.model.ListItem
import app.ui.model.RefinedTextModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import ui.chat.ChatItem

sealed class BottomSheetItem {
    data class BeginLoadingBottomSheetItem(val input: Input, val textSelection: TextSelection) : BottomSheetItem()

    data class NewRefinedTextItem(val refinedTextModel: RefinedTextModel, val refineAction: ListItem) : BottomSheetItem()
    /**
     * Its fields are private, so the reducer never reads them and reuses the input and text
     * selection held by the old state.
     */
    data class AdditionalLoadingBottomSheetItem(private val input: Input, private val items: List<ChatItem>) : BottomSheetItem()
    data object ErrorFetchingRefinedItem : BottomSheetItem()
}
