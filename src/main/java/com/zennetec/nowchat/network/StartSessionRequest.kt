package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * StartSessionRequest as read and written by StartSessionRequestJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class StartSessionRequest(
    val deviceId: String,
    val vendorId: String? = null,
    val deviceType: String = "",
    val requestTime: Long,
    val direction: String = "",
    val consumerId: String = "",
    val consumerAccountId: String = "",
    val contextData: Map<String, Any?>,
)
