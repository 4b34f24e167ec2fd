/*
 * Wraps an Attachment in a new AttachmentActionModel, making a separate model on each call.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.zennetec.sdk.rest.models.general.Attachment

class AttachmentActionModelFactory {

    fun attachmentActionModel(attachment: Attachment) = AttachmentActionModel().apply {
        this.attachment = attachment
    }

}
