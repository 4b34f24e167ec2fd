/*
 * Maps an activity stream entry to the integer view type used for its row. The choice rests on its
 * ActivityType and, for attachments and chat posts, on fields of the model itself.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import activitystream.ActivityItemType
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityType
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel

class ActivityItemTypeResolver {

    private val richMessageType: String = "rich"

    fun resolveItemType(activityModel: ActivityModel): Int {
        return when (activityModel.type) {
            // The three note-like types share one row kind.
            ActivityType.NOTE -> ActivityItemType.ItemNote.value
            ActivityType.WORK_NOTE -> ActivityItemType.ItemNote.value
            ActivityType.ADDITIONAL_COMMENT -> ActivityItemType.ItemNote.value
            ActivityType.ATTACHMENT -> {
                // Casts the model, so an ATTACHMENT entry that is not an AttachmentActivityModel
                // throws ClassCastException. isImage is tested before isVideo, so a model with
                // both set resolves to the image type.
                activityModel as AttachmentActivityModel
                if (activityModel.isImage) {
                    ActivityItemType.ItemAttachmentImage.value
                } else if (activityModel.isVideo) {
                    ActivityItemType.ItemAttachmentVideo.value
                } else {
                    ActivityItemType.ItemAttachmentOther.value
                }
            }
            ActivityType.FIELD_CHANGES -> ActivityItemType.ItemFieldChange.value
            ActivityType.COLLAB_CHAT_DISCUSSION -> ActivityItemType.ItemCollabChatDiscussion.value

            ActivityType.COLLAB_CHAT_MESSAGE_POST -> {
                // Only an exact, case-sensitive "rich" selects the rich layout; any other message
                // type becomes a text message.
                if (activityModel.collabChatMessagePost.messageType == richMessageType){
                    ActivityItemType.ItemCollabChatMessageRich.value
                } else {
                    ActivityItemType.ItemCollabChatTextMessage.value
                }
            }
            else -> { ActivityItemType.ItemNone.value}
        }

    }

    companion object
}
