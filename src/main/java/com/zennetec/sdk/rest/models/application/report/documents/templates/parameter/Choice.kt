/*
 * Defines a Gson-mapped, Parcelable choice option whose label, value, image URLs and order come
 * from capitalized JSON keys. Every field is mutable and nullable, defaulting to null, and
 * Parcelize generates the parcel code.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Choice(

    @SerializedName("Label")
    var label: String? = null,

    @SerializedName("Value")
    var value: String? = null,

    @SerializedName("ImageUrl")
    var imageUrl: String? = null,

    @SerializedName("SelectedImageUrl")
    var selectedImageUrl: String? = null,

    @SerializedName("Order")
    var order: Int? = null
) : Parcelable
