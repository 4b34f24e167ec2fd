/*
 * A Parcelable set of filters read from JSON: filter conditions, categories and item sortings,
 * each defaulting to an empty list, plus an identifier that defaults to an empty string.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServerFilters(
    @SerializedName("FilterConditions") var filtersModel: List<FiltersModel> = ArrayList(),
    @SerializedName("Categories") var categories: List<Category> = ArrayList(),
    @SerializedName("ItemSortings") var itemSorting: List<ItemSorting> = ArrayList(),
    @SerializedName("Id") var id: String = ""
) : Parcelable
