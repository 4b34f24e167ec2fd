/*
 * Parcelable, Gson-mapped grouping settings that wrap a list of GroupBy entries with sort order,
 * group limits and display flags. The group counts arrive as nullable strings rather than numbers,
 * while the two Boolean flags are non-null. The empty-list default for groupBy applies only to
 * Kotlin callers that omit it.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupByWrapper(
    @SerializedName(value = "groupBy")
    val groupBy: List<GroupBy>? = ArrayList(),
    @SerializedName(value = "sortBy")
    val sortBy: String?,
    @SerializedName(value = "maxNumberOfGroups")
    val maxNumberOfGroups: String?,
    @SerializedName(value = "numberOfGroups")
    val numberOfGroups: String?,
    @SerializedName(value = "showOthers")
    val showOthers: Boolean,
    @SerializedName(value = "disableRanges")
    val disableRanges: Boolean,
    @SerializedName(value = "numberOfGroupsBasedOn")
    val numberOfGroupsBasedOn: String?
) : Parcelable
