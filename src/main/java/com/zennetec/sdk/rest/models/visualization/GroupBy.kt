/*
 * Parcelable, Gson-mapped grouping entry. It pairs a data source with the field to group by, and
 * carries an optional metric that may be null.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupBy(
    @SerializedName(value = "dataSource")
    val dataSource: String,
    @SerializedName(value = "groupByField")
    val groupByField: String,
    @SerializedName(value = "metric")
    val metric: String? = null
) : Parcelable
