package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * ResultEntity as read and written by ResultEntityJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ResultEntity(
    val agentsAvailable: Boolean = false,
    val averageWaitTime: String,
)
