package com.zennetec.mobilesky.parameter

/**
 * Callback that does nothing.
 */
internal object NoOpAction : Function0<Unit> {
    /**
     * Used where a callback is required but nothing needs to happen.
     */
    override fun invoke() {
        // No-op
    }
}
