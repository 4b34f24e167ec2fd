package com.zennetec.sdk.rest.models.application.report.documents.templates.url_template

import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.general.UrlModel
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Browser template: a page shown from its URL.
 */
@Parcelize
data class UrlTemplateModel(
        @SerializedName("Url")
        val url: UrlModel? = null,
) : BaseTemplateModel(), Parcelable
