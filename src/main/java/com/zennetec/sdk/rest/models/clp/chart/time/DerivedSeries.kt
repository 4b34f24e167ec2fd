/*
 * Parcelable Gson wrapper whose only field, targets, maps the JSON key "targets" and defaults to
 * Targets().
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class DerivedSeries(
    @SerializedName("targets")
    var targets: Targets = Targets()
) : Parcelable
