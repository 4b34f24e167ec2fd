package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.CollaborationChatMemberModel
import kotlinx.parcelize.Parcelize

/**
 * Data model for the collaboration chat discussion activity.
 *
 * @property heading heading of the discussion
 * @property discussionTitle title of the discussion
 * @property collabChatSysId sys id of the collaboration chat entry
 * @property collabChatUrl url of the collaboration chat
 * @property collaborationChatMembersModel list of members in collaboration chat
 */
@Parcelize
data class CollabChatDiscussionModel(
    @SerializedName("Heading") val heading: String?,
    @SerializedName("DiscussionTitle") val discussionTitle: String?,
    @SerializedName("CollabChatSysId") val collabChatSysId: String?,
    @SerializedName("CollabChatUrl") val collabChatUrl: String?,
    @SerializedName("CollaborationChatMembers") val collaborationChatMembersModel: List<CollaborationChatMemberModel>?,
) : ActivityModel(), Parcelable
