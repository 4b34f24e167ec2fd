/*
 * Sends one feedback mutation on the injected dispatcher and reduces the reply to a single
 * Boolean.
 */
package com.zennetec.nowchat.ui.menu.feedback

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.PlatformService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FeedbackService(
    private val platformService: PlatformService,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun postFeedback(
        messageId: String,
        cardIndex: Int?,
        feedbackType: FeedbackType,
        guestSessionIdentifier: String?
    ): Boolean = withContext(dispatcher) {
        val body = FeedbackRequestBody.build(
            messageId = messageId,
            cardIndex = cardIndex,
            value = feedbackType,
            guestSessionIdentifier = guestSessionIdentifier
        )
        val response = platformService.postFeedback(body)
        // Success needs both a successful response and a body whose nested sendFeedback value is
        // true; a missing body counts as failure.
        val isSuccessful = response.isSuccessful() && response.body()?.success == true
        if (!isSuccessful)
            // A failure is logged with the status code and reported as false instead of being
            // thrown.
            NowChatLog.e("Error posting feedback - response code ${response.code()}")
        isSuccessful
    }
}
