/*
 * Opt levels whose stored integer codes equal their declaration order.
 */
package com.zennetec.sdk.analytics

enum class OptLevel(
    val value: Int,
    val type: String
) {
    NO_OPT(0, "NoOpt"),
    FULL(1, "Full"),
    DISABLED(2, "Disabled"),
    BASIC(3, "Basic"),
    ESSENTIAL_TRACKING(4, "EssentialTracking")
}
