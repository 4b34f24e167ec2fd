/*
 * Reads two Boolean flags from an item's richControl data. A missing or non-Boolean value falls
 * back to a default, so a question counts as required and not skipped unless its data says
 * otherwise.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import com.zennetec.nowchat.repo.ConversationItem

sealed class TransformerUtils {
    companion object {
        @JvmStatic
        fun isRequired(conversationItem: ConversationItem): Boolean {
            return conversationItem.data?.getNestedValue<Any?>("richControl", "uiMetadata", "required") as? Boolean ?: true
        }

        @JvmStatic
        fun isSkipped(conversationItem: ConversationItem): Boolean {
            return conversationItem.data?.getNestedValue<Any?>("richControl", "cantAnswer") as? Boolean ?: false
        }
    }
}
