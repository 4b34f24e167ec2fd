package com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback

import w8.c

/**
 * Wrapper whose "result" member holds the feedback outcome.
 */
data class FeedbackResultEntity(
        @c("result")
        val feedbackResponseEntity: FeedbackResponseEntity
        )
