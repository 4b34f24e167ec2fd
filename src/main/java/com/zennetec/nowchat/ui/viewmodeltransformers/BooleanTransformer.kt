/*
 * Turns a yes/no question into chat bubbles: the server's prompt, followed by the user's answer
 * once one exists. transformCollapsed decodes the stored response with a Moshi adapter for
 * Option<Any>, built once per transformer. transformSkipped shows the prompt plus a skip notice,
 * and transformExpanded produces nothing.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel.Id
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BooleanTransformer(val resources: Resources, val moshi: Moshi) :
    InputItemTransformer(
        resources,
    ) {
    private val yesString = resources.getString(R.string.yes)
    private val noString = resources.getString(R.string.no)
    private val defaultPrompt: String = resources.getString(R.string.please_choose_an_option)
    private val skipThisQuestionMessage: String = resources.getString(R.string.skip_this_question)
    private val adapter: JsonAdapter<Option<Any>> =
        moshi.adapter(
            Types.newParameterizedType(
                Option::class.java,
                Any::class.java,
            ),
        )

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    ): List<InlineViewModel> {
        // The prompt bubble is added first, so every early return below still yields the question.
        // It falls back to defaultPrompt when no label is given.
        val list = mutableListOf<InlineViewModel>()
        list.add(
            ServerMessageViewModel(
                Id(conversationItem.messageId),
                label ?: defaultPrompt,
                conversationItem.name,
                conversationItem.avatarUrl,
            ),
        )
        val text =
            if (response != null) {
                // A response that fails to parse is logged, and only the prompt is returned.
                try {
                    adapter.fromJson(response)
                } catch (e: Exception) {
                    val errorMessage = "Error parsing response value for boolean control"
                    NowChatLog.e(errorMessage, e)
                    return list
                }.let {
                    // A Boolean value becomes the localized yes or no text, and a String value is
                    // shown as is. Anything else, including a null result from fromJson, returns
                    // the prompt alone.
                    if (it?.value is Boolean) {
                        if (it.value == true) {
                            yesString
                        } else {
                            noString
                        }
                    } else {
                        val optionString = it?.value as? String
                        optionString ?: return list
                    }
                }
            } else {
                return list
            }
        // The "client" suffix keeps this bubble's Id distinct from the prompt's, which is built
        // from the same messageId.
        list.add(
            ClientMessageViewModel(
                Id(conversationItem.messageId, "client"),
                text,
                syncStatus,
                null,
            ),
        )
        return list
    }

    override fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?,
    ): List<InlineViewModel> = mutableListOf()

    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    ): List<InlineViewModel> {
        val list = mutableListOf<InlineViewModel>()
        val skippedMessage =
            ServerMessageViewModel(
                Id(conversationItem.messageId),
                label ?: defaultPrompt,
                conversationItem.name,
                conversationItem.avatarUrl,
            )
        list.add(skippedMessage)
        // The skip notice is added only when the item carries response data; otherwise only the
        // prompt appears.
        if (conversationItem.responseData != null) {
            val skippedResponse =
                ClientMessageViewModel(
                    Id(conversationItem.messageId),
                    skipThisQuestionMessage,
                    syncStatus,
                )
            list.add(skippedResponse)
        }
        return list
    }
}
