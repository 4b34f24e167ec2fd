package com.zennetec.nowchat.ui.menu

import com.zennetec.nowchat.ui.models.FeedbackState

/**
 * Identifies what a piece of feedback is about: a message, or one card of a message.
 */
interface FeedbackId

/**
 * The feedback id of a whole message.
 */
data class DefaultFeedbackId(val messageId: String) : FeedbackId

/**
 * Something the user can give feedback on and copy from the long-click menu.
 */
interface FeedbackItem {
    val messageId: String?
    val feedbackState: FeedbackState
    val stringRepresentation: String?
    val feedbackId: FeedbackId?
}

/**
 * A feedback item that is one card of a carousel.
 */
interface CarouselFeedbackItem : FeedbackItem {
    val cardIndex: Int?
}
