package com.zennetec.nowchat.network

/**
 * Two-state flag, INACTIVE or ACTIVE, with no behavior of its own.
 */
enum class DynamicTranslationState {
    INACTIVE, ACTIVE
}
