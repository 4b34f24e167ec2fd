/*
 * A Parcelable range filter whose From and To bounds are each an Operator, defaulting to new
 * instances, plus the step size for a slider.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Range(
    @SerializedName(value = "From") var from: Operator? = Operator(),
    @SerializedName(value = "To") var to: Operator? = Operator(),
    @SerializedName(value = "SliderStepSize") var sliderStepSize: Double = 0.0
) : Parcelable
