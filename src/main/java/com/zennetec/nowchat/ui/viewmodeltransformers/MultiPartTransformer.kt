/*
 * Renders a multi-part conversation item by unwrapping its embedded item and handing it to the
 * transformer registered for that item's message type. The transformer map comes through a
 * Provider and is resolved on each call, not at construction. The collapsed form is only the
 * embedded views. The expanded form adds a "more" button while the item still awaits a user
 * response. A skipped item shows a skip-this-question client bubble, but only when response data
 * exists.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MoreMultipartViewModel
import javax.inject.Provider
import java.io.IOException

class MultiPartTransformer(
  private val transformers: Provider<@JvmSuppressWildcards Map<MessageType, ItemTransformer>>,
  private val resources: Resources
) : InputItemTransformer(resources) {

  /**
   * Resolved once from string resources at construction and reused for every skipped item.
   */
  private val skipThisQuestionMessage: String =
    resources.getString(R.string.skip_this_question)

  /**
   * Returns an empty list when fromEmbeddedItem gives null or when no transformer is registered
   * for the embedded type; an IOException is not caught here and reaches the caller.
   */
  @Throws(IOException::class)
  fun getEmbedded(
    conversationItem: ConversationItem
  ): MutableList<InlineViewModel> {
    val results = mutableListOf<InlineViewModel>()
    ConversationItem.fromEmbeddedItem(conversationItem)?.also { embeddedItem ->
      val transformer = transformers.get()[embeddedItem.type]
      results.addAll(transformer?.transformToViewModels(embeddedItem) ?: emptyList())
    }
    return results
  }

  /**
   * Ignores label, response and syncStatus, so the collapsed form depends only on the embedded
   * item.
   */
  @Throws(IOException::class)
  override fun transformCollapsed(
    conversationItem: ConversationItem,
    label: String?,
    response: String?,
    syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
  ): List<InlineViewModel> {
    return getEmbedded(conversationItem)
  }

  @Throws(IOException::class)
  override fun transformExpanded(
    conversationItem: ConversationItem,
    label: String?
  ): List<InlineViewModel> {
    val results = mutableListOf<InlineViewModel>()
    results.addAll(getEmbedded(conversationItem))
    if (conversationItem.responseDeliveredStatus ==
      ResponseDeliveredStatus.AWAITING_USER_RESPONSE
    ) {
      // Uses the server-supplied navigationBtnLabel when it is a string, otherwise the default
      // multipart button label resource.
      val buttonLabel =
        (conversationItem.data.getNestedValue<Any?>("richControl", "uiMetadata", "navigationBtnLabel") as? String)
          ?: resources.getString(R.string.default_multipart_button_label)
      // Pairing the message id with "more" gives the button an id distinct from one built from the
      // message id alone.
      results.add(
        MoreMultipartViewModel(
          InlineViewModel.Id(conversationItem.messageId, "more"),
          conversationItem.name,
          buttonLabel
        )
      )
    }
    return results
  }

  override fun transformSkipped(
    conversationItem: ConversationItem,
    label: String?,
    syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
  ): List<InlineViewModel> {
    // Just display the skipped bubble.
    return mutableListOf<InlineViewModel>().apply {
      // Without response data the list stays empty, so nothing is shown for the skipped item.
      if (conversationItem.responseData != null) {
        add(
          ClientMessageViewModel(
            InlineViewModel.Id(conversationItem.messageId),
            skipThisQuestionMessage,
            syncStatus
          )
        )
      }
    }
  }
}
