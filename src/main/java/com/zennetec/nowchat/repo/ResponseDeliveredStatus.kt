/*
 * Five states for a response's delivery, including pending and failed.
 */
package com.zennetec.nowchat.repo

enum class ResponseDeliveredStatus {
    UNANSWERED_PAST_ITEM,
    AWAITING_USER_RESPONSE,
    DELIVERED_OR_NA,
    PENDING,
    FAILED
}
