package com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback

import com.google.gson.annotations.SerializedName as c

/**
 * Request body pairing a response's logId with the feedback given for it.
 */
data class FeedbackPostBodyEntity(
        @c("logId")
        val logId: String,

        @c("feedback")
        val feedback: Feedback
        )
