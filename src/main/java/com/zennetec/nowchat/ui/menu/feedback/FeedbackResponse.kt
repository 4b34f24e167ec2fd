package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackResponse(
    val data: Map<String, Any>? = emptyMap()
) {
    /**
     * Returns true only when data.now.lanviToUtility.sendFeedback is the Boolean true. A null
     * data, a missing level, a non-map level or a non-Boolean leaf gives false.
     */
    val success: Boolean
        get() = data?.run {
            // Keys to traverse in the JSON data structure to get to the value we want
            val keyPath = arrayOf("now", "lanviToUtility", "sendFeedback")
            // All keys but the last must resolve to nested maps. The last key is read as the
            // result.
            val nestedKeys = keyPath.dropLast(1)
            var nestedValue: Map<String, Any>? = this
            nestedKeys.forEach { nestedKey ->
                nestedValue = nestedValue?.get(nestedKey) as? Map<String, Any>
            }
            nestedValue?.get(keyPath.last()) as? Boolean
        } ?: false
}
