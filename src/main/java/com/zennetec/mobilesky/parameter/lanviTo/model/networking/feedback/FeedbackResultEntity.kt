/*
 * Wraps the feedback response, which Gson reads from the JSON key result.
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackResultEntity(
        @SerializedName("result")
        val feedbackResponseEntity: FeedbackResponseEntity
        )
