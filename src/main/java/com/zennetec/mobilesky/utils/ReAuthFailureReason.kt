package com.zennetec.mobilesky.utils

/**
 * Re Auth failure status
 */
enum class ReAuthFailureReason {
    RE_AUTH_FAILED,
    RE_AUTH_FAILED_USER_MISMATCH,
    ACTION_FAILED,
}
