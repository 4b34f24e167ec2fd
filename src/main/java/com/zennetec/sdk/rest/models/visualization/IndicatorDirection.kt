/*
 * Gson maps the JSON strings NONE, MINIMIZE and MAXIMIZE to the matching constants of this
 * three-value enum.
 */
package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

enum class IndicatorDirection {
    @SerializedName(value = "NONE")
    NONE,
    @SerializedName(value = "MINIMIZE")
    MINIMIZE,
    @SerializedName(value = "MAXIMIZE")
    MAXIMIZE
}
