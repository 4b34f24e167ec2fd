package com.zennetec.sdk.offline

/**
 * The metadata of one offline attachment as the offline scripts receive it (addAttachmentsFromJson).
 */
data class OfflineAttachmentMetadataV2(
    val contentType: String,
    val fileName: String,
    val fileSize: Long,
    val attachmentGuid: String
)
