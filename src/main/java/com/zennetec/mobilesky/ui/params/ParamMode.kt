package com.zennetec.mobilesky.ui.params

/**
 * Modes in which a param holds its values.
 */
enum class ParamMode {
    /**
     * Each constant names how a param holds its values: one, many, or grouped.
     */
    SINGLE,
    MULTI,
    GROUPED
}
