/*
 * Base for text message rows; the message text serves as the string form and as accessibility text
 * when none is given.
 */
package com.zennetec.nowchat.ui.models

abstract class MessageViewModel(
    id: Id,
    alignment: Alignment,
    avatarPath: String?,
    val message: String,
    senderName: String? = null,
    accessibilityString: String? = null,
    val waitTimeForLiveAgent: Double? = null,
    val displayWaitTime: Boolean? = null
) : InlineViewModel(
    id,
    alignment,
    senderName,
    avatarPath,
    accessibilityString = accessibilityString ?: message
) {
    override val stringRepresentation = message

    /**
     * Sender, avatar and the live-agent wait fields are not compared, so rows differing only in
     * those count as visually the same.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) =
        otherItem is MessageViewModel &&
                otherItem.alignment == alignment &&
                otherItem.message == message &&
                otherItem.isSelected == isSelected
}
