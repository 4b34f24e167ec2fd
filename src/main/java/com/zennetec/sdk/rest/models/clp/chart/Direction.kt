/*
 * Gson maps the serialized strings None, Minimize and Maximize onto these constants.
 */
package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName

enum class Direction {
    @SerializedName("None")
    None,
    @SerializedName("Minimize")
    Minimize,
    @SerializedName("Maximize")
    Maximize
}
