/*
 * Holds a Gson-parsed reply with an optional result token and an optional attachment activity
 * list; an absent key leaves its field null.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel

data class OfflineGenerateResponse(
        @SerializedName("result_token")
        val resultToken: String? = null,
        @SerializedName("Attachment")
        val attachments: List<AttachmentActivityModel>? = null
)
