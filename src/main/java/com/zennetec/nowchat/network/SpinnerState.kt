package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * The chat's spinner: whether it shows, the live agent wait time and message under it, and
 * whether the LLM typing UI may replace it.
 */
@JsonClass(generateAdapter = true)
data class SpinnerState(
    val enabled: Boolean = false,
    val waitTimeForLiveAgent: Double? = null,
    val actionMessageSubMessage: String? = null,
    val showWaitTime: Boolean = false,
    val allowLlmUiOverride: Boolean = false,
)
