package com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback

import com.google.gson.annotations.SerializedName as c

/**
 * Wrapper whose "result" member holds the feedback outcome.
 */
data class FeedbackResultEntity(
        @c("result")
        val feedbackResponseEntity: FeedbackResponseEntity
        )
