/*
 * Models a waiting indicator rendered by WaitingForAgentControl, with no alignment or avatar,
 * optional wait-time display and an allowLlmUiOverride flag.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl

class SpinnerViewModel(
    messageId: String?,
    message: String,
    waitTimeForLiveAgent: Double?,
    displayWaitTime: Boolean?,
    val allowLlmUiOverride: Boolean = false
) : MessageViewModel(
    id = Id(messageId, SPINNER_OTHER_ID),
    alignment = Alignment.NONE,
    avatarPath = null,
    message = message,
    waitTimeForLiveAgent = waitTimeForLiveAgent,
    displayWaitTime = displayWaitTime
) {
    override val controlClass = WaitingForAgentControl::class

    /**
     * allowLlmUiOverride is not compared, so toggling it alone is not a visual change.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) =
        otherItem is SpinnerViewModel &&
            otherItem.message == message &&
            otherItem.waitTimeForLiveAgent == waitTimeForLiveAgent &&
            otherItem.displayWaitTime == displayWaitTime &&
            otherItem.avatarPath == avatarPath

    /**
     * Every spinner with the same messageId gets an equal Id, since its second part is always this
     * constant.
     */
    companion object {
        const val SPINNER_OTHER_ID = "spinner_other_id"
    }
}
