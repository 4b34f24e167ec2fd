package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SkipQuestionButtonViewModel
import java.io.IOException

/**
 * Superclass for input [ConversationItem] to [InlineViewModel] transformers, which follows common
 * behavior and presentation conventions for input messages.
 */
abstract class InputItemTransformer(resources: Resources) : ItemTransformer {

    /**
     * Text of the skip button shown for optional input items.
     */
    private val skipThisQuestionMessage: String = resources.getString(R.string.skip_this_question)

    @Throws(IOException::class)
    final override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val label = conversationItem.data.getNestedValue<Any?>("richControl", "uiMetadata", "label") as? String
        // The delivery status alone decides between the collapsed and expanded forms.
        val itemState = getItemState(conversationItem)
        return when (itemState) {
            is ViewModelPresentationState.Collapsed -> when {
                // A skipped check comes first so a skipped item never shows its stored response.
                TransformerUtils.isSkipped(conversationItem) -> transformSkipped(conversationItem, label, itemState.syncStatus)
                else -> transformCollapsed(conversationItem, label, conversationItem.responseData, itemState.syncStatus)
            }
            else -> {
                // Expanded view models come first so the skip button, when present, is always
                // last.
                val viewModels = mutableListOf<InlineViewModel>()

                val expandedViewModels = transformExpanded(conversationItem, label)
                viewModels.addAll(expandedViewModels)

                val isRequired = TransformerUtils.isRequired(conversationItem)
                // Boolean and list picker controls never get a skip button, even when optional.
                val isControl = (conversationItem.type == MessageType.BOOLEAN_CONTROL_MESSAGE ||
                        conversationItem.type == MessageType.LIST_PICKER_CONTROL_MESSAGE)
                // Only optional, non-control inputs offer skipping.
                if (!isRequired && !isControl) {
                    viewModels.add(
                        SkipQuestionButtonViewModel(
                            senderName = conversationItem.name,
                            skipQuestionButtonText = skipThisQuestionMessage,
                            id = InlineViewModel.Id(conversationItem.messageId)
                        )
                    )
                }

                viewModels
            }
        }
    }

    /**
     * Transforms an input control [ConversationItem] into the expanded view model that should
     * appear when the user is interacting with the input control.
     */
    @Throws(IOException::class)
    protected abstract fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?,
    ): List<InlineViewModel>

    /**
     * Transforms an input control [ConversationItem] into the collapsed view model that should
     * appear after the input control has already been responded to.
     */
    @Throws(IOException::class)
    protected abstract fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel>

    /**
     * Transforms an input control [ConversationItem] into the collapsed view model that should
     * appear after the input control has been skipped.
     */
    protected abstract fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel>

    /**
     * Public so callers can compute the same state outside a transformer instance.
     */
    companion object {
        /**
         * Returns the [ViewModelPresentationState] for what should be output based on the state of
         * the input item.
         */
        fun getItemState(conversationItem: ConversationItem): ViewModelPresentationState =
            when (conversationItem.responseDeliveredStatus) {
                // Only an item still awaiting a response is expanded; every other status
                // collapses.
                ResponseDeliveredStatus.AWAITING_USER_RESPONSE -> ViewModelPresentationState.Expanded()
                ResponseDeliveredStatus.PENDING -> ViewModelPresentationState.Collapsed(ViewModelPresentationState.Collapsed.SyncStatus.PENDING)
                // A past item left unanswered is shown as complete, the same as a delivered one.
                ResponseDeliveredStatus.DELIVERED_OR_NA,
                ResponseDeliveredStatus.UNANSWERED_PAST_ITEM -> ViewModelPresentationState.Collapsed(ViewModelPresentationState.Collapsed.SyncStatus.COMPLETE)
                // A failed delivery stays collapsed but carries FAILED so the view can show the
                // error.
                ResponseDeliveredStatus.FAILED -> ViewModelPresentationState.Collapsed(ViewModelPresentationState.Collapsed.SyncStatus.FAILED)
            }
    }
}
