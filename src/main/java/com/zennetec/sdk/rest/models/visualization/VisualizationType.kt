package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName as c

enum class VisualizationType {
    @c("Vertical bar")
    VERTICAL_BAR,
    @c("Line")
    LINE,
    @c("Step")
    STEP,
    @c("Spline")
    SPLINE,
    @c("Donut")
    DONUT,
    @c("Pie")
    PIE,
    @c("Single score")
    SINGLE_SCORE,
    /**
     * UNKNOWN has no annotation, so getSerializedName returns "Unknown" for it.
     */
    UNKNOWN;

    companion object {
        // Reads the serialized name annotated on the enum constant, "Unknown" when absent
        fun Enum<*>.getSerializedName(): String {
            // The lookup relies on each constant's class declaring a field named after it. A
            // constant with its own body would break this.
            val field = this::class.java.getDeclaredField(name)
            return field.getAnnotation(c::class.java)?.value ?: "Unknown"
        }
    }
}
