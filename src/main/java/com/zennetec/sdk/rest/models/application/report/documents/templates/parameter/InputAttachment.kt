package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Attachment input
 * @param id: The attachment id
 * @param attachmentUrl: The url of the attachment
 * @param fileName: The name of the file
 * @param contentType: Content type of file
 * @param fileSize: Size of the file
 * @param thumbnailUrl: The url of the thumbnail
 * @param createdOn: Date attachment was created
 *
 */
@Parcelize
data class InputAttachment(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("AttachmentURL")
    val attachmentUrl: String? = null,
    @SerializedName("FileName")
    val fileName: String,
    @SerializedName("ContentType")
    val contentType: String? = null,
    @SerializedName("SizeBytes")
    val fileSize: Long,
    @SerializedName("ThumbnailURL")
    val thumbnailUrl: String? = null,
    @SerializedName("CreatedOn")
    val createdOn: Long?
) : Parcelable
