package com.zennetec.nowchat.models

/**
 * A chat topic the user can start, as listed by the topic picker.
 */
data class Topic(
    val type: String,
    val title: String,
    val topicName: String,
    val topicId: String,
)
