/*
 * Pairs an id with its `ParamListItem` entries. Parcelize generates the parcel code. The defaults
 * give an empty id and an empty list when no values are passed.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ListItem(
  @SerializedName("Id")
  var id: String? = "",
  @SerializedName("Items")
  var items: List<ParamListItem> = ArrayList()
) : Parcelable
