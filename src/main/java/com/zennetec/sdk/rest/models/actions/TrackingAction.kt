package com.zennetec.sdk.rest.models.actions

import com.google.gson.annotations.SerializedName

enum class TrackingAction {
    /**
     * Specifies a start location tracking.
     */
    @SerializedName(value = "START")
    Start,

    /**
     * Specifies a stop location tracking.
     */
    @SerializedName(value = "STOP")
    Stop
}
