/*
 * Maps integer codes to kinds of activity stream items. Each constant carries its code in value,
 * and fromValue turns a code back into a constant.
 */
package activitystream

enum class ActivityItemType(val value: Int) {
    ItemNone(0),
    ItemNote(1),
    ItemAttachmentImage(2),
    ItemAttachmentVideo(3),
    ItemAttachmentOther(4),
    ItemFieldChange(5),
    ItemCollabChatDiscussion(6),
    ItemCollabChatTextMessage(7),
    ItemCollabChatMessageRich(8);

    companion object {
        /**
         * Codes 1 to 8 map to their constant; 0 and any other number, such as 9 or -1, give
         * ItemNone.
         */
        fun fromValue(value: Int): ActivityItemType {
            return when (value) {
                1 -> ItemNote
                2 -> ItemAttachmentImage
                3 -> ItemAttachmentVideo
                4 -> ItemAttachmentOther
                5 -> ItemFieldChange
                6 -> ItemCollabChatDiscussion
                7 -> ItemCollabChatTextMessage
                8 -> ItemCollabChatMessageRich
                else -> ItemNone
            }
        }
    }
}
