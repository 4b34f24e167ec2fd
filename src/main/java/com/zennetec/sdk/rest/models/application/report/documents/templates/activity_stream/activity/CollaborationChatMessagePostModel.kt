package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data model for the collaboration chat message post activity.
 *
 * @property messageType message type of the collaboration chat entry
 * @property isEdited flag indicating if the message is edited
 * @property sender sender of the message
 * @property collabChatTitle collaboration chat title
 * @property messagePayload payload of the message
 * @property collabChatSysId collaboration chat sys id
 */
@Parcelize
data class CollaborationChatMessagePostModel(
    @SerializedName("MessageType") val messageType: String?,
    @SerializedName("Edited") val isEdited: Boolean?,
    @SerializedName("Sender") val sender: String?,
    @SerializedName("CollabChatTitle") val collabChatTitle: String?,
    @SerializedName("MessagePayload") val messagePayload: MessagePayloadModel?,
    @SerializedName("CollabChatSysId") val collabChatSysId: String?,
) : ActivityModel(), Parcelable
