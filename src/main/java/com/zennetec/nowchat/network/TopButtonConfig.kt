package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * TopButtonConfig as read and written by TopButtonConfigJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class TopButtonConfig(
    val displayText: String?,
    val label: String?,
    val value: String?,
    val enabled: Boolean? = null,
)
