/*
 * Lists the visualization kinds with the JSON names Gson maps to them, and gives an extension that
 * reads a constant's SerializedName value back through reflection.
 */
package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

enum class VisualizationType {
    @SerializedName("Vertical bar")
    VERTICAL_BAR,
    @SerializedName("Line")
    LINE,
    @SerializedName("Step")
    STEP,
    @SerializedName("Spline")
    SPLINE,
    @SerializedName("Donut")
    DONUT,
    @SerializedName("Pie")
    PIE,
    @SerializedName("Single score")
    SINGLE_SCORE,
    /**
     * UNKNOWN has no annotation, so getSerializedName returns "Unknown" for it.
     */
    UNKNOWN;

    companion object {
        // Reads the serialized name annotated on the enum constant, "Unknown" when absent
        fun Enum<*>.getSerializedName(): String {
            // Looks up the constant's field by its Kotlin name, so VERTICAL_BAR yields "Vertical
            // bar".
            val field = this::class.java.getDeclaredField(name)
            return field.getAnnotation(SerializedName::class.java)?.value ?: "Unknown"
        }
    }
}
