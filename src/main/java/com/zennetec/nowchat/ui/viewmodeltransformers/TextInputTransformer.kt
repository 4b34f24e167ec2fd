/*
 * Builds the chat view models for a free-text input prompt in its collapsed, expanded and skipped
 * states, filling in hooks of the shared input transformer base. Collapsed shows the prompt plus
 * the user's answer, decoded from a JSON option with Moshi and tagged with a mask type. Expanded
 * shows only the prompt, and skipped shows the prompt plus a fixed skip notice. Live agent items
 * never get the prompt bubble.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.utilities.isNLUControl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TextInputTransformer(
    val resources: Resources,
    val moshi: Moshi
) : InputItemTransformer(resources) {
    /**
     * Chosen from the uiMetadata maskType string by exact, case-sensitive name match: "SECURE"
     * gives SECURE, while "secure" or a missing value falls back to NONE.
     */
    enum class MaskType {
        NONE,
        SECURE
    }

    private val defaultPrompt: String = resources.getString(R.string.please_enter_your_response)
    private val skipThisQuestionMessage: String = resources.getString(R.string.skip_this_question)

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        return buildList {
            // The prompt bubble is left out for live agent, hidden and NLU control items; the
            // answer bubble below is still added for them.
            if (!conversationItem.isLiveAgentItem &&
                !conversationItem.isHidden &&
                !conversationItem.isNLUControl()
            ) {
                add(
                    ServerMessageViewModel(
                        InlineViewModel.Id(conversationItem.messageId),
                        label ?: defaultPrompt,
                        conversationItem.name,
                        conversationItem.avatarUrl
                    )
                )
            }

            // A null response means no answer bubble. Only displayValue of the decoded option is
            // read; if the JSON is the literal null, fromJson returns null and the bubble text
            // becomes empty.
            response?.let { value ->
                val adapter: JsonAdapter<Option<Any>> =
                    moshi.adapter(Types.newParameterizedType(Option::class.java, Any::class.java))
                val option = adapter.fromJson(value)

                // The "client" suffix keeps this answer's id distinct from the prompt bubble that
                // shares the same message id.
                add(
                    ClientMessageViewModel(
                        InlineViewModel.Id(conversationItem.messageId, "client"),
                        option?.displayValue ?: "",
                        syncStatus,
                        null,
                        (conversationItem
                            .data
                            ?.getNestedValue<Any?>("richControl", "uiMetadata", "maskType") as? String)
                            ?.let { name -> MaskType.values().firstOrNull { it.name == name } }
                            ?: MaskType.NONE
                    )
                )
            }
        }
    }

    override fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?
    ): List<InlineViewModel> {
        return buildList {
            var prompt = label ?: defaultPrompt
            if (!conversationItem.isLiveAgentItem) {
                add(
                    ServerMessageViewModel(
                        InlineViewModel.Id(conversationItem.messageId),
                        prompt,
                        conversationItem.name,
                        conversationItem.avatarUrl
                    )
                )
            }
        }
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        return buildList {
            if (!conversationItem.isLiveAgentItem) {
                add(
                    ServerMessageViewModel(
                        InlineViewModel.Id(conversationItem.messageId),
                        label ?: defaultPrompt,
                        conversationItem.name,
                        conversationItem.avatarUrl
                    )
                )
            }

            // A skipped item shows the fixed skip text instead of the real response, and only when
            // responseData is non-null; this bubble's id has no client suffix.
            if (conversationItem.responseData != null) {
                add(
                    ClientMessageViewModel(
                        InlineViewModel.Id(conversationItem.messageId),
                        message = skipThisQuestionMessage,
                        syncStatus = syncStatus
                    )
                )
            }
        }
    }
}
