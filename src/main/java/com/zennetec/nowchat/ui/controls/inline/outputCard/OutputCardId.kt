package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.ui.menu.FeedbackId

/**
 * The feedback id of one card of a message.
 */
data class OutputCardId(val messageId: String, val cardIndex: Int) : FeedbackId
