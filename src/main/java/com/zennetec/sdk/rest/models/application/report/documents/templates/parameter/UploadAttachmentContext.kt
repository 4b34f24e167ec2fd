/*
 * Groups a file key, its content type and a URL model into one Parcelable value.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.zennetec.sdk.rest.models.general.UrlModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadAttachmentContext(
    val fileKey: String,
    val contentType: String,
    val urlModel: UrlModel
) : Parcelable
