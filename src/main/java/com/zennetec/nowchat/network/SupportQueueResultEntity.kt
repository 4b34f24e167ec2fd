package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * SupportQueueResultEntity as read and written by SupportQueueResultEntityJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class SupportQueueResultEntity(
    val result: ResultEntity,
)
