package com.zennetec.nowchat.network

/**
 * An error reported by the instance: its message and type.
 */
data class Error(
    val message: String? = null,
    val type: String? = null,
)
