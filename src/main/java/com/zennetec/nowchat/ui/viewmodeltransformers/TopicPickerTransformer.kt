/*
 * Turns a topic-picker conversation item into inline view models for three states: collapsed,
 * expanded and skipped. Collapsed shows the user's chosen topic as a client message, decoding the
 * stored JSON response with a lazily built Moshi adapter. Expanded reads categories and options
 * out of the item's nested data map, gathers the promoted options, and then emits either a plain
 * all-topics button or a promoted-topics view. Skipped shows the prompt and, when a response
 * exists, a fixed skip reply. Shared resource strings feed all three paths.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.PromotedTopicsViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.ui.models.TopicPickerCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TopicPickerTransformer(
    val resources: Resources,
    val moshi: Moshi
) : InputItemTransformer(resources) {

    /**
     * Used by transformSkipped as the prompt text when no label is passed.
     */
    private val defaultPrompt = resources.getString(R.string.please_enter_your_response)
    private val skipThisQuestionMessage =
        resources.getString(R.string.skip_this_question)

    /**
     * Built on first access, so Moshi is only asked for an adapter once a collapsed response is
     * decoded. The parameterized type is needed because the generic Option<String> cannot be
     * described by a plain class token.
     */
    val adapter: JsonAdapter<Option<String>> by lazy {
        moshi.adapter<Option<String>>(
            Types.newParameterizedType(
                Option::class.java,
                String::class.java
            )
        )
    }

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val collapsedViewModels = mutableListOf<InlineViewModel>()
        // A null or blank response yields an empty list, so nothing is shown for the collapsed
        // item.
        if (!response.isNullOrBlank()) {
            // Only the decoded option's display value is shown. If the JSON decodes to null, the
            // message and accessibility text become an empty string.
            val displayValue = adapter.fromJson(response)?.displayValue.orEmpty()
            collapsedViewModels += ClientMessageViewModel(
                id = InlineViewModel.Id(messageId = conversationItem.messageId),
                message = displayValue,
                syncStatus = syncStatus,
                accessibilityString = displayValue
            )
        }
        return collapsedViewModels
    }

    override fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?
    ): List<InlineViewModel> {
        val expandedViewModels = mutableListOf<InlineViewModel>()

        // Reads the path richControl, then uiMetadata, then categories. A missing path leaves this
        // null, which turns into an empty category list below.
        val categories: List<Map<String?, Any?>>? =
            conversationItem.data?.getNestedValue<List<Map<String?, Any?>>>("richControl", "uiMetadata", "categories")

        val topicPickerCats = categories?.map { cat ->
            val pickerOptions = cat["options"]
                ?.let { it as? List<Map<String?, Any?>> }
                ?.map {
                    // An option without both a string label and a string value maps to null and is
                    // dropped by filterNotNull. A missing priority becomes 0.0, and a missing
                    // promoted flag stays null, which counts as not promoted.
                    val displayText = it["label"] as? String
                    val value = it["value"] as? String
                    val ordinal = it["priority"]?.let { p -> p as Double } ?: 0.0
                    val promoted = it["promoted"]?.let { p -> p as Boolean }

                    if (displayText != null && value != null) {
                        Option(
                            displayValue = displayText,
                            value = value,
                            priority = ordinal,
                            promoted = promoted
                        )
                    } else {
                        null
                    }
                }?.filterNotNull() ?: emptyList()

            TopicPickerCategory(
                label = cat["label"] as? String,
                topics = pickerOptions
            )
        } ?: listOf()

        var promotedTopics = mutableListOf<Option<String>>()

        // Collects promoted options from every category in encounter order. The contains check
        // uses Option's equals, so an option listed in two categories is added once.
        topicPickerCats.forEach {
            it.topics.forEach {
                if (it.promoted == true && !promotedTopics.contains(it)) {
                    promotedTopics.add(it)
                }
            }
        }

        // With no promoted options, only the all-topics button is built; otherwise the promoted
        // view gets both the full categories and the promoted list. In both cases the button text
        // is richControl.value when it is a String, else the resource default.
        if (promotedTopics.isEmpty()) {
            expandedViewModels += AllTopicsButtonViewModel(
                id = InlineViewModel.Id(messageId = conversationItem.messageId),
                allTopicsButtonText = conversationItem.data?.getNestedValue<Any?>("richControl", "value") as? String
                    ?: resources.getString(R.string.topic_picker_see_all_topics),
                topics = topicPickerCats,
                isHidden = conversationItem.isHidden
            )
        } else {
            expandedViewModels += PromotedTopicsViewModel(
                id = InlineViewModel.Id(messageId = conversationItem.messageId),
                allTopicsButtonText = conversationItem.data?.getNestedValue<Any?>("richControl", "value") as? String
                    ?: resources.getString(R.string.topic_picker_see_all_topics),
                categories = topicPickerCats,
                promotedTopics = promotedTopics,
                isHidden = conversationItem.isHidden
            )
        }

        return expandedViewModels
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        return mutableListOf<InlineViewModel>().apply {
            // The server prompt is added only for items that are neither live-agent items nor
            // hidden. Its text is the label, or the default prompt when the label is null.
            if (conversationItem.isLiveAgentItem.not()) {
                if (!conversationItem.isHidden) {
                    this += ServerMessageViewModel(
                        id = InlineViewModel.Id(messageId = conversationItem.messageId),
                        avatarPath = conversationItem.avatarUrl,
                        senderName = conversationItem.name,
                        message = label ?: defaultPrompt
                    )
                }
            }
            // The skip reply is added only when responseData is present, so a skipped item with no
            // response shows at most the prompt.
            if (conversationItem.responseData != null) {
                add(
                    ClientMessageViewModel(
                        id = InlineViewModel.Id(messageId = conversationItem.messageId),
                        message = skipThisQuestionMessage,
                        syncStatus = syncStatus,
                    )
                )
            }
        }
    }
}
