/*
 * Builds the JSON body for the feedback GraphQL mutation: a fixed query string plus variables. The
 * build helper turns an optional Int card index into the String that the mutation declares.
 */
package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi serialize this class through FeedbackRequestBodyJsonAdapter instead
 * of reflection.
 */
@JsonClass(generateAdapter = true)
data class FeedbackRequestBody(
    // GraphQL mutation, flattened to a single line
    val query: String = "\n        mutation(\$messageId: String!, \$value: String!, \$cardIndex: String, \$additionalData: String, \$guestSessionIdentifier: String) {\n            now {\n                lanviToUtility {\n                    sendFeedback(feedback:{\n                        messageId: \$messageId,\n                        value: \$value,\n                        cardIndex: \$cardIndex,\n                        additionalData: \$additionalData\n                    },\n                    guestSessionIdentifier: \$guestSessionIdentifier)\n                }\n            }\n        }\n    "
        .replace("    ", "").replace("\n", " "),
    val variables: FeedbackVariables,
    val guestSessionIdentifier: String? = null
) {
    companion object {
        /**
         * Every body built here keeps the default query text, and a null cardIndex stays null
         * instead of becoming the string "null".
         */
        fun build(
            messageId: String,
            cardIndex: Int? = null,
            value: FeedbackType,
            additionalData: String? = null,
            guestSessionIdentifier: String? = null
        ): FeedbackRequestBody {
            return FeedbackRequestBody(
                variables = FeedbackVariables(
                    messageId = messageId,
                    cardIndex = cardIndex?.toString(),
                    value = value,
                    additionalData = additionalData,
                ),
                guestSessionIdentifier = guestSessionIdentifier
            )
        }
    }
}
