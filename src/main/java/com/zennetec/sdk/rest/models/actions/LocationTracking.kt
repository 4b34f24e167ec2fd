package com.zennetec.sdk.rest.models.actions

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Class representing location tracking configuration.
 */
@Parcelize
data class LocationTracking(
    /**
     * Whether location tracking is started or stopped.
     */
    @SerializedName(value = "TrackingAction")
    var trackingAction: TrackingAction,

    /**
     * The distance in meters between updates of a location.
     */
    @SerializedName(value = "Proximity")
    var proximity: Int?,

    /**
     * Time in seconds between location searches on a continuous basis.
     */
    @SerializedName(value = "Frequency")
    var frequency: Int?,

    /**
     * The amount of time in minutes to track a location.
     */
    @SerializedName(value = "Duration")
    var duration: Int?,

    /**
     * Precision and battery use of GPS location tracking.
     */
    @SerializedName(value = "Accuracy")
    var accuracy: Accuracy?
) : Parcelable
