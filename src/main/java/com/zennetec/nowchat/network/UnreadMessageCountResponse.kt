package com.zennetec.nowchat.network

/**
 * The count returned by the unread message and unread conversation endpoints.
 */
data class UnreadMessageCountResponse(
    val result: Count?,
) {
    data class Count(
        val count: Int?,
    )
}
