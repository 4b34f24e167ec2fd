package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.squareup.moshi.JsonClass

/**
 * Whether a message takes feedback and, when it does, the feedback given so far: one value for the
 * whole message or one value per card.
 */
sealed class FeedbackState {
    sealed class FeedbackEnabled : FeedbackState()

    @JsonClass(generateAdapter = true)
    class FeedbackDisabled : FeedbackState() {
        override fun toString(): String = "FeedbackDisabled"
    }

    @JsonClass(generateAdapter = true)
    data class FeedbackSingle(val feedbackType: FeedbackType) : FeedbackEnabled()

    @JsonClass(generateAdapter = true)
    data class FeedbackMultiple(
        val feedbackType: FeedbackType,
        val feedbackTypes: Map<Int, FeedbackType>,
    ) : FeedbackEnabled()
}
