package com.zennetec.nowchat.network

import com.zennetec.nowchat.models.Topic

/**
 * The topics returned by the topic endpoints.
 */
data class TopicResponse(
    val topics: List<Topic>?,
)
