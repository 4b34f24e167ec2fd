/*
 * Builds at most one HTML view model from the nested richControl data of a conversation item. It
 * reads the markup, the size hints and the style hints, then picks either the inline model or the
 * card model. When no markup string is present, it returns an empty list.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlViewModel
import kotlin.math.roundToInt

/**
 * Transforms a [ConversationItem] to an [OutputHtmlViewModel] or an [OutputHtmlCardViewModel].
 */
class HtmlTransformer : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        // A missing or non-string style falls back to "inline", so only an explicit style string
        // other than "inline" makes isCard true.
        val renderType = conversationItem.data.getNestedValue<Any?>("richControl", "uiMetadata", "style") as? String ?: "inline"
        val isCard = renderType != "inline"

        // Size hints count only when stored as a Double, so 240.6 becomes 241; an integer value or
        // an absent value gives null.
        val width = (conversationItem.data.getNestedValue<Any?>("richControl", "uiMetadata", "width") as? Double)?.roundToInt()
        val height = (conversationItem.data.getNestedValue<Any?>("richControl", "uiMetadata", "height") as? Double)?.roundToInt()

        val renderStyle = conversationItem.data.getNestedValue<Any?>("richControl", "renderStyle") as? String

        // The same id is used whichever of the two models is built below.
        val id = InlineViewModel.Id(conversationItem.messageId, "htmloutput")

        // The Android-specific markup takes precedence, and the generic value is used only when
        // androidValue is absent or not a string.
        val html = conversationItem.data.getNestedValue<Any?>("richControl", "androidValue") as? String
            ?: conversationItem.data.getNestedValue<Any?>("richControl", "value") as? String

        html?.let {
            // A card style or the presence of renderStyle, not its contents, picks the card view
            // model; both branches pass the same fields.
            if (renderStyle == null && !isCard) {
                result.add(
                    OutputHtmlViewModel(
                        id = id,
                        senderName = conversationItem.name,
                        avatarPath = conversationItem.avatarUrl,
                        content = it,
                        width = width,
                        height = height
                    )
                )
            } else {
                result.add(
                    OutputHtmlCardViewModel(
                        id = id,
                        senderName = conversationItem.name,
                        avatarPath = conversationItem.avatarUrl,
                        content = it,
                        width = width,
                        height = height
                    )
                )
            }
        }

        // The list is empty when neither markup field holds a string; otherwise it holds exactly
        // one element.
        return result
    }
}
