package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Payload of a collaboration chat message.
 *
 * @property message message body of the collaboration chat entry
 * @property attachments list of attachments included in the message
 */
@Parcelize
data class MessagePayloadModel(
    @SerializedName("Message") val message: String?,
    @SerializedName("Attachments") val attachments: List<AttachmentActivityModel>?,
) : Parcelable
