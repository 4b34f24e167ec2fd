package com.zennetec.velvirex

/**
 * Represents the result of re-authentication checks.
 */
enum class ReAuthResult {
    /** An authentication retry loop was detected in a short amount of time. */
    AuthLoop,

    /**
     *  An authentication request is required.
     */
    AuthNeedsInvalidation,

    /** The current state is valid and no authentication refresh is needed. */
    NoActionNeeded
}
