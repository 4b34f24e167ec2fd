package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * A REST response whose payload is under "result".
 */
@JsonClass(generateAdapter = true)
data class ResultResponse<T>(
    val result: T?,
)
