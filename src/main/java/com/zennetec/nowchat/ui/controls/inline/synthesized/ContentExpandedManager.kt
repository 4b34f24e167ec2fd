/*
 * Remembers in memory which message ids are expanded: toggleExpanded flips an id's membership in
 * one set, and isExpanded reads that set.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.NowChatScope

@NowChatScope
class ContentExpandedManager {
    private val expandedContent: MutableSet<String> = LinkedHashSet()

    fun isExpanded(messageId: String?): Boolean {
        return messageId != null && expandedContent.contains(messageId)
    }

    fun toggleExpanded(messageId: String?) {
        // A null id is ignored, so it always reads as collapsed.
        if (messageId == null) {
            return
        }
        if (isExpanded(messageId)) {
            expandedContent.remove(messageId)
        } else {
            expandedContent.add(messageId)
        }
    }
}
