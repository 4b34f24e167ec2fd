package com.zennetec.sdk.rest.models.clp.chart.bar

import com.google.gson.annotations.SerializedName

/**
 * Types of bar chart
 */
enum class BarType {
    /**
     * Stacked bar chart in which bars are stacked on top of each other
     */
    @SerializedName("stacked")
    Stacked,

    /**
     * Grouped bar chart
     */
    @SerializedName("grouped")
    Grouped,
    /**
     * Has no wire name annotation, so it is not read from the server string and can only be set in
     * code.
     */
    Regular
}
