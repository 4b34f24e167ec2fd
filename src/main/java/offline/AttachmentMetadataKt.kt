package offline

import com.zennetec.sdk.offline.OfflineAttachmentMetadataV2

/**
 * Returns a [OfflineAttachmentMetadataV2] with data from the populated fields in the [OfflineAttachment]
 */
fun OfflineAttachment.toOfflineMetadata(): OfflineAttachmentMetadataV2 {
    // Arguments are positional, so this order must match the constructor.
    return OfflineAttachmentMetadataV2(
        contentType,
        fileName,
        fileSize,
        attachmentGuid
    )
}
