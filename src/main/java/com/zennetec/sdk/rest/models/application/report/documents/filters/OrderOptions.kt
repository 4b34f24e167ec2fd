/*
 * A Parcelable sort option read from JSON: a title and whether sorting is ascending, where
 * isAscending may be null and has no default.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderOptions(
    @SerializedName(value = "Title")
    var title: String? = "",
    @SerializedName(value = "IsAscending")
    var isAscending: Boolean?
) : Parcelable
