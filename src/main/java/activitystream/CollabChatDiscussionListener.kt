/*
 * Callback invoked with the collab chat discussion that the user selected.
 */
package activitystream

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel

interface CollabChatDiscussionListener {
    fun onDiscussionSelected(collabChatDiscussionModel: CollabChatDiscussionModel)
}
