/*
 * Request body pairing a log id with a Feedback value under keys logId and feedback.
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackPostBodyEntity(
        @SerializedName("logId")
        val logId: String,

        @SerializedName("feedback")
        val feedback: Feedback
        )
