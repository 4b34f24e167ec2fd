package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c

@Parcelize
data class Choice(

    @c("Label")
    var label: String? = null,

    @c("Value")
    var value: String? = null,

    @c("ImageUrl")
    var imageUrl: String? = null,

    @c("SelectedImageUrl")
    var selectedImageUrl: String? = null,

    @c("Order")
    var order: Int? = null
) : Parcelable
